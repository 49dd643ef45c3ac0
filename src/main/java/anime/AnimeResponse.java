package anime;

/**
 * An anime's details as the player loads them (getAnimeDetails); its readers are still missing, so
 * it carries no members yet.
 */
public class AnimeResponse {
}
