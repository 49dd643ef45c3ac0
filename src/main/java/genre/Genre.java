/*
 * Describes a genre that Gson fills from JSON, matching the keys named in @SerializedName, and
 * that screens pass to one another as a Parcelable. writeToParcel writes id and then name, and the
 * Parcel constructor reads them back in that order.
 */
package genre;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A genre of the catalogue: its id and name.
 */
public class Genre implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The empty constructor lets Gson create the object and then set the private fields by
     * reflection.
     */
    public Genre() {
    }

    /**
     * Must read in the order writeToParcel writes, so a change to one must be mirrored in the
     * other.
     */
    protected Genre(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Genre> CREATOR = new Parcelable.Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The picture of the genre's tile on the search screen; null when the genre has none.
     */
    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    /** The name, as the genre pickers show each row. */
    @Override
    public String toString() {
        return name;
    }
}
