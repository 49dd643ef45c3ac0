/*
 * Shows one episode passed in the intent and starts its playback. A tap on play and the listeners
 * that run after an ad all end in playEpisode(Episode2), which chooses by the episode's fields:
 * embed "1" opens EmbedActivity with the raw link, supported hosts 1 hands the link to an
 * InterstitialLoader with a QualitySelectCallback for this episode, and anything else goes
 * straight to playStream. playStream packs the episode into a PlaybackRequest for
 * EasyPlexMainPlayer. A rewarded ad is requested in onCreate and kept in rewardedAd.
 */
package com.zalmerix.ui.seriedetails;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.datastore.preferences.protobuf.i1_2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import app.player.listeners.QualitySelectCallback;
import app.ui.AppUtils;
import download.PlaybackRequest;
import list.InterstitialLoader;
import model.Episode2;
import prefs.SessionManager;
import prefs.TokenPrefs;

/**
 * Details screen of one episode (the "episode" extra): its still, title and air date, and a play
 * button. Playing resolves the episode's link when it must (the quality picker of
 * QualitySelectCallback), opens embeds in the embed page and plays the rest in the in-app player.
 * The ad and reward listeners hand back to playEpisode.
 */
public class EpisodeDetailsActivity extends AppCompatActivity {

    /** Read by the dismiss and ad listeners; they act the same for every screen. */
    public static final int CODE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int UNSET_VALUE = 0;
    public static final int ZERO_CODE = 0;
    public static final int adCount = 0;
    public static final int rewardFlag = 0;
    public static final int requestCode = 0;

    /**
     * Of these, the code here reads only settingsManager, for the AdMob rewarded unit id.
     */
    public SessionManager settingsManager;
    public SessionManager appConfig;
    /** The same settings, as the player launchers take them. */
    public SessionManager settings;
    public SessionManager context;
    public SessionManager repository;
    public TokenPrefs tokenManager;

    public Episode2 episode;
    /**
     * Set by the load callback and cleared again on a failed load; loadRewardedAd skips the
     * request while it holds an ad.
     */
    public RewardedAd rewardedAd;
    /** An episode whose play waits for the handler (run by com.applovin.exoplayer2.i.n_2 18). */
    public Episode2 pendingResult;
    /**
     * Defaults to playEpisode(Episode2), so a deferred episode handed to it takes the same embed,
     * resolve or play choice as a tap.
     */
    public ResultHandler resultHandler = this::playEpisode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        i1_2.n(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.episode_details);
        // Without the extra, getParcelableExtra returns null and the lines below throw.
        episode = getIntent().getParcelableExtra("episode");
        ((TextView) findViewById(R.id.episode_details_title)).setText(episode.getEpisodeName());
        ((TextView) findViewById(R.id.episode_details_info)).setText(episode.getSerieName() + " - "
                + episode.getSeasonName() + " - " + episode.getAirDate());
        AppUtils.loadImage(this, (ImageView) findViewById(R.id.episode_details_still), episode.getStillPath());
        findViewById(R.id.episode_details_play).setOnClickListener(v -> playEpisode(episode));
        loadRewardedAd();
    }

    /** Loads an AdMob rewarded ad unless one is cached; a failed load leaves none. */
    public void loadRewardedAd() {
        if (rewardedAd == null) {
            RewardedAd.load(this, settingsManager.getSettings().getAdMobRewardedId(), new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            // Null on failure, so the next loadRewardedAd call tries again.
                            rewardedAd = null;
                        }
                    });
        }
    }

    /** Plays the episode (a rewarded ad has been watched). */
    public void openEpisode(Episode2 item) {
        playEpisode(item);
    }

    /** Plays the episode (an interstitial has been closed). */
    public void startStreaming(Episode2 item) {
        playEpisode(item);
    }

    /**
     * Plays the episode's link: an embed opens in the embed page, a link to resolve goes through
     * the resolver and the quality picker, any other plays at once.
     */
    public void playEpisode(Episode2 item) {
        // "1".equals keeps a null embed value from throwing and treats it as not an embed; the
        // embed check wins even when supported hosts is 1.
        if ("1".equals(item.getEmbed())) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", item.getLink());
            startActivity(intent);
        } else if (item.getSupportedHosts() == 1) {
            InterstitialLoader loader = new InterstitialLoader(this);
            loader.callback = new QualitySelectCallback(this, item);
            loader.load(item.getLink());
        } else {
            playStream(item, item.getLink());
        }
    }

    /** Plays the given link of the episode. */
    public void playEpisode(Episode2 item, String link) {
        // Lets a caller that already has a usable link skip the embed and resolver checks.
        playStream(item, link);
    }

    /**
     * Starts the in-app player with the given link of the episode.
     */
    public void playStream(Episode2 item, String link) {
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        // The request mixes the episode's own fields with fixed values ("1" in the fourth slot, 0
        // after premium, nulls in the unused slots) and passes the serie name twice; arguments are
        // positional, so a new field must go in its matching slot of PlaybackRequest.create.
        intent.putExtra("easyplex_media_key",
                PlaybackRequest.create(String.valueOf(item.getSerieId()), null, item.getQuality(), "1",
                        item.getSerieName(), link, item.getStillPath(), null, item.getEpisodeId(),
                        item.getSeasonName(), item.getEpisodeNumber(), String.valueOf(item.getSeasonId()),
                        item.getEpisodeName(), item.getSeasonNumber(), null, String.valueOf(item.getEpisodeId()),
                        item.getPremium(), 0, item.getImdbId(), item.getPosterPath(), item.getRecapStart(),
                        item.getRecapEnd(), item.getSerieName(), null, item.getVoteAverage(), item.getDrmType(),
                        item.getDrmLicenseUrl(), item.getDrmEnabled()));
        startActivity(intent);
    }

    /** Plays an episode whose start was put off. */
    public interface ResultHandler {
        void handle(Episode2 episode);
    }
}
