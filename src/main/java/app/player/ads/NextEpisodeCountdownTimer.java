/*
 * Drives the up-next panel: it ticks once per second to refresh the countdown text and fill in
 * details of the episode at index 1 of the slot's list, then starts that episode when time runs
 * out. PlayerVisibilityClickListener cancels it through player.countDownTimer, which stops
 * onFinish from firing.
 */
package app.player.ads;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RatingBar;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.image.CenterCropTransform;
import app.ui.AppUtils;
import com.bumptech.glide.RequestBuilder;
import model.Episode;
import player.PlayerController;
import ad.AdSlot;
import app.image.ImageOptionsHolder;

public final class NextEpisodeCountdownTimer extends CountDownTimer {
    public final EasyPlexMainPlayer player;
    /**
     * Episode list source; every tick reads element 1, so the list needs at least two entries or
     * get(1) throws.
     */
    public final AdSlot data;

    @Override
    public final void onFinish() {
        AdSlot slot = data;
        EasyPlexMainPlayer player = this.player;
        // Plays the episode at index 1 of the slot.
        EasyPlexMainPlayer.playAnimeEpisodeChecked(player, slot, 1);
        // Whatever timer the player stores is cancelled and cleared, so a later dismiss click
        // finds nothing to cancel.
        CountDownTimer timer = player.countDownTimer;
        if (timer != null) {
            timer.cancel();
            player.countDownTimer = null;
        }
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onTick(long millisUntilFinished) {
        EasyPlexMainPlayer player = this.player;
        // Integer division floors the seconds, e.g. 4500 ms left shows "Up Next in : 4 s".
        player.binding.upNextTimerText.setText("Up Next in : " + (millisUntilFinished / 1000) + " s");
        player.binding.seasonsText.setText("Seasons: " + ((PlayerController) player.getController()).getStreamToken());

        RatingBar bar = player.binding.ratingBar;
        AdSlot slot = data;
        // The rating string is parsed and halved for the bar, e.g. "8.4" gives 4.2. A null or
        // non-numeric rating shows 0.
        bar.setRating(AppUtils.parseRating(((Episode) slot.getEpisodes().get(1)).getRating()) / 2.0F);
        player.binding.ratingText.setText(String.valueOf(((Episode) slot.getEpisodes().get(1)).getRating()));
        player.binding.overviewText.setText(((Episode) slot.getEpisodes().get(1)).getOverview());

        // Both image loads use the same URL, placeholder and center-crop transform; only this one
        // also applies the shared request options, and the two target the image and cover views.
        RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(player.getApplicationContext()).asBitmap().load(((Episode) slot.getEpisodes().get(1)).getImageUrl()).centerCrop().placeholder(R.drawable.placehoder_episodes);
        CenterCropTransform transform = CenterCropTransform.DEFAULT;
        request.transform(transform).apply(ImageOptionsHolder.getRequestOptions()).into(player.binding.nextEpisodeImage);

        com.bumptech.glide.Glide.with(player.getApplicationContext()).asBitmap().load(((Episode) slot.getEpisodes().get(1)).getImageUrl()).centerCrop().placeholder(R.drawable.placehoder_episodes).transform(transform).into(player.binding.nextEpisodeCover);

        player.binding.nextEpisodeTitle.setText("EP" + ((Episode) slot.getEpisodes().get(1)).getEpisodeNumber() + " : " + ((Episode) slot.getEpisodes().get(1)).getName());
        // Placeholders are hidden and the content shown on every tick, so the panel switches to
        // real details on the first tick.
        player.binding.upNextPlaceholder.setVisibility(View.GONE);
        player.binding.upNextPlaceholderText.setVisibility(View.GONE);
        player.binding.upNextContent.setVisibility(View.VISIBLE);
        player.binding.upNextDetails.setVisibility(View.VISIBLE);
    }

    public NextEpisodeCountdownTimer(EasyPlexMainPlayer player, long millisInFuture, AdSlot data) {
        // The countdown interval is fixed at 1000 ms, matching the per-second text.
        super(millisInFuture, 1000);
        this.player = player;
        this.data = data;
    }
}
