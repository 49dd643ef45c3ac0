/*
 * Holds one download entry with no logic: the constructor takes id, tmdbId, posterPath, title and
 * link, setters fill the other private fields, and the public fields are assigned directly. Only
 * id, title and posterPath can be read back through getters here.
 */
package serie;

/**
 * A title or episode the user asked to download, as the downloads list keeps it: what it is,
 * how to show it (title, poster, backdrop), where it belongs (series, season, episode, owner)
 * and how it is fetched (referer, threads, size).
 */
public class DownloadRequest {
    /**
     * id can be replaced by setId after construction; tmdbId and link cannot.
     */
    private String id;
    private String tmdbId;
    private String title;
    private String link;

    private String name;
    private String serieId;
    private String stillPath;
    private String backdrop;
    private String userId;
    private String serieType;
    private int playerType;
    /**
     * Boxed, so null means not given; an int field like playerType instead starts at 0.
     */
    private Integer enableStream;
    private Integer hasRecap;
    private Integer skipRecapStartIn;
    /**
     * duration, year and size are Strings stored as given with no parsing, so any text is kept.
     */
    private String duration;
    private String category;
    private String year;
    private String size;
    private String description;

    public String episodeNumber;
    public String episodeId;
    public String episodeName;
    public String episodeTmdb;
    public String episodeFlag;
    public String ownerId;
    public String showName;
    public String season;
    public String seasonId;
    public String serieName;
    /**
     * Public yet also set by the constructor; a direct write changes what getPoster and
     * getPosterPath both return.
     */
    public String posterPath;
    public String threads;
    public String rating;
    public String referer;
    /**
     * position starts at 0; threads, rating and referer beside it are Strings with no parsing.
     */
    public int position;

    /**
     * Arguments are stored unchecked; the remaining fields keep null or 0 until set.
     */
    public DownloadRequest(String id, String tmdbId, String posterPath, String title, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The image the downloads list shows for it.
     */
    public String getPoster() {
        return posterPath;
    }

    /**
     * Same value as getPoster; both read posterPath.
     */
    public String getPosterPath() {
        return posterPath;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    public void setStillPath(String stillPath) {
        this.stillPath = stillPath;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSerieType(String serieType) {
        this.serieType = serieType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setEnableStream(Integer enableStream) {
        this.enableStream = enableStream;
    }

    public void setHasRecap(Integer hasRecap) {
        this.hasRecap = hasRecap;
    }

    public void setSkipRecapStartIn(Integer skipRecapStartIn) {
        this.skipRecapStartIn = skipRecapStartIn;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
