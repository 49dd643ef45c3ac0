/*
 * When AdMob reports an earned reward, plays the episode through the dialog's action handler: the
 * type serie goes to playSerie with the position, any other type to playMedia.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import model.Episode2;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final PlaybackActions.PlaybackActionHandler dialogContext;

    public final String type;

    public final Episode2 owner;

    public final int position;


    public RewardEarnedListener(int position, Episode2 owner, PlaybackActions.PlaybackActionHandler dialogContext, String type) {

        this.dialogContext = dialogContext;
        this.type = type;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        final PlaybackActions.PlaybackActionHandler host = dialogContext;

        // type must be non-null because equals is called on it, and the match is exact and
        // case-sensitive.
        if (type.equals("serie")) {

            host.playSerie(owner, position);
        } else {

            host.playMedia(owner);
        }
    }
}
