package playback;

/**
 * The screen a player.PlayerController works for (the player activity, EasyPlexMainPlayer).
 */
public interface PlayerHost {
}
