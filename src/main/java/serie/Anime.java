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

    private String id;
    private String tmdbId;
    private String posterPath;
    private String name;
    private String deviceId;
    private Integer skipRecapStartIn;
    private Integer hasRecap;
    private String imdbExternalId;
    private String title;
    private String subtitle;
    private String type;
    private String substype;
    public long contentLength;
    private String overview;
    private String genreName;
    private String linkPreview;
    private String minicover;
    private String backdropPath;
    private String previewPath;
    private String trailerUrl;
    private float voteAverage;
    private String voteCount;
    private int live;
    private int premium;
    private int newEpisodes;
    private int userHistoryId;
    private int vip;
    private int hls;
    public int streamHls;
    private String link;
    private int embed;
    private int youtubeLink;
    public int resumeWindow;
    public long resumePosition;
    private int isAnime;
    private String popularity;
    private String views;
    private String status;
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

    public Anime(String id, String tmdbId, String posterPath, String name) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }

    public String getId() {
        return id;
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

    public void setHd(Integer hd) {
        this.hd = hd;
    }

    public void setDownloads(List<ContentState> downloads) {
        this.downloads = downloads;
    }

    public void setVideos(List<ContentState> videos) {
        this.videos = videos;
    }

    public void setGenres(List<Genre> genres) {
        this.genres = genres;
    }

    public void setCast(List<CastMember> cast) {
        this.cast = cast;
    }
}
