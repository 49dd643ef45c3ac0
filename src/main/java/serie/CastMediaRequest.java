/*
 * Carries the details of one played item with no logic: the constructor sets id, tmdbId,
 * posterPath, title, backdropPath and link, public fields are assigned directly, and the private
 * fields are written through setters. Only a few fields have getters; the public ones are read
 * directly.
 */
package serie;

/**
 * What was last played (title, season, episode, source and the player used), kept as a history
 * row and handed to the cast and resume paths.
 */
public class CastMediaRequest {

    /**
     * The item id a serie episode's download progress is reported under.
     */
    public static final String DOWNLOAD_TYPE_SERIE = "serie";

    /**
     * id comes only from the constructor and has no setter, whereas tmdbId can be replaced later
     * through setTmdbId.
     */
    private String id;
    private String tmdbId;
    private String posterPath;
    private String title;
    private String backdropPath;
    private String link;
    /**
     * Public fields start null and have no accessors; near-duplicates such as season and
     * seasonNumber, episodeName and currentEpisodeName, or serieName, seriesName and showName are
     * separate slots, so filling one leaves the others null.
     */
    public String accountId;
    public String airDate;
    public String contentId;
    public String currentEpisodeId;
    public String currentEpisodeName;
    public String currentEpisodeNumber;
    public String currentSeason;
    public String currentSeasonId;
    public String episodeFlag;
    public String episodeId;
    public String episodeName;
    public String episodeNumber;
    public String episodeTitle;
    public String episodeTmdb;
    public String mediaKey;
    public String mediaType;
    public String ownerId;
    public String season;
    public String seasonId;
    public String seasonNumber;
    public String serieId;
    public String serieName;
    public String seriesName;
    public String showName;
    public String showTitle;
    public String streamId;
    public String subtitleUrl;
    public String type;
    public String url;
    public String userId;
    /**
     * Public, and also written by setPosition; both reach the same int, which starts at 0.
     */
    public int position;
    private String imdbId;
    private String stillPath;
    private String thumbnail;
    /**
     * voteAverage and duration are floats starting at 0.0 until their setters run.
     */
    private float voteAverage;
    private float duration;
    private String displayTitle;
    private String imageUrl;
    private String profileId;
    private String showId;
    private String sourceId;
    private String sourceUrl;
    private String serieType;
    private String videoProvider;
    /**
     * playerType starts at 0 when setPlayerType is never called, so 0 is also the unset value.
     */
    private int playerType;
    /**
     * Boxed so null can mean no saved resume point, distinct from a position of 0.
     */
    private Integer resumePosition;
    private int premium;

    /**
     * All six arguments are stored as given, with no null checks.
     */
    public CastMediaRequest(String id, String tmdbId, String posterPath, String title, String backdropPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.backdropPath = backdropPath;
        this.link = link;
    }

    public void setTmdbId(String tmdbId) {
        this.tmdbId = tmdbId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    /**
     * Same field as getPosterPath, so setPosterPath changes both results.
     */
    public String getPoster() {
        return posterPath;
    }

    public void setPosterPath(String posterPath) {
        this.posterPath = posterPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCurrentEpisodeNumber(String currentEpisodeNumber) {
        this.currentEpisodeNumber = currentEpisodeNumber;
    }

    public void setEpisodeNumber(String episodeNumber) {
        this.episodeNumber = episodeNumber;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSeasonNumber(String seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    /**
     * Reads serieName, not title; serieName has no setter, so this returns null until the public
     * field is assigned.
     */
    public String getName() {
        return serieName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Same effect as assigning the public position field.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setImdbId(String imdbId) {
        this.imdbId = imdbId;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSerieType(String serieType) {
        this.serieType = serieType;
    }

    public void setVideoProvider(String videoProvider) {
        this.videoProvider = videoProvider;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    /**
     * Accepts null, which stores no resume point.
     */
    public void setResumePosition(Integer resumePosition) {
        this.resumePosition = resumePosition;
    }

    public int getPremium() {
        return premium;
    }

    /** The title's id, which the details call takes. */
    public String getId() {
        return id;
    }

    /**
     * Returns the latest value from the constructor or setTmdbId.
     */
    public String getTmdbId() {
        return tmdbId;
    }
}
