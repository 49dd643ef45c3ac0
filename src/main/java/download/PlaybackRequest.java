/*
 * Carries the playback fields between screens as a Parcelable: create fills them positionally,
 * writeToParcel and the Parcel constructor move them in one fixed order, and the getters read them
 * back. Boxed Integer fields travel as a presence byte followed by the int, so null survives the
 * trip; strings rely on Parcel's own null handling, and the primitive fields always take their
 * slot. There are no setters, so a request cannot change once built.
 */
package download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the player is to play: the title, its source url and the episode, season and resume data
 * that go with it. It travels to the player as the Intent extra "easyplex_media_key".
 */
public class PlaybackRequest implements Parcelable {

    /**
     * Set only by create or the Parcel constructor; the getters at the end read them back.
     */
    private String id;
    private String subtitleId;
    private String quality;
    private String type;
    private String title;
    private String url;
    private String poster;
    private String subtitlePath;
    /**
     * Boxed like position, premium, resumePosition and resumeWindow, so each may be null and is
     * parcelled behind a presence byte.
     */
    private Integer episodeId;
    private String seasonName;
    private String episodeNumber;
    private String seasonId;
    private String episodeName;
    private String seasonNumber;
    private Integer position;
    private String episodeTmdbId;
    private Integer premium;
    /**
     * A plain int like drm, so it reads 0 when not given and is parcelled without a presence byte.
     */
    private int hls;
    private String imdbId;
    private String backdrop;
    private Integer resumePosition;
    private Integer resumeWindow;
    private String serieName;
    private String genre;
    /**
     * A primitive float, read back as 0 when the sender left it unset.
     */
    private float voteAverage;
    private String drmUuid;
    private String drmLicenceUri;
    private int drm;

    /**
     * Leaves every field null or zero; create is the path that fills them.
     */
    public PlaybackRequest() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added, dropped or moved on one side
     * only shifts every later value and misreads the rest.
     */
    protected PlaybackRequest(Parcel in) {
        this.id = in.readString();
        this.subtitleId = in.readString();
        this.quality = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.poster = in.readString();
        this.subtitlePath = in.readString();
        // A 0 byte means null and no int follows; otherwise the int comes next. An episodeId of 7
        // is byte 1 then int 7, a null one the single byte 0.
        this.episodeId = in.readByte() == 0 ? null : in.readInt();
        this.seasonName = in.readString();
        this.episodeNumber = in.readString();
        this.seasonId = in.readString();
        this.episodeName = in.readString();
        this.seasonNumber = in.readString();
        this.position = in.readByte() == 0 ? null : in.readInt();
        this.episodeTmdbId = in.readString();
        this.premium = in.readByte() == 0 ? null : in.readInt();
        // Always present, with no presence byte, matching writeInt on the writing side.
        this.hls = in.readInt();
        this.imdbId = in.readString();
        this.backdrop = in.readString();
        this.resumePosition = in.readByte() == 0 ? null : in.readInt();
        this.resumeWindow = in.readByte() == 0 ? null : in.readInt();
        this.serieName = in.readString();
        this.genre = in.readString();
        // The float sits between genre and drmUuid on both sides; moving it would shift drmUuid
        // and everything after it.
        this.voteAverage = in.readFloat();
        this.drmUuid = in.readString();
        this.drmLicenceUri = in.readString();
        this.drm = in.readInt();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild the object, for example when the player
     * screen reads the Intent extra.
     */
    public static final Parcelable.Creator<PlaybackRequest> CREATOR = new Parcelable.Creator<PlaybackRequest>() {
        @Override
        public PlaybackRequest createFromParcel(Parcel in) {
            return new PlaybackRequest(in);
        }

        @Override
        public PlaybackRequest[] newArray(int size) {
            return new PlaybackRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writing order below is the contract with the Parcel constructor and has to change
        // with it.
        dest.writeString(this.id);
        dest.writeString(this.subtitleId);
        dest.writeString(this.quality);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.poster);
        dest.writeString(this.subtitlePath);
        // Writes the presence byte the constructor checks before reading the int; the same pattern
        // repeats for each boxed Integer.
        if (this.episodeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.episodeId);
        }
        dest.writeString(this.seasonName);
        dest.writeString(this.episodeNumber);
        dest.writeString(this.seasonId);
        dest.writeString(this.episodeName);
        dest.writeString(this.seasonNumber);
        if (this.position == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.position);
        }
        dest.writeString(this.episodeTmdbId);
        if (this.premium == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.premium);
        }
        dest.writeInt(this.hls);
        dest.writeString(this.imdbId);
        dest.writeString(this.backdrop);
        if (this.resumePosition == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resumePosition);
        }
        if (this.resumeWindow == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resumeWindow);
        }
        dest.writeString(this.serieName);
        dest.writeString(this.genre);
        dest.writeFloat(this.voteAverage);
        dest.writeString(this.drmUuid);
        dest.writeString(this.drmLicenceUri);
        dest.writeInt(this.drm);
    }

    /**
     * Builds the request the player is started with (Intent extra "easyplex_media_key"); the
     * arguments keep the order every caller passes them in.
     */
    public static PlaybackRequest create(String id,
            String subtitleId,
            String quality,
            String type,
            String title,
            String url,
            String poster,
            String subtitlePath,
            Integer episodeId,
            String seasonName,
            String episodeNumber,
            String seasonId,
            String episodeName,
            String seasonNumber,
            Integer position,
            String episodeTmdbId,
            Integer premium,
            int hls,
            String imdbId,
            String backdrop,
            Integer resumePosition,
            Integer resumeWindow,
            String serieName,
            String genre,
            float voteAverage,
            String drmUuid,
            String drmLicenceUri,
            int drm) {
        // Copies each argument into its field; the arguments are positional and many share the
        // type String, so two swapped arguments still compile and only show up as wrong values.
        PlaybackRequest request = new PlaybackRequest();
        request.id = id;
        request.subtitleId = subtitleId;
        request.quality = quality;
        request.type = type;
        request.title = title;
        request.url = url;
        request.poster = poster;
        request.subtitlePath = subtitlePath;
        request.episodeId = episodeId;
        request.seasonName = seasonName;
        request.episodeNumber = episodeNumber;
        request.seasonId = seasonId;
        request.episodeName = episodeName;
        request.seasonNumber = seasonNumber;
        request.position = position;
        request.episodeTmdbId = episodeTmdbId;
        request.premium = premium;
        request.hls = hls;
        request.imdbId = imdbId;
        request.backdrop = backdrop;
        request.resumePosition = resumePosition;
        request.resumeWindow = resumeWindow;
        request.serieName = serieName;
        request.genre = genre;
        request.voteAverage = voteAverage;
        request.drmUuid = drmUuid;
        request.drmLicenceUri = drmLicenceUri;
        request.drm = drm;
        return request;
    }

    public String getUrl() {
        return url;
    }

    public int getHls() {
        // 0 when the request was built without it, since hls is a primitive.
        return hls;
    }

    // The rest of the request, as the player screen reads it.

    public String getId() {
        return id;
    }

    public String getSubtitleId() {
        return subtitleId;
    }

    public String getQuality() {
        return quality;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPoster() {
        return poster;
    }

    public String getSubtitlePath() {
        return subtitlePath;
    }

    public Integer getEpisodeId() {
        return episodeId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public Integer getPosition() {
        return position;
    }

    public String getEpisodeTmdbId() {
        return episodeTmdbId;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getImdbId() {
        return imdbId;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public Integer getResumePosition() {
        return resumePosition;
    }

    public Integer getResumeWindow() {
        return resumeWindow;
    }

    public String getSerieName() {
        return serieName;
    }

    public String getGenre() {
        return genre;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    public String getDrmUuid() {
        return drmUuid;
    }

    public String getDrmLicenceUri() {
        return drmLicenceUri;
    }

    public int getDrm() {
        return drm;
    }
}
