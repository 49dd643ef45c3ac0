/*
 * Holds at most one loaded rewarded ad for an activity and puts it in front of a play action.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * The rewarded-ad step in front of a play: with an AdMob rewarded ad loaded, the ad is shown and
 * the play runs once the reward is earned; without one the play runs at once.
 */
public final class RewardedAdController {
    public final Activity activity;
    public RewardedAd rewardedAd;

    public RewardedAdController(Activity activity, RewardedAd rewardedAd) {
        this.activity = activity;
        this.rewardedAd = rewardedAd;
    }

    public void showThen(Runnable play) {
        RewardedAd ad = this.rewardedAd;
        if (ad == null) {
            play.run();
            return;
        }
        // An ad is shown once.
        this.rewardedAd = null;
        // The play runs only from the reward callback, so if the ad closes before the reward is
        // earned the play never runs.
        ad.show(activity, rewardItem -> play.run());
    }
}
