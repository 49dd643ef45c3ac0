package playlist;

/**
 * A playlist of titles, as the player posts it. Only its class is used so far (a value the live
 * data holders take), so it carries no members yet.
 */
public class Playlist {
}
