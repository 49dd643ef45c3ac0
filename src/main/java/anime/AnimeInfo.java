package anime;

/**
 * The information of an anime, as the anime screens hold it. Only its class is used so far (a
 * value the live data holders take), so it carries no members yet.
 */
public class AnimeInfo {
}
