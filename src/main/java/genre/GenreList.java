package genre;

/**
 * The genres of the catalogue (getGenres); the genre screens that read it are still missing, so it
 * carries no members yet.
 */
public class GenreList {
}
