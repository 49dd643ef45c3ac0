/*
 * Parcelable bundle of download settings to change, passed in Intent extras. Every field is public
 * and may be null, which means that setting is left unset. CREATOR rebuilds it through the Parcel
 * constructor, and that constructor must read the fields in exactly the order writeToParcel writes
 * them.
 */
package app.download;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ChangeableParams implements Parcelable {

    public static final Creator<ChangeableParams> CREATOR = new Creator<ChangeableParams>() {
        @Override
        public ChangeableParams createFromParcel(Parcel in) {
            return new ChangeableParams(in);
        }

        @Override
        public ChangeableParams[] newArray(int size) {
            return new ChangeableParams[size];
        }
    };
    public String url;
    public String fileName;
    public String description;
    public Uri dirPath;
    /**
     * The two Boolean fields are tri-state and travel as one byte each: -1 for null, 1 for true
     * and 0 for false.
     */
    public Boolean unmeteredConnectionsOnly;
    public Boolean retry;
    public String checksum;

    public ChangeableParams() {
    }

    public ChangeableParams(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        description = in.readString();
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        // A byte of -1 leaves the field null. Any other byte counts as true when above 0, so 1
        // gives true and 0 gives false.
        byte tmpUnmeteredConnectionsOnly = in.readByte();
        if (tmpUnmeteredConnectionsOnly != -1) {
            unmeteredConnectionsOnly = tmpUnmeteredConnectionsOnly > 0;
        }
        byte tmpRetry = in.readByte();
        if (tmpRetry != -1) {
            retry = tmpRetry > 0;
        }
        checksum = in.readString();
    }

    @Override
    public final String toString() {
        return "ChangeableParams{" +
                "url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", description='" + description + '\'' +
                ", dirPath=" + dirPath +
                ", unmeteredConnectionsOnly=" + unmeteredConnectionsOnly +
                ", retry=" + retry +
                ", checksum='" + checksum + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(description);
        dest.writeParcelable(dirPath, flags);
        // null is written as -1 so the reader can restore it as null instead of false.
        if (unmeteredConnectionsOnly == null) {
            dest.writeByte((byte) -1);
        } else {
            dest.writeByte((byte) (unmeteredConnectionsOnly ? 1 : 0));
        }
        if (retry == null) {
            dest.writeByte((byte) -1);
        } else {
            dest.writeByte((byte) (retry ? 1 : 0));
        }
        dest.writeString(checksum);
    }
}
