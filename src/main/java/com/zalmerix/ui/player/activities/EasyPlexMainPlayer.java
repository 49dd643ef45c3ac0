package com.zalmerix.ui.player.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.MimeTypes;

import app.databinding.EasyPlexPlayerBinding;
import download.PlaybackRequest;
import playback.PlaybackStateHolder;
import playback.PlayerHost;
import playerui.BasePlayerActivity;
import serie.MediaItem2;

/**
 * The in-app player. It is started with the PlaybackRequest to play under the Intent extra
 * "easyplex_media_key" (and the title under "movie"), and plays the request's url with ExoPlayer.
 * The in-player lists, ad callbacks and up-next timers hand it the next request through
 * preparePlayback / startPlayback / playFromDownload / reloadMedia.
 */
public class EasyPlexMainPlayer extends BasePlayerActivity implements PlayerHost {

    /** Read by the ad and dialog callbacks before they continue; never set to 1. */
    public static int UNSET_VALUE = 0;
    public static int classInit = 0;

    public EasyPlexPlayerBinding binding;
    /** What is playing now. */
    public PlaybackRequest currentMediaItem;
    /** The title the player was opened for (extra "movie"), null for trailers and live streams. */
    public MediaItem2 media;
    public PlaybackStateHolder playerController;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            binding.loadingView.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            binding.loadingView.setVisibility(View.GONE);
            binding.errorText.setVisibility(View.VISIBLE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EasyPlexPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentMediaItem = getIntent().getParcelableExtra("easyplex_media_key");
        media = getIntent().getParcelableExtra("movie");
        if (currentMediaItem == null || currentMediaItem.getUrl() == null) {
            // Nothing to play.
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (currentMediaItem != null && currentMediaItem.getUrl() != null) {
            initializePlayer();
        }
    }

    @Override
    protected void onStop() {
        releasePlayer();
        super.onStop();
    }

    public void initializePlayer() {
        if (exoPlayer == null) {
            exoPlayer = new ExoPlayer.Builder(this).build();
            exoPlayer.addListener(playerListener);
            binding.playerView.setPlayer(exoPlayer);
        }
        play(currentMediaItem, false);
    }

    public void releasePlayer() {
        if (exoPlayer != null) {
            exoPlayer.removeListener(playerListener);
            exoPlayer.release();
            exoPlayer = null;
            binding.playerView.setPlayer(null);
        }
    }

    /** Plays the request from its start, or from the current position when keepPosition. */
    private void play(PlaybackRequest request, boolean keepPosition) {
        currentMediaItem = request;
        if (exoPlayer == null) {
            return;
        }
        long position = keepPosition ? exoPlayer.getCurrentPosition() : 0L;
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(request.getUrl()));
        if (request.getHls() == 1) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        binding.errorText.setVisibility(View.GONE);
        exoPlayer.setMediaItem(item.build(), position);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    /** Plays another title, episode or channel picked in the player. */
    public void preparePlayback(PlaybackRequest request) {
        play(request, false);
    }

    public void startPlayback(PlaybackRequest request) {
        play(request, false);
    }

    /** Plays a request whose url may be a downloaded file. */
    public void playFromDownload(PlaybackRequest request) {
        play(request, false);
    }

    /** Same media with another source or subtitle: keeps the position. */
    public void reloadMedia(PlaybackRequest request) {
        play(request, true);
    }

    public PlaybackStateHolder getController() {
        return playerController;
    }

    public PlaybackStateHolder getPlayerController() {
        return playerController;
    }
}
