/*
 * Returns Episode.getId unchanged as an Integer, so a missing id stays null instead of being
 * unboxed.
 */
package helpers;

import model.Episode;

/**
 * Reads an episode's fields in the form the player request takes them.
 */
public final class EpisodeHelper {

    private EpisodeHelper() {
    }

    /** The episode's id, or null when it has none. */
    public static Integer episodeId(Episode episode) {
        return episode.getId();
    }
}
