/*
 * Adds nothing to serie.Anime: its constructor passes id, tmdb id, poster path and name straight
 * to it.
 */
package models;

import serie.Anime;

/**
 * An anime of the local watchlist, as the details screen holds it: a row of the animes table
 * (serie.Anime), which the watchlist adds to and removes from.
 */
public class AnimeItem extends Anime {

    public AnimeItem(String id, String tmdbId, String posterPath, String name) {
        super(id, tmdbId, posterPath, name);
    }
}
