/*
 * Decides what a tap on an episode row does: with no sources it shows a no-stream dialog, and
 * otherwise it plays the episode, offers a watch-ads-to-unlock dialog or shows the premium dialog.
 * The choice uses the premium value of the player controller's current media, not the episode's
 * own. It combines that value with the ad settings' watchAdsToUnlock and with p_2.b applied to the
 * owner's adSettings, and the first matching branch wins.
 */
package app.player.ads2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.ads.ActionClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.TextUtil;
import model.Episode;
import player.PlayerController;
import app.ui.DialogHelper;

public final class UnlockClickListener implements View.OnClickListener {

    public final EpisodeAdapter.EpisodeViewHolder parentAdapter;
    public final Episode item;
    public final int            position;

    public UnlockClickListener(EpisodeAdapter.EpisodeViewHolder parentAdapter, Episode item, int position) {
        this.parentAdapter = parentAdapter;
        this.item          = item;
        this.position      = position;
    }

    @Override
    public void onClick(View v) {
        if (item.getSources().isEmpty()) {
            DialogHelper.showNoStreamDialog(parentAdapter.owner.context);
        } else if (((PlayerController) ((EasyPlexMainPlayer) parentAdapter.owner.context).getPlayerController()).getPremium() == 1 && androidx.appcompat.app.p_2.b(parentAdapter.owner.adSettings) == 1) {
            parentAdapter.owner.playerSettings.loadTokens();
            parentAdapter.playEpisode(item, position, parentAdapter.owner.context);
        } else if (parentAdapter.owner.adConfig.getSettings().getWatchAdsToUnlock() == 1 && ((PlayerController) ((EasyPlexMainPlayer) parentAdapter.owner.context).getPlayerController()).getPremium() != 1 && androidx.appcompat.app.p_2.b(parentAdapter.owner.adSettings) == 0) {
            // Reached when ads unlock non-premium media and p_2.b gives 0: premium 0,
            // watchAdsToUnlock 1 and p_2.b 0 land here, while the same values with p_2.b 1 play
            // through a later branch.
            Context ctx = parentAdapter.owner.context;
            Dialog d = androidx.activity.h_2.a(ctx, 1, R.layout.watch_to_unlock, false);
            WindowManager.LayoutParams wlp = androidx.lifecycle.p_2.d(0, d.getWindow());
            CastQueueUtil.copyDialogAttributes(d, wlp);
            // -2 is WRAP_CONTENT, so the dialog sizes to its layout.
            wlp.width = -2; wlp.height = -2;
            // Watching an ad goes to ActionClickListener with the row, item, position and dialog;
            // the go-pro text goes to DispatchClickListener with the dialog.
            d.findViewById(R.id.view_watch_ads_to_play)
                    .setOnClickListener(new ActionClickListener(parentAdapter, ctx, item, position, d));
            d.findViewById(R.id.text_view_go_pro)
                    .setOnClickListener(new DispatchClickListener(12, ctx, d));
            TextUtil.showWithCloseButton(d, 11, d.findViewById(R.id.bt_close), wlp);
        } else if (parentAdapter.owner.adConfig.getSettings().getWatchAdsToUnlock() == 0 && ((PlayerController) ((EasyPlexMainPlayer) parentAdapter.owner.context).getPlayerController()).getPremium() == 0) {
            // Free media with ads-to-unlock off plays at once.
            parentAdapter.playEpisode(item, position, parentAdapter.owner.context);
        } else if (androidx.appcompat.app.p_2.b(parentAdapter.owner.adSettings) == 1 && ((PlayerController) ((EasyPlexMainPlayer) parentAdapter.owner.context).getPlayerController()).getPremium() == 0) {
            parentAdapter.playEpisode(item, position, parentAdapter.owner.context);
        } else {
            // Every other mix, such as premium 1 with p_2.b 0, ends at the premium dialog.
            DialogHelper.showPremiumDialog(parentAdapter.owner.context);
        }
    }
}
