/*
 * Carries the add-download dialog's opening values across a Parcel. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so adding, removing or moving a field means changing both together. Strings and
 * the Uri may be null on either side. The boxed Boolean and Integer fields go through writeValue
 * and readValue, which keep null apart from false or zero.
 */
package downloads;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the add-download dialog opens with ("init_params"): the link, where it came from, the
 * file's name and folder, the media it belongs to and the download settings. A field left null is
 * filled by the opener or the dialog.
 */
public class DownloadParams implements Parcelable {
    public String url;
    public String referer;
    public String cookies;
    public String threads;
    public String id;
    public String fileName;
    public String title;
    public String thumbnail;
    /** The folder the file goes to. */
    public Uri uri;
    public Boolean retry;
    public Boolean replaceFile;
    public Boolean unmeteredOnly;
    public Integer numPieces;

    public DownloadParams() {
    }

    protected DownloadParams(Parcel in) {
        url = in.readString();
        referer = in.readString();
        cookies = in.readString();
        threads = in.readString();
        id = in.readString();
        fileName = in.readString();
        title = in.readString();
        thumbnail = in.readString();
        // Uri's class loader is needed to rebuild the parcelable.
        uri = in.readParcelable(Uri.class.getClassLoader());
        // readValue returns Object, so the cast restores the boxed type; a null that was written
        // comes back as null.
        retry = (Boolean) in.readValue(Boolean.class.getClassLoader());
        replaceFile = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unmeteredOnly = (Boolean) in.readValue(Boolean.class.getClassLoader());
        numPieces = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(referer);
        dest.writeString(cookies);
        dest.writeString(threads);
        dest.writeString(id);
        dest.writeString(fileName);
        dest.writeString(title);
        dest.writeString(thumbnail);
        dest.writeParcelable(uri, flags);
        dest.writeValue(retry);
        dest.writeValue(replaceFile);
        dest.writeValue(unmeteredOnly);
        dest.writeValue(numPieces);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this field under the name CREATOR; the platform looks it up when
     * unparcelling.
     */
    public static final Creator<DownloadParams> CREATOR = new Creator<DownloadParams>() {
        @Override
        public DownloadParams createFromParcel(Parcel in) {
            return new DownloadParams(in);
        }

        @Override
        public DownloadParams[] newArray(int size) {
            return new DownloadParams[size];
        }
    };
}
