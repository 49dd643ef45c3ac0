/*
 * Applies a chosen playback speed to the player and mirrors its label on the controller. All three
 * fields are fixed at construction.
 */
package dialogs;

import android.app.Activity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;

import player.PlayerController;

/**
 * What the player's speed dialog works on: the screen it opens over, the player whose speed it
 * reads and sets, and the controller whose speed label shows the choice.
 */
public final class SpeedDialogHelper {
    public final Activity activity;
    public final ExoPlayer player;
    public final PlayerController controller;

    public SpeedDialogHelper(Activity activity, ExoPlayer player, PlayerController controller) {
        this.activity = activity;
        this.player = player;
        this.controller = controller;
    }

    /** Plays at speed (pitch unchanged) and shows label as the current speed. */
    public void setSpeed(float speed, String label) {
        player.setPlaybackParameters(new PlaybackParameters(speed));
        // The label is stored as given and is not derived from speed, so callers must pass
        // matching pairs, for example 1.5f together with its own text.
        controller.speedLabel.set(label);
    }
}
