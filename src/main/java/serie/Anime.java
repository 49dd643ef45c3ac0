package serie;

/**
 * A row of the animes table; its columns come with the anime screens.
 */
public class Anime {
}
