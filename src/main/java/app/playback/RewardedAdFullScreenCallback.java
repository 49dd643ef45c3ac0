package app.playback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import playback.PlayerFragment;
import playback.PlayerFragment.PlayerHost;

/**
 * Clears the fragment's AdMob rewarded ad after it is shown or fails to show, since a RewardedAd
 * is shown only once.
 */
public final class RewardedAdFullScreenCallback extends FullScreenContentCallback {
    public final PlayerHost host;

    public RewardedAdFullScreenCallback(final PlayerHost host) {
        this.host = host;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A failure to show clears the ad without loading a new one.
        host.this$0.rewardedAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        final PlayerHost host = this.host;
        PlayerFragment playerFragment = host.this$0;
        // After dismissal a new ad for the configured unit is requested. RewardedAdLoader stores
        // it once it loads.
        playerFragment.rewardedAd = null;
        final AdRequest adRequest = new AdRequest.Builder().build();
        final String adUnitId = playerFragment.settingsManager.getSettings().getAdUnitIdRewarded();
        final RewardedAdLoader callback = new RewardedAdLoader(host);
        RewardedAd.load(playerFragment.context, adUnitId, adRequest, callback);
    }
}
