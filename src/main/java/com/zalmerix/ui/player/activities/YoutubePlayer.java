package com.zalmerix.ui.player.activities;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.zalmerix.R;

import org.jetbrains.annotations.NotNull;

import app.ui.AppUtils;
import youtube.PlayerReadyCallback;
import youtube.VideoPlayer;

/**
 * Plays the YouTube video whose id arrives in the "link" intent extra, full screen.
 */
public class YoutubePlayer extends AppCompatActivity {
    public VideoPlayer youTubePlayer;
    public YouTubePlayerView playerView;

    @Override
    public final void onBackPressed() {
        if (this.playerView.d.a)
            this.playerView.c.g.b();
        else
            super.onBackPressed();
    }

    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        playerView.getPlayerUiController().k().a();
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
        getLifecycle().a(playerView);
        // The player can only take commands once it is ready, so the video is loaded inside this
        // callback rather than straight after setup.
        playerView.c.getYouTubePlayer$core_release().f(new PlayerReadyCallback() {
            @Override
            public final void onPlayerReady(VideoPlayer youTubePlayer) {
                // Stays null until the ready callback has fired.
                YoutubePlayer.this.youTubePlayer = youTubePlayer;

                // Starts playback at 0 seconds.
                youTubePlayer.loadVideo(link, 0.0F);
            }
        });
    }
}
