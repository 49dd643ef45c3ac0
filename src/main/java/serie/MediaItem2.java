/*
 * Carries one catalogue title from JSON through Intents: Gson fills the annotated fields by their
 * JSON keys, the Parcel constructor and writeToParcel copy every field except downloads in one
 * fixed order, and CREATOR rebuilds the object on the receiving side. Many getters are aliases
 * that return the same field under another name, so changing one field changes all of its aliases.
 * The only computed getter is getCastMembers, which builds a new list from genres.
 */
package serie;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import cast.CastMember;
import content.ContentState;
import genre.Genre;
import media.MediaGroup;

/**
 * A title of the catalogue (movie, serie, anime or streaming channel) as the API sends it; the
 * detail screens hand it on to each other and to the player in Intents.
 */
public class MediaItem2 implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("original_name")
    private String originalName;
    @Expose
    @SerializedName("overview")
    private String overview;
    @Expose
    @SerializedName("poster_path")
    private String posterPath;
    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;
    @Expose
    @SerializedName("logo_path")
    private String logoPath;
    @Expose
    @SerializedName("preview_path")
    private String previewPath;
    @Expose
    @SerializedName("trailer_url")
    private String trailerUrl;
    @Expose
    @SerializedName("link")
    private String link;
    /**
     * Floats and ints keep 0 when their key is missing from the JSON, so an absent value and a
     * real zero look the same.
     */
    @Expose
    @SerializedName("vote_average")
    private float voteAverage;
    @Expose
    @SerializedName("rating")
    private String rating;
    @Expose
    @SerializedName("user_rating")
    private float userRating;
    @Expose
    @SerializedName("views")
    private String views;
    @Expose
    @SerializedName("premuim")
    private int premium;
    @Expose
    @SerializedName("newEpisodes")
    private int newEpisodes;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("release_date")
    private String releaseDate;
    @Expose
    @SerializedName("first_air_date")
    private String firstAirDate;
    @Expose
    @SerializedName("year")
    private String year;
    @Expose
    @SerializedName("runtime")
    private String runtime;
    @Expose
    @SerializedName("genre_name")
    private String genreName;
    @Expose
    @SerializedName("imdb_external_id")
    private String imdbExternalId;
    @Expose
    @SerializedName("slug")
    private String slug;
    @Expose
    @SerializedName("label")
    private String label;
    @Expose
    @SerializedName("info")
    private String info;
    @Expose
    @SerializedName("stream_id")
    private String streamId;
    @Expose
    @SerializedName("stream_token")
    private String streamToken;
    @Expose
    @SerializedName("referer")
    private String referer;
    @Expose
    @SerializedName("server")
    private String server;
    @Expose
    @SerializedName("video_provider")
    private String videoProvider;
    @Expose
    @SerializedName("episode_number")
    private String episodeNumber;
    @Expose
    @SerializedName("file_path")
    private String filePath;
    @Expose
    @SerializedName("quality")
    private String qualityText;
    @Expose
    @SerializedName("skip_time")
    private String skipTime;
    /**
     * Boxed: a missing key leaves null, and the Parcel code keeps that null through a flag byte
     * rather than turning it into 0.
     */
    @Expose
    @SerializedName("subtitle_index")
    private Integer subtitleIndex;
    @Expose
    @SerializedName("audio_index")
    private Integer audioIndex;
    @Expose
    @SerializedName("resume_position")
    private Integer resumePosition;
    /**
     * Lists stay null when the key is absent; the list getters then return null.
     */
    @Expose
    @SerializedName("genres")
    private List<Genre> genres;
    @Expose
    @SerializedName("cast")
    private List<CastMember> cast;
    @Expose
    @SerializedName("seasons")
    private List<MediaGroup> seasons;
    @Expose
    @SerializedName("videos")
    private List<ContentState> videos;
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("embed")
    private int embed;
    @Expose
    @SerializedName("link_type")
    private int linkType;
    @Expose
    @SerializedName("source_url")
    private String sourceUrl;

    /**
     * Gives Gson and callers a blank instance with every field at null or 0.
     */
    public MediaItem2() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; one read out of place shifts
     * every later value into the wrong field and can mismatch types.
     */
    protected MediaItem2(Parcel in) {
        this.id = in.readString();
        this.tmdbId = in.readString();
        this.title = in.readString();
        this.name = in.readString();
        this.originalName = in.readString();
        this.overview = in.readString();
        this.posterPath = in.readString();
        this.backdropPath = in.readString();
        this.logoPath = in.readString();
        this.previewPath = in.readString();
        this.trailerUrl = in.readString();
        this.link = in.readString();
        // The two floats sit between Strings, so their positions must match the writeFloat calls
        // in writeToParcel.
        this.voteAverage = in.readFloat();
        this.rating = in.readString();
        this.userRating = in.readFloat();
        this.views = in.readString();
        this.premium = in.readInt();
        this.newEpisodes = in.readInt();
        this.type = in.readString();
        this.releaseDate = in.readString();
        this.firstAirDate = in.readString();
        this.year = in.readString();
        this.runtime = in.readString();
        this.genreName = in.readString();
        this.imdbExternalId = in.readString();
        this.slug = in.readString();
        this.label = in.readString();
        this.info = in.readString();
        this.streamId = in.readString();
        this.streamToken = in.readString();
        this.referer = in.readString();
        this.server = in.readString();
        this.videoProvider = in.readString();
        this.episodeNumber = in.readString();
        this.filePath = in.readString();
        this.qualityText = in.readString();
        this.skipTime = in.readString();
        // A flag byte of 0 means null and nothing more is read; otherwise the next int is the
        // value. For example bytes 0, then 1 and 3, give subtitleIndex null and audioIndex 3.
        this.subtitleIndex = in.readByte() == 0 ? null : in.readInt();
        this.audioIndex = in.readByte() == 0 ? null : in.readInt();
        this.resumePosition = in.readByte() == 0 ? null : in.readInt();
        // createTypedArrayList returns null when a null list was written, so null lists survive;
        // each element is rebuilt by its type's CREATOR.
        this.genres = in.createTypedArrayList(Genre.CREATOR);
        this.cast = in.createTypedArrayList(CastMember.CREATOR);
        this.seasons = in.createTypedArrayList(MediaGroup.CREATOR);
        this.videos = in.createTypedArrayList(ContentState.CREATOR);
        // status, embed and linkType come after the four lists, matching the write order.
        this.status = in.readInt();
        this.embed = in.readInt();
        this.linkType = in.readInt();
        this.sourceUrl = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild objects from a Parcel, so
     * it must stay public, static and named so.
     */
    public static final Parcelable.Creator<MediaItem2> CREATOR = new Parcelable.Creator<MediaItem2>() {
        @Override
        public MediaItem2 createFromParcel(Parcel in) {
            return new MediaItem2(in);
        }

        @Override
        public MediaItem2[] newArray(int size) {
            return new MediaItem2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tmdbId);
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.originalName);
        dest.writeString(this.overview);
        dest.writeString(this.posterPath);
        dest.writeString(this.backdropPath);
        dest.writeString(this.logoPath);
        dest.writeString(this.previewPath);
        dest.writeString(this.trailerUrl);
        dest.writeString(this.link);
        dest.writeFloat(this.voteAverage);
        dest.writeString(this.rating);
        dest.writeFloat(this.userRating);
        dest.writeString(this.views);
        dest.writeInt(this.premium);
        dest.writeInt(this.newEpisodes);
        dest.writeString(this.type);
        dest.writeString(this.releaseDate);
        dest.writeString(this.firstAirDate);
        dest.writeString(this.year);
        dest.writeString(this.runtime);
        dest.writeString(this.genreName);
        dest.writeString(this.imdbExternalId);
        dest.writeString(this.slug);
        dest.writeString(this.label);
        dest.writeString(this.info);
        dest.writeString(this.streamId);
        dest.writeString(this.streamToken);
        dest.writeString(this.referer);
        dest.writeString(this.server);
        dest.writeString(this.videoProvider);
        dest.writeString(this.episodeNumber);
        dest.writeString(this.filePath);
        dest.writeString(this.qualityText);
        dest.writeString(this.skipTime);
        // Writes a 0 byte for null or a 1 byte followed by the value, so a subtitleIndex of 5
        // becomes 1 then 5 and a null becomes just 0.
        if (this.subtitleIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.subtitleIndex);
        }
        if (this.audioIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.audioIndex);
        }
        if (this.resumePosition == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.resumePosition);
        }
        // writeTypedList writes a marker for a null list, which createTypedArrayList reads back as
        // null; elements use their own writeToParcel.
        dest.writeTypedList(this.genres);
        dest.writeTypedList(this.cast);
        dest.writeTypedList(this.seasons);
        dest.writeTypedList(this.videos);
        dest.writeInt(this.status);
        dest.writeInt(this.embed);
        dest.writeInt(this.linkType);
        // sourceUrl is written last, matching the last read in the Parcel constructor.
        dest.writeString(this.sourceUrl);
    }

    public String getId() {
        return id;
    }

    /**
     * getFeaturedId and getLocalId return the same id as getId.
     */
    public String getFeaturedId() {
        return id;
    }

    public String getLocalId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns title, not name; getName reads the separate name field.
     */
    public String getDisplayName() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getOriginalTitle() {
        return originalName;
    }

    public String getOverview() {
        return overview;
    }

    public String getDescription() {
        return overview;
    }

    public String getPosterPath() {
        return posterPath;
    }

    /**
     * getPosterUrl, getPoster, getImageUrl and getThumbnailUrl all return posterPath unchanged.
     */
    public String getPosterUrl() {
        return posterPath;
    }

    public String getPoster() {
        return posterPath;
    }

    public String getImageUrl() {
        return posterPath;
    }

    public String getThumbnailUrl() {
        return posterPath;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getBackdrop() {
        return backdropPath;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    public String getLink() {
        return link;
    }

    /**
     * Same link as getLink.
     */
    public String getDirectLink() {
        return link;
    }

    public float getVoteAverage() {
        return voteAverage;
    }

    /**
     * rating is a String, separate from the float voteAverage and userRating.
     */
    public String getRating() {
        return rating;
    }

    public float getUserRating() {
        return userRating;
    }

    public String getViews() {
        return views;
    }

    public int getPremium() {
        return premium;
    }

    /**
     * Returns the int value itself, not a boolean.
     */
    public int isPremium() {
        return premium;
    }

    public int getAccessType() {
        return premium;
    }

    public Integer getMediaType() {
        return premium;
    }

    public Integer getMediaFlag() {
        return premium;
    }

    /**
     * isNew and getBadge both return newEpisodes as an int.
     */
    public int isNew() {
        return newEpisodes;
    }

    public int getBadge() {
        return newEpisodes;
    }

    public String getType() {
        return type;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getYear() {
        return year;
    }

    /**
     * Same as getYear; releaseDate is a separate field and is not parsed for the year.
     */
    public String getReleaseYear() {
        return year;
    }

    public String getRuntime() {
        return runtime;
    }

    /**
     * Same runtime string as getRuntime, unparsed.
     */
    public String getDuration() {
        return runtime;
    }

    /**
     * getGenre, getMediaGenre and getCategory return genreName, a single string separate from the
     * genres list.
     */
    public String getGenre() {
        return genreName;
    }

    public String getMediaGenre() {
        return genreName;
    }

    public String getCategory() {
        return genreName;
    }

    public String getPlaybackExtras() {
        return genreName;
    }

    public String getParentHolder() {
        return genreName;
    }

    public String getExternalId() {
        return imdbExternalId;
    }

    public String getSlug() {
        return slug;
    }

    public String getLabel() {
        return label;
    }

    public String getInfo() {
        return info;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getStreamToken() {
        return streamToken;
    }

    public String getReferer() {
        return referer;
    }

    public String getServer() {
        return server;
    }

    public String getVideoProvider() {
        return videoProvider;
    }

    public String getEpisodeNumber() {
        return episodeNumber;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getQualityText() {
        return qualityText;
    }

    public String getSkipTime() {
        return skipTime;
    }

    public Integer getSubtitleIndex() {
        return subtitleIndex;
    }

    public Integer getAudioIndex() {
        return audioIndex;
    }

    /**
     * May return null when no resume_position was sent; check before unboxing.
     */
    public Integer getResumePosition() {
        return resumePosition;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<CastMember> getCast() {
        return cast;
    }

    /**
     * getCastList and getCredits return the same cast list object as getCast, not a copy.
     */
    public List<CastMember> getCastList() {
        return cast;
    }

    /**
     * The genres, as the details screens' genre labels read them (each as a CastMember with the
     * genre's id and name); empty when the title has none.
     */
    public List<CastMember> getCastMembers() {
        // A new ArrayList on every call, so callers may change it without touching genres; each
        // CastMember gets the genre's id and name.
        List<CastMember> names = new java.util.ArrayList<>();
        if (genres != null) {
            for (Genre genre : genres) {
                names.add(new CastMember(genre.getId(), genre.getName()));
            }
        }
        return names;
    }

    public List<CastMember> getCredits() {
        return cast;
    }

    public List<MediaGroup> getSeasons() {
        return seasons;
    }

    /**
     * getGroups and getMediaGroups return the same seasons list as getSeasons.
     */
    public List<MediaGroup> getGroups() {
        return seasons;
    }

    public List<MediaGroup> getMediaGroups() {
        return seasons;
    }

    public List<ContentState> getVideos() {
        return videos;
    }

    /**
     * getSources, getStates, getContentStates, getContents and getStreams all return the videos
     * list itself.
     */
    public List<ContentState> getSources() {
        return videos;
    }

    public List<ContentState> getStates() {
        return videos;
    }

    public List<ContentState> getContentStates() {
        return videos;
    }

    public List<ContentState> getContents() {
        return videos;
    }

    public List<ContentState> getStreams() {
        return videos;
    }

    /**
     * Same value as getOriginalTitle.
     */
    public String getOriginalName() {
        return originalName;
    }

    /** 1 when the item is marked (a status badge on the cards), 0 otherwise. */
    public int getStatus() {
        return status;
    }

    /** 1 when the item's own link opens in the embed screen. */
    public int getEmbed() {
        return embed;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    /** The title's download links, as the backend lists them; they stay behind when the title is parcelled. */
    @Expose
    @SerializedName("downloads")
    private List<app.remote.model.DownloadServer> downloads;

    /**
     * Returns the list Gson filled, or null when the JSON had no downloads key or the object came
     * from a Parcel.
     */
    public List<app.remote.model.DownloadServer> getDownloadServers() {
        return downloads;
    }
}
