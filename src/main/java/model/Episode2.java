/*
 * Maps one episode's backend JSON onto fields through Gson's @Expose and @SerializedName, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * share one fixed, positional layout, which CREATOR uses to rebuild the object. A boxed Integer
 * goes out as a presence byte (0 for null, 1 for a value) followed by the int only when there is
 * one. Strings go through writeString and readString, which carry null. Primitive int and float
 * fields are written as they are, with no presence byte. The getters only return the stored
 * fields, and getLink and getSourceUrl are two names for the same link.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An episode of the latest-episodes row: the episode with its serie and season, and the source
 * it plays from.
 */
public class Episode2 implements Parcelable {

    /**
     * The ids, premium and the recap fields are boxed Integers, so they stay null when their JSON
     * key is absent. The float and int fields default to 0 instead, so an absent key cannot be
     * told apart from a real 0.
     */
    @Expose
    @SerializedName("id")
    private Integer episodeId;
    @Expose
    @SerializedName("serie_id")
    private Integer serieId;
    @Expose
    @SerializedName("season_id")
    private Integer seasonId;
    @Expose
    @SerializedName("serie_name")
    private String serieName;
    @Expose
    @SerializedName("season_name")
    private String seasonName;
    @Expose
    @SerializedName("season_number")
    private String seasonNumber;
    @Expose
    @SerializedName("episode_number")
    private String episodeNumber;
    @Expose
    @SerializedName("name")
    private String episodeName;
    @Expose
    @SerializedName("still_path")
    private String stillPath;
    @Expose
    @SerializedName("poster_path")
    private String posterPath;
    @Expose
    @SerializedName("air_date")
    private String airDate;
    /**
     * A primitive float, so a missing vote_average reads as 0.0f and is parcelled as 0.0f, never
     * as null.
     */
    @Expose
    @SerializedName("vote_average")
    private float voteAverage;
    @Expose
    @SerializedName("imdb_external_id")
    private String imdbId;
    @Expose
    @SerializedName("premuim")
    private Integer premium;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("server")
    private String quality;
    @Expose
    @SerializedName("embed")
    private String embed;
    @Expose
    @SerializedName("supported_hosts")
    private int supportedHosts;
    @Expose
    @SerializedName("header")
    private String header;
    @Expose
    @SerializedName("useragent")
    private String userAgent;
    @Expose
    @SerializedName("stream_id")
    private String streamId;
    @Expose
    @SerializedName("skiprecap_start_in")
    private Integer recapStart;
    @Expose
    @SerializedName("hasrecap")
    private Integer recapEnd;
    @Expose
    @SerializedName("drm")
    private int drmEnabled;
    @Expose
    @SerializedName("drmuuid")
    private String drmType;
    @Expose
    @SerializedName("drmlicenceuri")
    private String drmLicenseUrl;

    public Episode2() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because a Parcel has no
     * field names. If a field is added, moved or dropped on one side only, every later read takes
     * the wrong bytes.
     */
    protected Episode2(Parcel in) {
        // Reads the presence byte first. For example, an id of 42 was written as byte 1 then int
        // 42 and reads back as 42, while a null id was written as byte 0 alone and reads back as
        // null, with no int consumed.
        this.episodeId = in.readByte() == 0 ? null : in.readInt();
        this.serieId = in.readByte() == 0 ? null : in.readInt();
        this.seasonId = in.readByte() == 0 ? null : in.readInt();
        this.serieName = in.readString();
        this.seasonName = in.readString();
        this.seasonNumber = in.readString();
        this.episodeNumber = in.readString();
        this.episodeName = in.readString();
        this.stillPath = in.readString();
        this.posterPath = in.readString();
        this.airDate = in.readString();
        // Matches the writeFloat in writeToParcel. Reading it with readInt would shift every field
        // after it.
        this.voteAverage = in.readFloat();
        this.imdbId = in.readString();
        this.premium = in.readByte() == 0 ? null : in.readInt();
        this.link = in.readString();
        this.quality = in.readString();
        this.embed = in.readString();
        // supportedHosts and drmEnabled are primitives written without a presence byte, so they
        // are read straight back with readInt.
        this.supportedHosts = in.readInt();
        this.header = in.readString();
        this.userAgent = in.readString();
        this.streamId = in.readString();
        this.recapStart = in.readByte() == 0 ? null : in.readInt();
        this.recapEnd = in.readByte() == 0 ? null : in.readInt();
        this.drmEnabled = in.readInt();
        this.drmType = in.readString();
        this.drmLicenseUrl = in.readString();
    }

    /**
     * Android looks up this public static final field by the name CREATOR to unparcel Episode2, so
     * the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<Episode2> CREATOR = new Parcelable.Creator<Episode2>() {
        @Override
        public Episode2 createFromParcel(Parcel in) {
            return new Episode2(in);
        }

        @Override
        public Episode2[] newArray(int size) {
            return new Episode2[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the presence byte that the constructor checks. Writing the int with no byte
        // before it would break every read that follows.
        if (this.episodeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.episodeId);
        }
        if (this.serieId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.serieId);
        }
        if (this.seasonId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.seasonId);
        }
        // writeString also carries null, so the String fields need no presence byte of their own.
        dest.writeString(this.serieName);
        dest.writeString(this.seasonName);
        dest.writeString(this.seasonNumber);
        dest.writeString(this.episodeNumber);
        dest.writeString(this.episodeName);
        dest.writeString(this.stillPath);
        dest.writeString(this.posterPath);
        dest.writeString(this.airDate);
        // The vote average goes in between airDate and imdbId, the same slot the constructor reads
        // it from.
        dest.writeFloat(this.voteAverage);
        dest.writeString(this.imdbId);
        if (this.premium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.premium);
        }
        dest.writeString(this.link);
        dest.writeString(this.quality);
        dest.writeString(this.embed);
        dest.writeInt(this.supportedHosts);
        dest.writeString(this.header);
        dest.writeString(this.userAgent);
        dest.writeString(this.streamId);
        if (this.recapStart == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.recapStart);
        }
        if (this.recapEnd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.recapEnd);
        }
        dest.writeInt(this.drmEnabled);
        dest.writeString(this.drmType);
        dest.writeString(this.drmLicenseUrl);
    }

    public Integer getEpisodeId() {
        return episodeId;
    }

    public Integer getSerieId() {
        return serieId;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public String getSerieName() {
        return serieName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getStillPath() {
        return stillPath;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getAirDate() {
        return airDate;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public String getImdbId() {
        return imdbId;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getLink() {
        return link;
    }

    /**
     * A second name for getLink. Both return the one link field, filled from the JSON key "link".
     */
    public String getSourceUrl() {
        return link;
    }

    public String getQuality() {
        return quality;
    }

    public String getEmbed() {
        return embed;
    }

    public int getSupportedHosts() {
        return supportedHosts;
    }

    public String getHeader() {
        return header;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getStreamId() {
        return streamId;
    }

    public Integer getRecapStart() {
        return recapStart;
    }

    public Integer getRecapEnd() {
        return recapEnd;
    }

    public int getDrmEnabled() {
        return drmEnabled;
    }

    public String getDrmType() {
        return drmType;
    }

    public String getDrmLicenseUrl() {
        return drmLicenseUrl;
    }
}
