/*
 * A notice with a title and a message, mapped from JSON by Gson and able to travel in a Parcel.
 * writeToParcel writes the title and then the message, and the Parcel constructor reads them back
 * in that order, so the two must always change together. Both fields may be null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class Notice implements Parcelable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("message")
    @Expose
    private String message;
    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel parcel) {
            return new Notice(parcel);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.message);
    }

    public Notice(Parcel parcel) {
        this.title = parcel.readString();
        this.message = parcel.readString();
    }
}
