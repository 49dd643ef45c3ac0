/*
 * Drives the player's mid-roll interstitials through a small state machine: onAdEvent hands each
 * event to the current AdState and keeps whichever state it returns. The states call loadAd and
 * showAd, and the ad library's load and show callbacks report back as AD_LOADED, AD_FAILED or
 * AD_CLOSED events. The loaded ad waits in interstitialAd between loading and showing.
 */
package admanager;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import adstate.AdEvent;
import adstate.AdState;

import adstates.AdIdleState;

import player.PlayerController;

/**
 * The player's mid-roll ads: an interstitial is loaded when the scheduler's call time is reached
 * and shown at its slot, with playback paused while it is on screen. The current state (idle,
 * loading, ready, showing) decides what each event does.
 */
public final class AdManager {
    public final EasyPlexMainPlayer player;
    /**
     * Starts idle; only onAdEvent replaces it.
     */
    public AdState state = new AdIdleState();
    /** The loaded interstitial, until it has been shown. */
    public InterstitialAd interstitialAd;
    /** Failures found before any ad call are reported from here, after the current event. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdManager(EasyPlexMainPlayer player) {
        this.player = player;
    }

    public void onAdEvent(AdEvent event) {
        // The current state may call loadAd or showAd before this assignment completes, so any
        // event sent synchronously from those calls would reach the old state; that is why their
        // early failures are posted instead.
        state = state.onAdEvent(this, event);
    }

    /** Loads the interstitial of the settings' ad unit; without one the call fails at once. */
    public void loadAd() {
        String unitId = player.settingsManager.getSettings().getAdmobInterstitialUnitId();
        if (unitId == null || unitId.isEmpty()) {
            // Posted rather than sent: the idle state is still inside this call and only becomes
            // loading afterwards, and loading is the state that turns AD_FAILED back into idle.
            handler.post(new EventTask(this, AdEvent.AD_FAILED));
            return;
        }
        InterstitialAd.load(player, unitId, new AdRequest.Builder().build(), new LoadCallback(this));
    }

    /** Pauses playback and shows the loaded interstitial. */
    public void showAd() {
        InterstitialAd ad = interstitialAd;
        // Cleared before showing so that one loaded ad is never shown twice.
        interstitialAd = null;
        if (ad == null) {
            // Posted for the same reason as in loadAd, because the showing state is set only after
            // this returns.
            handler.post(new EventTask(this, AdEvent.AD_FAILED));
            return;
        }
        ((PlayerController) player.getController()).applyPlayWhenReady(false);
        // Set before show so that a dismissal or a failure to show reaches the manager and
        // playback resumes.
        ad.setFullScreenContentCallback(new ShowCallback(this));
        ad.show(player);
    }

    /** Playback goes on where the ad interrupted it. */
    public void resumePlayback() {
        ((PlayerController) player.getController()).applyPlayWhenReady(true);
    }

    /** Hands an event to the manager after the current one has been handled. */
    public static final class EventTask implements Runnable {
        public final AdManager manager;
        public final AdEvent event;

        public EventTask(AdManager manager, AdEvent event) {
            this.manager = manager;
            this.event = event;
        }

        @Override
        public void run() {
            manager.onAdEvent(event);
        }
    }

    public static final class LoadCallback extends InterstitialAdLoadCallback {
        public final AdManager manager;

        public LoadCallback(AdManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // Stored before the event, so the ready state and a later showAd find the ad.
            manager.interstitialAd = ad;
            manager.onAdEvent(AdEvent.AD_LOADED);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            manager.onAdEvent(AdEvent.AD_FAILED);
        }
    }

    public static final class ShowCallback extends FullScreenContentCallback {
        public final AdManager manager;

        public ShowCallback(AdManager manager) {
            this.manager = manager;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            manager.onAdEvent(AdEvent.AD_CLOSED);
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            manager.onAdEvent(AdEvent.AD_FAILED);
        }
    }
}
