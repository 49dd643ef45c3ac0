package playback;

/**
 * The player screen's state holder (player.PlayerController): what the player view and the
 * player activity hand out from getPlayerController() / getController(). Callers cast it back to
 * the controller to read its fields.
 */
public interface PlaybackStateHolder {
}
