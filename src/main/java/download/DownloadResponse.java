package download;

/**
 * The download links of a title or season (getSerieDownloads, getAnimeDownloads,
 * loadMovieDownloads); the player screens that read it are still missing, so it carries no members
 * yet.
 */
public class DownloadResponse {
}
