/*
 * Person data that Gson fills from several responses and that screens pass between them as a
 * Parcelable. The same class also serves as an id-and-name pair for genres and as a search page
 * whose members sit in results. Parceling writes and reads seven fields in one fixed order.
 */
package cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A person of a title's cast, as the credits and the cast details screen show it.
 */
public class CastMember implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("profile_path")
    private String profilePath;
    @Expose
    @SerializedName("biography")
    private String biography;
    @Expose
    @SerializedName("birthday")
    private String birthday;
    /**
     * Gender is the int the API sends; like id and views, it stays 0 when the key is missing.
     */
    @Expose
    @SerializedName("gender")
    private int gender;
    @Expose
    @SerializedName("views")
    private int views;

    public CastMember() {
    }

    /** A named entry with no picture or biography (a genre, as the details screens list it). */
    public CastMember(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads in writeToParcel's order (id, name, profilePath, biography, birthday, gender, views);
     * a change on one side must be made on the other.
     */
    protected CastMember(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.profilePath = in.readString();
        this.biography = in.readString();
        this.birthday = in.readString();
        this.gender = in.readInt();
        this.views = in.readInt();
    }

    public static final Parcelable.Creator<CastMember> CREATOR = new Parcelable.Creator<CastMember>() {
        @Override
        public CastMember createFromParcel(Parcel in) {
            return new CastMember(in);
        }

        @Override
        public CastMember[] newArray(int size) {
            return new CastMember[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.profilePath);
        dest.writeString(this.biography);
        dest.writeString(this.birthday);
        dest.writeInt(this.gender);
        dest.writeInt(this.views);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    /**
     * getImage, getImageUrl and getUrl all return profilePath, so every image or link lookup gets
     * the same stored path.
     */
    public String getImage() {
        return profilePath;
    }

    public String getImageUrl() {
        return profilePath;
    }

    public String getUrl() {
        return profilePath;
    }

    public String getBiography() {
        return biography;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getViews() {
        return views;
    }

    /**
     * A page of a cast search answers its members under "results".
     */
    @Expose
    @SerializedName("results")
    private List<CastMember> results;

    /**
     * Null when a response has no "results" key, and always null after unparceling, since results
     * is not written to the parcel.
     */
    public List<CastMember> getResults() {
        return results;
    }
}
