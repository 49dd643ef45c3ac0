/*
 * Up-next countdown shown before the next series episode plays. Each one-second tick refreshes the
 * overlay with the remaining seconds and the rating, title, label and images of the episode at
 * index, and makes the up-next controls visible; when time runs out, onFinish asks the player to
 * play that episode. PlayerEpisodeObserver creates and starts the timer and stores it on the
 * player, where a click handler can cancel it before it finishes.
 */
package app.player.ads;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import ad.AdSlot;
import app.image.CenterCropTransform;
import app.image.ImageOptionsHolder;
import com.bumptech.glide.RequestBuilder;
import player.PlayerController;

public final class UpNextCountDownTimer extends CountDownTimer {
    /**
     * Position in episodes of the episode to show and then play; it is read on every tick, so it
     * must be in range.
     */
    public final int index;
    public final AdSlot episodes;
    public final PlayerEpisodeObserver parent;

    public UpNextCountDownTimer(PlayerEpisodeObserver parent, long millisInFuture, AdSlot episodes, int index) {
        // Ticks every 1000 ms over the caller's total; at 9500 ms left the text reads "Up Next in
        // : 9 s" because of integer division.
        super(millisInFuture, 1000);
        this.parent = parent;
        this.episodes = episodes;
        this.index = index;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onTick(long millisUntilFinished) {
        PlayerEpisodeObserver observer = parent;
        observer.player.binding.upNextCountdownText.setText("Up Next in : " + millisUntilFinished / 1000 + "" + " s");
        EasyPlexMainPlayer player = observer.player;
        // The seasons line shows the controller's stream token.
        player.binding.seasonsText.setText("Seasons: " + ((PlayerController) player.getController()).getStreamToken());

        AdSlot episodes = this.episodes;
        int offset = this.index;

        // refresh is called on an episode whose title is null, before the title is shown further
        // down.
        if (episodes.getEpisodes().get(offset).getTitle() == null) {
            episodes.getEpisodes().get(offset).refresh();
        }

        if (episodes.getEpisodes().get(offset).getRating() != null) {
            // The rating string is parsed and halved for the bar, so "8.4" shows 4.2; the text
            // keeps the raw string, and a non-numeric rating throws NumberFormatException.
            player.binding.ratingBar.setRating(Float.parseFloat(episodes.getEpisodes().get(offset).getRating()) / 2);
            player.binding.ratingText.setText(String.valueOf(episodes.getEpisodes().get(offset).getRating()));
        } else {
            // A null rating shows 0 on both the bar and the text.
            player.binding.ratingBar.setRating(Float.parseFloat(String.valueOf(0)) / 2);
            player.binding.ratingText.setText(String.valueOf(0));
        }

        player.binding.episodeTitleText.setText(episodes.getEpisodes().get(offset).getTitle());
        String posterUrl = episodes.getEpisodes().get(offset).getStillUrl();

        // Only a non-null, non-empty still URL is loaded; otherwise both images use the session's
        // fallback poster.
        if (posterUrl != null && !posterUrl.isEmpty()) {
            RequestBuilder<Bitmap> bitmapRequest = com.bumptech.glide.Glide.with(player.getApplicationContext())
                    .asBitmap()
                    .load(episodes.getEpisodes().get(offset).getStillUrl())
                    .centerCrop()
                    .placeholder(R.drawable.placehoder_episodes);

            // One transform instance serves both requests; only the poster request gets the
            // placeholder and the shared request options.
            CenterCropTransform transform = CenterCropTransform.INSTANCE;
            bitmapRequest.transform(transform)
                    .apply(ImageOptionsHolder.getRequestOptions())
                    .into(player.binding.posterImage);

            com.bumptech.glide.Glide.with(player.getApplicationContext())
                    .asBitmap()
                    .load(episodes.getEpisodes().get(offset).getStillUrl())
                    .centerCrop()
                    .transform(transform)
                    .into(player.binding.backdropImage);
        } else {
            // Same two-image layout as above, loaded from the session's fallback poster.
            RequestBuilder<Bitmap> fallbackRequest = com.bumptech.glide.Glide.with(player.getApplicationContext())
                    .asBitmap()
                    .load(player.sessionProvider.getSession().getFallbackPosterUri())
                    .centerCrop()
                    .placeholder(R.drawable.placehoder_episodes);

            CenterCropTransform transform = CenterCropTransform.INSTANCE;
            fallbackRequest.transform(transform)
                    .apply(ImageOptionsHolder.getRequestOptions())
                    .into(player.binding.posterImage);

            com.bumptech.glide.Glide.with(player.getApplicationContext())
                    .asBitmap()
                    .load(player.sessionProvider.getSession().getFallbackPosterUri())
                    .centerCrop()
                    .transform(transform)
                    .into(player.binding.backdropImage);
        }

        // Episode number 3 named Pilot gives "EP3 : Pilot".
        player.binding.episodeLabelText.setText(
                "EP" + episodes.getEpisodes().get(offset).getEpisodeNumber() + " : "
                        + episodes.getEpisodes().get(offset).getName());

        // Repeated on every tick, these keep the up-next controls shown and the info panel and
        // loading indicator hidden for the whole countdown.
        player.binding.infoPanel.setVisibility(View.GONE);
        player.binding.loadingIndicator.setVisibility(View.GONE);
        player.binding.controlsContainer.setVisibility(View.VISIBLE);
        player.binding.upNextContainer.setVisibility(View.VISIBLE);
    }


    @Override public final void onFinish() {
        // Plays the episode at index from the same list the ticks showed; cancelling the timer
        // before it finishes prevents this call.
        EasyPlexMainPlayer.playSeriesEpisodeChecked(this.parent.player, this.episodes, this.index);
    }
}
