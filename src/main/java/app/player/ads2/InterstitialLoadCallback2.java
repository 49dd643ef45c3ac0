package app.player.ads2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import model.Episode;

/**
 * Callback class for handling ad loading events.
 * Shows the interstitial as soon as it is loaded.
 */
public final class InterstitialLoadCallback2 extends InterstitialAdLoadCallback {

    // Context used for displaying the ad.
    public final Context context;
    // Current media item being displayed.
    public final Episode media;
    // Handler for managing ad lifecycle events.
    public final EpisodeAdapter.EpisodeViewHolder adHandler;
    /**
     * Passed through to the full-screen callback unchanged.
     */
    public final int adType;

    /**
     * Constructor initializes all required fields.
     */
    public InterstitialLoadCallback2(
            int adType, Context context, Episode media,
            EpisodeAdapter.EpisodeViewHolder adHandler
    ) {
        super();
        this.adHandler = adHandler;
        this.context = context;
        this.media = media;
        this.adType = adType;
    }

    /**
     * Shows the loaded ad and listens for its full-screen events.
     */
    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is shown as soon as it loads. The context must be EasyPlexMainPlayer, or the cast
        // throws.
        interstitialAd.show((EasyPlexMainPlayer) context);
        // Full-screen events for this ad are handled by AdMobFullScreenCallback2, which is given
        // this object.
        interstitialAd.setFullScreenContentCallback(new AdMobFullScreenCallback2(this));
    }

    /**
     * Load failures are ignored.
     */
    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
