/*
 * Movie entry that Gson fills from the JSON keys in the annotations and that Android components
 * pass around as a Parcelable. The Parcel form carries only id, featuredId, title, posterPath,
 * type and genre, in that order. Every other field, such as voteAverage, premium or customLink,
 * comes back as null or 0 after unparcelling. The getters just return the fields.
 */
package app.movie.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class MovieItem implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("featured_id")
    @Expose
    private Integer featuredId;
    @SerializedName("custom")
    @Expose
    private Integer custom;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("poster_path")
    @Expose
    private String posterPath;
    /**
     * Primitive fields such as voteAverage, premium and enableMiniposter read as 0 when the JSON
     * lacks them, while the boxed Integer fields stay null.
     */
    @SerializedName("vote_average")
    @Expose
    private float voteAverage;
    @SerializedName("release_date")
    @Expose
    private String releaseDate;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("genre")
    @Expose
    private String genre;

    @SerializedName("premuim")
    @Expose
    private int premium;

    @SerializedName("quality")
    @Expose
    private String quality;
    @SerializedName("miniposter")
    @Expose
    private String miniposter;
    @SerializedName("enable_miniposter")
    @Expose
    private int enableMiniposter;

    @SerializedName("custom_link")
    @Expose
    private String customLink;

    /**
     * Android rebuilds a MovieItem from a Parcel through CREATOR, which calls the Parcel
     * constructor.
     */
    public static final Creator<MovieItem> CREATOR = new Creator<MovieItem>() {
        @Override
        public MovieItem createFromParcel(Parcel in) {
            return new MovieItem(in);
        }

        @Override
        public MovieItem[] newArray(int size) {
            return new MovieItem[size];
        }
    };

    /**
     * Must read in the order writeToParcel writes. A flag byte of 0 means the Integer is null and
     * no int follows; any other flag is followed by the int value.
     */
    public MovieItem(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        if (in.readByte() == 0) {
            featuredId = null;
        } else {
            featuredId = in.readInt();
        }
        title = in.readString();
        posterPath = in.readString();
        type = in.readString();
        genre = in.readString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // For example, id 42 writes byte 1 and then 42, while a null id writes only byte 0, so the
        // reader knows whether to read an int.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        if (featuredId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(featuredId);
        }
        dest.writeString(title);
        dest.writeString(posterPath);
        dest.writeString(type);
        dest.writeString(genre);
    }

    public final String getCustomLink() {
        return customLink;
    }

    public final int getEnableMiniposter() {
        return enableMiniposter;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final Integer getFeaturedId() {
        return featuredId;
    }

    public final String getGenre() {
        return genre;
    }

    public final String getMiniposter() {
        return miniposter;
    }

    public final String getPosterPath() {
        return posterPath;
    }

    public final int getPremium() {
        return premium;
    }

    public final String getQuality() {
        return quality;
    }

    public final String getReleaseDate() {
        return releaseDate;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final float getVoteAverage() {
        return voteAverage;
    }

}
