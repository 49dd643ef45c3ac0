/*
 * A Gson-mapped episode that also travels between components as a Parcelable, carrying its play
 * sources in videos and its download sources in downloads. Nullable Integer fields are parceled as
 * a presence byte followed by the int; strings and lists are written directly. The parcel
 * constructor must read in exactly writeToParcel's order. Many getters are aliases over one field
 * (the still path has six), so callers using different names share one value. refresh gives a
 * missing name one built from the number.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An episode of a season: its number, name, still and the video sources it can be played from.
 */
public class Episode implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;
    @Expose
    @SerializedName("imdb_id")
    private String imdbId;
    /**
     * Kept as a string, as the JSON gives it; refresh puts it into a generated name unchanged.
     */
    @Expose
    @SerializedName("episode_number")
    private String episodeNumber;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("overview")
    private String overview;
    @Expose
    @SerializedName("still_path")
    private String stillPath;
    @Expose
    @SerializedName("vote_average")
    private String voteAverage;
    @Expose
    @SerializedName("air_date")
    private String airDate;
    @Expose
    @SerializedName("runtime")
    private String runtime;
    @Expose
    @SerializedName("season_id")
    private Integer seasonId;
    /**
     * hasRecap, skipRecapStartIn and enableStream are kept as received; nothing in this class
     * interprets their values.
     */
    @Expose
    @SerializedName("hasrecap")
    private Integer hasRecap;
    @Expose
    @SerializedName("skiprecap_start_in")
    private Integer skipRecapStartIn;
    @Expose
    @SerializedName("enable_stream")
    private Integer enableStream;
    @Expose
    @SerializedName("provider_name")
    private String providerName;
    @Expose
    @SerializedName("season_number")
    private String seasonNumber;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("year")
    private Integer year;
    @Expose
    @SerializedName("serie_id")
    private Integer serieId;
    /**
     * type, serieTmdbId and animeTmdbId can be filled from JSON or set later through the setters
     * below.
     */
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("serie_tmdb_id")
    private Integer serieTmdbId;
    @Expose
    @SerializedName("anime_tmdb_id")
    private Integer animeTmdbId;
    /**
     * Play sources; downloads holds the ones offered for download. Either list is null when its
     * key is absent from the JSON.
     */
    @Expose
    @SerializedName("videos")
    private List<EpisodeSource> videos;
    @Expose
    @SerializedName("downloads")
    private List<EpisodeSource> downloads;

    public Episode() {
    }

    protected Episode(Parcel in) {
        // A 0 byte means the writer had null; otherwise the int follows. For example, id 42 is
        // read as byte 1 and then 42, while a null id is a single 0 byte.
        this.id = in.readByte() == 0 ? null : in.readInt();
        this.tmdbId = in.readString();
        this.imdbId = in.readString();
        this.episodeNumber = in.readString();
        this.name = in.readString();
        this.overview = in.readString();
        this.stillPath = in.readString();
        this.voteAverage = in.readString();
        this.airDate = in.readString();
        this.runtime = in.readString();
        this.seasonId = in.readByte() == 0 ? null : in.readInt();
        this.hasRecap = in.readByte() == 0 ? null : in.readInt();
        this.skipRecapStartIn = in.readByte() == 0 ? null : in.readInt();
        this.enableStream = in.readByte() == 0 ? null : in.readInt();
        this.providerName = in.readString();
        this.seasonNumber = in.readString();
        this.slug = in.readString();
        this.year = in.readByte() == 0 ? null : in.readInt();
        this.serieId = in.readByte() == 0 ? null : in.readInt();
        this.type = in.readString();
        this.serieTmdbId = in.readByte() == 0 ? null : in.readInt();
        this.animeTmdbId = in.readByte() == 0 ? null : in.readInt();
        // Rebuilds each list through EpisodeSource.CREATOR, videos first; a list written as null
        // comes back as null.
        this.videos = in.createTypedArrayList(EpisodeSource.CREATOR);
        this.downloads = in.createTypedArrayList(EpisodeSource.CREATOR);
    }

    public static final Parcelable.Creator<Episode> CREATOR = new Parcelable.Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt on a null Integer would throw when unboxing, so a null id writes only the 0
        // byte and the reader skips the int.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.id);
        }
        // Strings need no presence byte, because writeString and readString carry null themselves.
        dest.writeString(this.tmdbId);
        dest.writeString(this.imdbId);
        dest.writeString(this.episodeNumber);
        dest.writeString(this.name);
        dest.writeString(this.overview);
        dest.writeString(this.stillPath);
        dest.writeString(this.voteAverage);
        dest.writeString(this.airDate);
        dest.writeString(this.runtime);
        // The same presence-byte pattern applies to every nullable Integer. The sequence must
        // match the constructor's reads, for example seasonId right after runtime and before
        // hasRecap.
        if (this.seasonId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.seasonId);
        }
        if (this.hasRecap == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.hasRecap);
        }
        if (this.skipRecapStartIn == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.skipRecapStartIn);
        }
        if (this.enableStream == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.enableStream);
        }
        dest.writeString(this.providerName);
        dest.writeString(this.seasonNumber);
        dest.writeString(this.slug);
        if (this.year == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.year);
        }
        if (this.serieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serieId);
        }
        dest.writeString(this.type);
        if (this.serieTmdbId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serieTmdbId);
        }
        if (this.animeTmdbId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.animeTmdbId);
        }
        // The typed lists go last, videos before downloads, as the constructor reads them.
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.downloads);
    }

    public Integer getId() {
        return id;
    }

    /**
     * Alias of getId.
     */
    public Integer getEpisodeId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    /**
     * Alias of getEpisodeNumber, returning the same string.
     */
    public String getNumber() {
        return episodeNumber;
    }

    public String getName() {
        return name;
    }

    /**
     * Alias of getName; before refresh it can be null.
     */
    public String getTitle() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    /**
     * getStillUrl, getPoster, getImageUrl, getPosterUrl and getBackdropPath all return this same
     * still path, so setStillPath changes what all six report.
     */
    public String getStillPath() {
        return stillPath;
    }

    public String getStillUrl() {
        return stillPath;
    }

    public String getPoster() {
        return stillPath;
    }

    public String getImageUrl() {
        return stillPath;
    }

    public String getPosterUrl() {
        return stillPath;
    }

    public String getBackdropPath() {
        return stillPath;
    }

    public String getVoteAverage() {
        return voteAverage;
    }

    /**
     * Alias of getVoteAverage; the value stays a string.
     */
    public String getRating() {
        return voteAverage;
    }

    public String getAirDate() {
        return airDate;
    }

    public String getRuntime() {
        return runtime;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public Integer getHasRecap() {
        return hasRecap;
    }

    public Integer getSkipRecapStartIn() {
        return skipRecapStartIn;
    }

    public Integer getEnableStream() {
        return enableStream;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getSlug() {
        return slug;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getSerieId() {
        return serieId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSerieTmdbId(Integer serieTmdbId) {
        this.serieTmdbId = serieTmdbId;
    }

    public void setAnimeTmdbId(Integer animeTmdbId) {
        this.animeTmdbId = animeTmdbId;
    }

    /**
     * getSources and getVideos return the same list object, so a change made through one is seen
     * through the other.
     */
    public List<EpisodeSource> getSources() {
        return videos;
    }

    public List<EpisodeSource> getVideos() {
        return videos;
    }

    public List<EpisodeSource> getDownloads() {
        return downloads;
    }

    /**
     * Replaces the value read by all six image getters.
     */
    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    /** Gives an episode without a name one from its number ("Episode 3"), as the lists show it. */
    public void refresh() {
        // Only a null name is replaced; a name already set, even an empty one, is kept. With
        // episodeNumber "3" the name becomes "Episode 3".
        if (name == null) {
            name = "Episode " + episodeNumber;
        }
    }
}
