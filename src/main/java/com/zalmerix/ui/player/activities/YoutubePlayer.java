package com.zalmerix.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zalmerix.R;

import org.jetbrains.annotations.NotNull;

import app.ui.AppUtils;

/**
 * Plays the YouTube video whose id arrives in the "link" intent extra, full screen.
 */
public class YoutubePlayer extends AppCompatActivity {
    public YouTubePlayer youTubePlayer;
    public YouTubePlayerView playerView;

    @Override
    public final void onBackPressed() {
        // The player is never in full screen here: its full-screen button is off (the default
        // options' fs=0), so back always leaves the screen.
        super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player's controls are the IFrame page's own (core 12 has no UI controller with a
        // menu to dismiss), so nothing else follows the new configuration.
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_example);
        playerView = findViewById(R.id.youtube_player_view);
        AppUtils.setupWindow(this,true,0);
        AppUtils.hideSystemUi(this);
        // May be null if the extra is missing.
        String link = getIntent().getStringExtra("link");
        getLifecycle().addObserver(playerView);
        // The player can only take commands once it is ready, so the video is loaded inside this
        // callback rather than straight after setup.
        playerView.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
            @Override
            public final void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                // Stays null until the ready callback has fired.
                YoutubePlayer.this.youTubePlayer = youTubePlayer;

                // Starts playback at 0 seconds.
                youTubePlayer.loadVideo(link, 0.0F);
            }
        });
    }
}
