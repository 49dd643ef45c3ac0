package com.zalmerix.ui.player.activities;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.MimeTypes;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ad.AdSlot;
import content.ContentState;

import com.zalmerix.di.Injectable;

import app.databinding.EasyPlexPlayerBinding;
import app.player.ads.BasePlayerActivity;
import download.PlaybackRequest;
import model.Episode;
import model.EpisodeSource;
import playback.PlaybackStateHolder;
import playback.PlayerHost;
import prefs.SessionManager;
import serie.MediaItem2;

import javax.inject.Inject;

/**
 * The in-app player. It is started with the PlaybackRequest to play under the Intent extra
 * "easyplex_media_key" (and the title under "movie"), and plays the request's url with ExoPlayer.
 * The in-player lists, ad callbacks and up-next timers hand it the next request through
 * preparePlayback / startPlayback / playFromDownload / reloadMedia.
 */
public class EasyPlexMainPlayer extends BasePlayerActivity implements PlayerHost, Injectable {

    /** Read by the ad and dialog callbacks before they continue; never set to 1. */
    public static final int UNSET_VALUE = 0;
    public static final int classInit = 0;

    /** What is playing now. */
    public PlaybackRequest currentMediaItem;
    /** The title the player was opened for (extra "movie"), null for trailers and live streams. */
    public MediaItem2 media;
    /** The screen's state holder (player.PlayerController), handed out by getController(). */
    public PlaybackStateHolder playerController;
    @Inject
    public SessionManager settingsManager;
    /** Up-next countdown, cancelled when the user stays on the current title. */
    public CountDownTimer countDownTimer;
    /** The open sources / external player sheet, cleared when it is dismissed. */
    public BottomSheetDialog bottomSheetDialog;
    /** Interstitials shown before the next episode; each is dropped once shown. */
    public InterstitialAd googleInterstitial;
    public MaxInterstitialAd maxInterstitialAd;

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

    /** Plays a movie picked in the player (its first video) once its ad has been watched. */
    public void playFromDownload(MediaItem2 movie) {
        ContentState video = movie.getVideos().get(0);
        playFromDownload(PlaybackRequest.create(movie.getId(), null, video.getQuality(), "0", movie.getTitle(),
                video.getLink(), movie.getBackdropPath(), null, null, null, null, null, null, null, null, null, null,
                video.getHls(), null, null, null, null, null, null, 0F, null, null, 0));
    }

    /** Same media with another source or subtitle: keeps the position. */
    public void reloadMedia(PlaybackRequest request) {
        play(request, true);
    }

    /** Plays episode {@code index} of a series season (request type "1"). */
    public void playSeriesEpisode(AdSlot season, int index) {
        preparePlayback(episodeRequest(season.getEpisodes().get(index), "1"));
    }

    /** Plays episode {@code index} of an anime season (request type "anime"). */
    public void playAnimeEpisode(AdSlot season, int index) {
        preparePlayback(episodeRequest(season.getEpisodes().get(index), "anime"));
    }

    /** The request for an episode's first source, keeping the title fields of what plays now. */
    private PlaybackRequest episodeRequest(Episode episode, String type) {
        EpisodeSource source = episode.getSources().get(0);
        return PlaybackRequest.create(String.valueOf(episode.getId()), null, source.getQuality(), type, episode.getName(),
                source.getLink(), episode.getStillPath(), null, episode.getId(), episode.getSeasonNumber(),
                episode.getEpisodeNumber(), String.valueOf(episode.getSeasonId()), episode.getName(),
                episode.getSeasonNumber(), null, episode.getTmdbId(), null, source.getHls(), null, null, null, null,
                null, null, 0F, source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm());
    }

    /** Hides the player's control bar, before one of the screen's panels is shown over it. */
    public void hideControllerViews() {
        binding.playerView.hideController();
    }

    public void hideLoadingViews() {
        binding.loadingView.setVisibility(View.GONE);
    }

    public PlaybackStateHolder getController() {
        return playerController;
    }

    public PlaybackStateHolder getPlayerController() {
        return playerController;
    }
}
