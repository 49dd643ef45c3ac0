package stream;

/**
 * The streams the player's channel list is loaded from (getStream / getSerieStream); the player
 * screens that read it are still missing, so it carries no members yet.
 */
public class StreamResponse {
}
