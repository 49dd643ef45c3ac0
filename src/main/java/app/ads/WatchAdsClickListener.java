/*
 * Runs the rewarded-ad unlock for one episode row. On click it loads a RewardedAd with the unit id
 * from the adapter's ad settings, and the load callback either shows the ad or shows a toast.
 * Playback goes to the holder's playEpisode only from the reward callback, so closing the ad
 * before the reward is earned plays nothing.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.player.ads2.EpisodeAdapter2;
import model.Episode;

/**
 * "Watch an ad to unlock" of the player's episode list: a rewarded ad is loaded and shown; once
 * its reward is earned the episode plays. The unlock sheet closes either way; a failed load only
 * tells the user.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final EpisodeAdapter2.EpisodeViewHolder holder;
    public final Context context;
    public final Episode episode;
    public final int position;
    public final Dialog dialog;

    public WatchAdsClickListener(EpisodeAdapter2.EpisodeViewHolder holder, Context context, Episode episode, int position, Dialog dialog) {
        this.holder = holder;
        this.context = context;
        this.episode = episode;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String unitId = holder.adapter.adConfig.getSettings().getAdUnitIdRewarded();
        RewardedAd.load(context, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The cast assumes the listener was built with an Activity as its context, because
                // show needs one. This callback runs after onClick has returned, so the dialog is
                // already gone when the ad appears.
                rewardedAd.show((Activity) context, rewardItem -> holder.playEpisode(episode, position, context));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            }
        });
        // This runs right after the asynchronous load is requested and before either callback
        // fires.
        dialog.dismiss();
    }
}
