// Stand-in for Google Mobile Ads' RewardedAd: no network, nothing drawn. A load succeeds at once
// (AdRequest.noFill makes it fail); a show reports shown, then the reward, then dismissed, posted on
// the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAds;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    protected RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
        FullScreenAds.post(() -> {
            if (AdRequest.noFill) {
                callback.onAdFailedToLoad(FullScreenAds.noFillError());
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Reports shown, reward and dismissed in one posted step with no onAdImpression; the reward is
     * always amount 1 of type "reward", where the real ad grants its configured reward.
     */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        FullScreenAds.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (listener != null) listener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            });
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
