/*
 * Holds one anime's data with no logic: the constructor fixes id, tmdbId, posterPath and name,
 * which have getters only, while every other private field starts at null or 0 and is filled
 * through its setter. contentLength, streamHls, resumeWindow and resumePosition are public with no
 * accessors, so callers assign them directly. Nothing is validated or derived, and each getter
 * returns exactly what was last stored, list references included.
 */
package serie;

import java.util.List;

import cast.CastMember;
import content.ContentState;
import genre.Genre;
import media.MediaGroup;

/**
 * A row of the animes table (an anime kept on this device, with the user's place in it). Column
 * names are the ones dao/AnimeListCallable reads, spelled as the table spells them.
 */
public class Anime {

    /**
     * These four are set once by the constructor; with no setters, changing them means building a
     * new Anime.
     */
    private String id;
    private String tmdbId;
    private String posterPath;
    private String name;
    private String deviceId;
    /**
     * Boxed, so null marks a value never given; skipRecapStartIn, hasRecap and hd stay null until
     * set, whereas the int fields start at 0 and an unset one reads the same as an explicit 0.
     */
    private Integer skipRecapStartIn;
    private Integer hasRecap;
    private String imdbExternalId;
    private String title;
    private String subtitle;
    private String type;
    private String substype;
    /**
     * A long, so values past the int range (2,147,483,647) still fit; read and written directly
     * since there is no accessor.
     */
    public long contentLength;
    private String overview;
    private String genreName;
    private String linkPreview;
    private String minicover;
    private String backdropPath;
    private String previewPath;
    private String trailerUrl;
    /**
     * Starts at 0.0, which a reader cannot tell apart from a real zero average; voteCount beside
     * it is a String, stored with no numeric check.
     */
    private float voteAverage;
    private String voteCount;
    /**
     * int fields such as live, premium, vip and hls take whatever the setters give; no range is
     * enforced, so 0, 1 or any other number is kept as is.
     */
    private int live;
    private int premium;
    private int newEpisodes;
    private int userHistoryId;
    private int vip;
    private int hls;
    /**
     * Public with no getter, unlike hls above, so the two are separate values and setting one
     * never changes the other.
     */
    public int streamHls;
    private String link;
    private int embed;
    private int youtubeLink;
    /**
     * Public resume point, read and written directly: resumeWindow starts at 0 and resumePosition
     * at 0L until assigned.
     */
    public int resumeWindow;
    public long resumePosition;
    private int isAnime;
    private String popularity;
    private String views;
    private String status;
    /**
     * Lists start null, not empty: getSubstitles, getSeasons, getDownloads, getVideos, getGenres
     * and getCast return null until their setters run, so readers must check before iterating.
     */
    private List<ContentState> substitles;
    private List<MediaGroup> seasons;
    private String runtime;
    private String releaseDate;
    private String genre;
    private String firstAirDate;
    private String trailerId;
    private String createdAt;
    private String updatedAt;
    private Integer hd;
    private List<ContentState> downloads;
    private List<ContentState> videos;
    private List<Genre> genres;
    private List<CastMember> cast;

    /**
     * Requires only the four identity fields; everything else is left at its Java default for the
     * setters to fill in any order.
     */
    public Anime(String id, String tmdbId, String posterPath, String name) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getTmdbId() {
        return tmdbId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getName() {
        return name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * May return null, so unboxing it into an int without a check throws NullPointerException.
     */
    public Integer getSkipRecapStartIn() {
        return skipRecapStartIn;
    }

    public Integer getHasRecap() {
        return hasRecap;
    }

    public String getImdbExternalId() {
        return imdbExternalId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public String getSubstype() {
        return substype;
    }

    public String getOverview() {
        return overview;
    }

    public String getGenreName() {
        return genreName;
    }

    public String getLinkPreview() {
        return linkPreview;
    }

    public String getMinicover() {
        return minicover;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getTrailerUrl() {
        return trailerUrl;
    }

    /**
     * Returns 0.0 when setVoteAverage was never called.
     */
    public float getVoteAverage() {
        return voteAverage;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public int getLive() {
        return live;
    }

    public int getPremium() {
        return premium;
    }

    public int getNewEpisodes() {
        return newEpisodes;
    }

    public int getUserHistoryId() {
        return userHistoryId;
    }

    public int getVip() {
        return vip;
    }

    public int getHls() {
        return hls;
    }

    public String getLink() {
        return link;
    }

    public int getEmbed() {
        return embed;
    }

    public int getYoutubeLink() {
        return youtubeLink;
    }

    public int getIsAnime() {
        return isAnime;
    }

    public String getPopularity() {
        return popularity;
    }

    public String getViews() {
        return views;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by every
     * other holder of this Anime.
     */
    public List<ContentState> getSubstitles() {
        return substitles;
    }

    public List<MediaGroup> getSeasons() {
        return seasons;
    }

    public String getRuntime() {
        return runtime;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getGenre() {
        return genre;
    }

    public String getFirstAirDate() {
        return firstAirDate;
    }

    public String getTrailerId() {
        return trailerId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Null until setHd runs; check before unboxing.
     */
    public Integer getHd() {
        return hd;
    }

    public List<ContentState> getDownloads() {
        return downloads;
    }

    public List<ContentState> getVideos() {
        return videos;
    }

    public List<Genre> getGenres() {
        return genres;
    }

    public List<CastMember> getCast() {
        return cast;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSkipRecapStartIn(Integer skipRecapStartIn) {
        this.skipRecapStartIn = skipRecapStartIn;
    }

    public void setHasRecap(Integer hasRecap) {
        this.hasRecap = hasRecap;
    }

    public void setImdbExternalId(String imdbExternalId) {
        this.imdbExternalId = imdbExternalId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubstype(String substype) {
        this.substype = substype;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public void setLinkPreview(String linkPreview) {
        this.linkPreview = linkPreview;
    }

    public void setMinicover(String minicover) {
        this.minicover = minicover;
    }

    public void setBackdropPath(String backdropPath) {
        this.backdropPath = backdropPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setTrailerUrl(String trailerUrl) {
        this.trailerUrl = trailerUrl;
    }

    public void setVoteAverage(float voteAverage) {
        this.voteAverage = voteAverage;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public void setPremium(int premium) {
        this.premium = premium;
    }

    public void setNewEpisodes(int newEpisodes) {
        this.newEpisodes = newEpisodes;
    }

    public void setUserHistoryId(int userHistoryId) {
        this.userHistoryId = userHistoryId;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setHls(int hls) {
        this.hls = hls;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setEmbed(int embed) {
        this.embed = embed;
    }

    public void setYoutubeLink(int youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public void setIsAnime(int isAnime) {
        this.isAnime = isAnime;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list appear here,
     * and passing null clears it.
     */
    public void setSubstitles(List<ContentState> substitles) {
        this.substitles = substitles;
    }

    public void setSeasons(List<MediaGroup> seasons) {
        this.seasons = seasons;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setFirstAirDate(String firstAirDate) {
        this.firstAirDate = firstAirDate;
    }

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Accepts null, which puts hd back to its never-set state.
     */
    public void setHd(Integer hd) {
        this.hd = hd;
    }

    /**
     * Shares the given list as setSubstitles does; downloads and videos are separate fields even
     * though both hold ContentState.
     */
    public void setDownloads(List<ContentState> downloads) {
        this.downloads = downloads;
    }

    public void setVideos(List<ContentState> videos) {
        this.videos = videos;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    /**
     * Like the other list setters, stores the reference without copying.
     */
    public void setCast(List<CastMember> cast) {
        this.cast = cast;
    }
}
