/*
 * A Gson-mapped season whose exposed fields are filled from the JSON keys; it also travels between
 * components as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, with the episodes last as a typed list. Most getters are aliases over
 * three fields, id, number and name, so callers written against different names share one model.
 */
package media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.Episode;

/**
 * A season of a serie or anime: its number, name and episodes.
 */
public class MediaGroup implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("season_number")
    private String number;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("poster_path")
    private String posterPath;
    @Expose
    @SerializedName("year")
    private String year;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("episodes")
    private List<Episode> episodes;

    public MediaGroup() {
    }

    /**
     * Must read in writeToParcel's order: id, number, name, posterPath, year, type, then episodes.
     * A new field has to be added at the same position in both methods.
     */
    protected MediaGroup(Parcel in) {
        this.id = in.readString();
        this.number = in.readString();
        this.name = in.readString();
        this.posterPath = in.readString();
        this.year = in.readString();
        this.type = in.readString();
        // Rebuilds each element through Episode.CREATOR; a list written as null comes back as
        // null.
        this.episodes = in.createTypedArrayList(Episode.CREATOR);
    }

    public static final Parcelable.Creator<MediaGroup> CREATOR = new Parcelable.Creator<MediaGroup>() {
        @Override
        public MediaGroup createFromParcel(Parcel in) {
            return new MediaGroup(in);
        }

        @Override
        public MediaGroup[] newArray(int size) {
            return new MediaGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.number);
        dest.writeString(this.name);
        dest.writeString(this.posterPath);
        dest.writeString(this.year);
        dest.writeString(this.type);
        dest.writeTypedList(this.episodes);
    }

    public String getId() {
        return id;
    }

    /**
     * getGroupId and getSeasonId are aliases of getId, all backed by the same id string.
     */
    public String getGroupId() {
        return id;
    }

    public String getSeasonId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    /**
     * getNumber, getSeasonNumber, getCover and getMediaType all return the same season-number
     * string, kept as it arrives in the JSON.
     */
    public String getSeasonNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    /**
     * Same name field as getName and toString.
     */
    public String getTitle() {
        return name;
    }

    /** The season's number, as the season picker hands it to the episode list. */
    public String getCover() {
        return number;
    }

    /** The season picker shows each season by its name. */
    @Override
    public String toString() {
        return name;
    }

    public String getYear() {
        return year;
    }

    /** The season number, as the player's season list (GenreSelectionListener) reads it. */
    public String getMediaType() {
        return number;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    /**
     * Same list object as getEpisodes, so a change made through either is seen through both.
     */
    public List<Episode> getItems() {
        return episodes;
    }
}
