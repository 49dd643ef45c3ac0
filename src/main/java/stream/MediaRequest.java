/*
 * Static factory that hands a long list of player values to PlaybackRequest.create, passing them
 * in that method's argument order rather than this one's. Three of the target's slots always get
 * null, and the episode index text is turned into an Integer first.
 */
package stream;

import download.PlaybackRequest;

/**
 * Builds the player's request when a stream is switched inside the player: the title, type and
 * poster of what plays now, the new url, its server and DRM values; the slots a switch does not
 * change are passed as null or 0.
 */
public final class MediaRequest {
    private MediaRequest() {
    }

    public static PlaybackRequest create(String id, String subtitleId, String type, String title, String poster, String url,
                                         String episodeIndex, String seasonName, String episodeNumber, String seasonId,
                                         String episodeName, String seasonNumber, String episodeTmdbId, String imdbId,
                                         String backdrop, String serieName, String genre, String server, String subtitlePath,
                                         String header, int hls, int premium, String userAgent, String referer,
                                         float voteAverage, String drmUuid, String drmLicenceUri, int drm) {
        // The index arrives as text ("3", or "null" when the player holds none).
        Integer position = episodeIndex != null && episodeIndex.matches("\\d+") ? Integer.valueOf(episodeIndex) : null;
        // Example: "3" gives position 3, while "null", "" or "-1" fail the digit pattern and give
        // null; a run of digits beyond int range still matches and makes Integer.valueOf throw
        // NumberFormatException.
        return PlaybackRequest.create(id, subtitleId, server, type, title, url, poster, subtitlePath, null, seasonName,
                episodeNumber, seasonId, episodeName, seasonNumber, position, episodeTmdbId, premium, hls, imdbId, backdrop,
                null, null, serieName, genre, voteAverage, drmUuid, drmLicenceUri, drm);
    }
}
