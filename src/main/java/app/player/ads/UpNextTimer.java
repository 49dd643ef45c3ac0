/*
 * Counts down to the next episode, refreshing the up-next panel every second and deciding how to
 * start that episode when time runs out. Each tick rewrites the remaining seconds and reloads the
 * item's details and images, then hides the controller and shows the up-next views. On finish it
 * either starts the episode directly, shows a watch-to-unlock dialog, or shows a premium or
 * no-stream dialog. The choice depends on the item's premium flag, p_2.b applied to the user plan,
 * and the watch-to-unlock setting.
 */
package app.player.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.ui.listeners.CastQueueUtil;
import cast.CastMember;
import dialogs.DialogAnimator;
import app.image.ImageOptionsHolder;
import logging.AppLogger;
import serie.MediaItem2;
import app.image.CenterCropTransform;
import app.ui.DialogHelper;
import com.bumptech.glide.RequestBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class UpNextTimer extends CountDownTimer
{
    public final UpNextStarter owner;
    public final MediaItem2 item;

    public UpNextTimer(UpNextStarter owner, long millisInFuture, MediaItem2 item) {
        // Ticks every 1000 ms, matching the whole seconds shown in the text.
        super(millisInFuture, 1000);
        this.owner = owner;
        this.item = item;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onTick(long millisUntilFinished) {
        final EasyPlexMainPlayer player = owner.player;
        // Integer division truncates, so 9500 ms left shows as 9 s.
        player.binding.upNextTimerText.setText("Up Next in : " + millisUntilFinished / 1000 + " s");
        // The vote average is halved for the rating bar, so 8.4 shows as 4.2 while the text beside
        // it shows 8.4.
        player.binding.upNextRating.setRating(((float) item.getVoteAverage()) / 2);
        player.binding.upNextRatingText.setText(String.valueOf(item.getVoteAverage()));
        player.binding.upNextTitle.setText(item.getName());

        // Both the backdrop and the poster load the poster path, and both requests are issued
        // again on every tick.
        RequestBuilder<Drawable> thumbnailRequest = com.bumptech.glide.Glide.with(player.getApplicationContext()).asDrawable().load(item.getPosterPath()).fitCenter().placeholder(R.drawable.placehoder_episodes).transition(ImageOptionsHolder.defaultOptions());
        thumbnailRequest.transform(CenterCropTransform.INSTANCE).into(player.binding.upNextBackdrop);
        RequestBuilder<Drawable> posterRequest = com.bumptech.glide.Glide.with(player.getApplicationContext()).asDrawable().load(item.getPosterPath()).fitCenter().placeholder(R.drawable.placehoder_episodes);
        posterRequest.transform(CenterCropTransform.INSTANCE).transition(ImageOptionsHolder.defaultOptions()).into(player.binding.upNextPoster);

        if (item.getReleaseDate() != null) {
            // A release date parsed as yyyy-MM-dd is shown as its four-digit year. A parse failure
            // is logged and leaves the year text unchanged.
            final DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            final DateFormat year        = new SimpleDateFormat("yyyy");
            final Date       date;
            try {
                date = inputFormat.parse(item.getReleaseDate());
                player.binding.upNextYear.setText(year.format(date));
            } catch (final ParseException e) {
                final Object[] args = new Object[1];
                args[0] = Arrays.toString(e.getStackTrace());
                AppLogger.instance.log("%s", args);
            }

        } else {
            player.binding.upNextYear.setText("");
        }
        player.binding.upNextOverview.setText(item.getOverview());
        // setText replaces the text on each pass, so only the last cast member's name stays shown,
        // and an empty cast list leaves the text unchanged.
        for (final CastMember actor : item.getCastMembers()) {
            player.binding.upNextCast.setText(actor.getName());
        }
        player.binding.controllerLayout.setVisibility(View.GONE);
        player.binding.upNextLayout.setVisibility(View.VISIBLE);
        player.binding.upNextInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFinish() {
        final EasyPlexMainPlayer player = owner.player;
        final MediaItem2 itemSafe = item;

        // An item with null or empty videos never reaches the premium checks. It gets the
        // no-stream dialog unless the activity is finishing.
        if (itemSafe.getVideos() != null && !itemSafe.getVideos()
                .isEmpty()) {
            // Branches are tried in order, and the first match wins. For example, premium 0,
            // watch-to-unlock 1 and p_2.b returning 1 fails the second test (which needs 0) and
            // the third (which needs unlock 0), then plays through the fourth.
            if (itemSafe.getPremium() == 1 && androidx.appcompat.app.p_2.b(player.userPlan) == 1) {
                player.adController.loadTokens();
                EasyPlexMainPlayer.handleResolvedStreams(player, itemSafe);
            } else if (player.settingsProvider.getSettings().getWatchToUnlock() == 1 && itemSafe.getPremium() != 1 && androidx.appcompat.app.p_2.b(player.userPlan) == 0) {
                final Dialog dialog = new Dialog(player);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.watch_to_unlock);
                // Not cancelable, so the back button and taps outside the dialog do not close it.
                dialog.setCancelable(false);
                final WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0, dialog
                        .getWindow());
                CastQueueUtil.copyAttributes(dialog, lp);
                // -2 is WRAP_CONTENT, so the dialog sizes itself to its content in both
                // directions.
                lp.width = -2;
                lp.height = -2;
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new com.stripe.android.view.b_2(11, player, dialog));
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new StepUpData(player, itemSafe, dialog, 0));
                DialogAnimator.showDialog(dialog, 14, dialog.findViewById(R.id.bt_close), lp);
            } else if (player.settingsProvider.getSettings().getWatchToUnlock() == 0 && itemSafe.getPremium() == 0) {
                EasyPlexMainPlayer.handleResolvedStreams(player, itemSafe);
            } else if (androidx.appcompat.app.p_2.b(player.userPlan) == 1 && itemSafe.getPremium() == 0) {
                EasyPlexMainPlayer.handleResolvedStreams(player, itemSafe);
            } else if (!player.isFinishing()) {
                DialogHelper.showPremiumDialog(player);
            }
        } else if (!player.isFinishing()) {
            DialogHelper.showNoStreamEpisodeDialog(player);
        }
    }
}
