/*
 * Handles an AdMob interstitial load for an episode row. It shows the ad on the stored context,
 * which must be an EasyPlexMainPlayer. It then attaches an AdmobInterstitialCallback that wraps
 * this object, giving it the request code, context, episode and holder. Load failures are ignored,
 * so nothing further happens when no ad arrives.
 */
package app.player.ads2;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import model.Episode;

public final class InterstitialLoadCallbackWithContext extends InterstitialAdLoadCallback {
    public final EpisodeAdapter2.EpisodeViewHolder parent;
    public final Context context;
    public final Episode item;
    public final int requestCode;

    public InterstitialLoadCallbackWithContext(int requestCode, Context context, Episode item, EpisodeAdapter2.EpisodeViewHolder parent){
        this.parent = parent;
        this.context = context;
        this.item = item;
        this.requestCode = requestCode;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        interstitialAd.show((EasyPlexMainPlayer) context);
        // This object is passed whole, so the full-screen callback reaches every field through it.
        interstitialAd.setFullScreenContentCallback(new AdmobInterstitialCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
