/*
 * Handles the click that unlocks the up-next movie with a rewarded ad. It closes the unlock
 * dialog, then loads an AdMob rewarded ad with the unit id from the player's settings and shows it
 * as soon as it loads. When the user earns the reward, the item plays through
 * EasyPlexMainPlayer.handleResolvedStreams.
 */
package app.player.ads;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

/**
 * The player's watch-to-unlock button (kind 0: the up-next movie): the unlock dialog closes, a
 * rewarded ad of the settings' AdMob unit is loaded and shown, and once the reward is earned the
 * movie plays.
 */
public final class StepUpData implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final MediaItem2 item;
    public final Dialog dialog;
    public final int kind;

    public StepUpData(EasyPlexMainPlayer player, MediaItem2 item, Dialog dialog, int kind) {
        this.player = player;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so the dialog is gone while the ad loads.
        dialog.dismiss();
        RewardedAd.load(player, player.settingsManager.getSettings().getAdmobRewardUnitId(), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // Only the earned-reward callback plays the movie; closing the ad before
                        // the reward plays nothing.
                        ad.show(player, reward -> EasyPlexMainPlayer.handleResolvedStreams(player, item));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load plays nothing and only shows this message.
                        Toast.makeText(player, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
