package downloaddialog;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import downloads.DownloadParams;

/**
 * What the add-download dialog is opened with, as the episode rows fill it (and as an activity
 * may pass it in its "init_params" extra): the link, the file's name, the media it belongs to,
 * the request's user agent and header, the folder, and the download options. A field still null
 * is one the opener leaves to the dialog's defaults.
 */
public class AddDownloadParams implements Parcelable {
    public String url;
    public String fileName;
    public String mediaType;
    public String userAgent;
    public String header;
    public String mediaId;
    public String mediaName;
    public String mediaBackdrop;
    public Uri dirPath;
    /**
     * Boxed like replaceFile, unmeteredConnectionsOnly and numPieces, so null can mean left to the
     * defaults.
     */
    public Boolean retry;
    public Boolean replaceFile;
    public Boolean unmeteredConnectionsOnly;
    public Integer numPieces;

    public AddDownloadParams() {
    }

    /**
     * Reads in the same order writeToParcel writes; the two have to change together or later
     * fields misread.
     */
    protected AddDownloadParams(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        mediaType = in.readString();
        userAgent = in.readString();
        header = in.readString();
        mediaId = in.readString();
        mediaName = in.readString();
        mediaBackdrop = in.readString();
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        // readValue returns the null that writeValue wrote, so an unset option stays null rather
        // than becoming false or 0.
        retry = (Boolean) in.readValue(Boolean.class.getClassLoader());
        replaceFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unmeteredConnectionsOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        numPieces = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The same request as the add-download dialog's own params: the header is the request's
     * referer, the media's name, id and backdrop its title, id and thumbnail, the folder its uri.
     */
    public DownloadParams toDownloadParams() {
        // Only the fields the dialog uses are copied: mediaType and userAgent have no place in
        // DownloadParams and are dropped.
        DownloadParams params = new DownloadParams();
        params.url = url;
        // The header string becomes the referer as it stands, with no parsing.
        params.referer = header;
        params.fileName = fileName;
        params.title = mediaName;
        params.id = mediaId;
        params.thumbnail = mediaBackdrop;
        params.uri = dirPath;
        params.retry = retry;
        params.replaceFile = replaceFile;
        params.unmeteredOnly = unmeteredConnectionsOnly;
        params.numPieces = numPieces;
        return params;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(mediaType);
        dest.writeString(userAgent);
        dest.writeString(header);
        dest.writeString(mediaId);
        dest.writeString(mediaName);
        dest.writeString(mediaBackdrop);
        // writeParcelable accepts a null dirPath and the readParcelable on the other side gives
        // null back.
        dest.writeParcelable(dirPath, flags);
        // writeValue tags the type with the value, which is what lets readValue above restore a
        // Boolean, an Integer or null.
        dest.writeValue(retry);
        dest.writeValue(replaceFile);
        dest.writeValue(unmeteredConnectionsOnly);
        dest.writeValue(numPieces);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddDownloadParams> CREATOR = new Creator<AddDownloadParams>() {
        @Override
        public AddDownloadParams createFromParcel(Parcel in) {
            return new AddDownloadParams(in);
        }

        @Override
        public AddDownloadParams[] newArray(int size) {
            return new AddDownloadParams[size];
        }
    };
}
