/*
 * A StyledPlayerView that also carries a PlaybackStateHolder: the holder is only stored, set
 * through setPlayerController and returned as is, and the view adds a lookup of ExoPlayer's
 * built-in control bar.
 */
package com.zalmerix.ui.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import playback.PlaybackStateHolder;

/**
 * The player screen's video surface: ExoPlayer's StyledPlayerView holding the screen's
 * controller, which the ad and panel listeners read back through getPlayerController().
 */
public class EasyPlexPlayerView extends StyledPlayerView {

    /**
     * Null until setPlayerController is called; anything reading it must cope with that.
     */
    private PlaybackStateHolder playerController;

    public EasyPlexPlayerView(Context context) {
        super(context);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyPlexPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlaybackStateHolder getPlayerController() {
        return playerController;
    }

    public void setPlayerController(PlaybackStateHolder playerController) {
        this.playerController = playerController;
    }

    /** The control bar ExoPlayer inflates into this view (id exo_controller). */
    public View getControlView() {
        // findViewById searches this view's own hierarchy, so the result is null if no view with
        // that id was inflated.
        return findViewById(com.google.android.exoplayer2.ui.R.id.exo_controller);
    }
}
