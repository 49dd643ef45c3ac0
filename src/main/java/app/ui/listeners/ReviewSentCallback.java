/*
 * Observes the result of sending a review from AnimeDetailsActivity. Each result dismisses the
 * review dialog, shows a confirmation toast and reloads the reviewed anime's details before
 * refreshing the activity's views. Errors only show their message.
 */
package app.ui.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;

import disposable.Disposable;
import org.jetbrains.annotations.NotNull;
import observers.ResultObserver;
import serie.MediaItem2;

public final class ReviewSentCallback implements ResultObserver {
        public final Dialog dialog;
        public final MediaItem2 anime;
        public final AnimeDetailsActivity activity;

        public ReviewSentCallback(AnimeDetailsActivity activity, Dialog dialog, MediaItem2 anime) {
            this.activity = activity;
            this.dialog = dialog;
            this.anime = anime;
        }

        @Override
        public void onSubscribe(@NotNull Disposable d) {
            // Do nothing.
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onNext(@NotNull Object status) {
            dialog.dismiss();
            Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
            // The details are requested again by the anime's id, so the refreshed views can
            // reflect the newly sent review.
            activity.animeViewModel.loadDetails(anime.getId());
            activity.refreshViews();
        }

        @Override
        public void onComplete() {
            // Do nothing.
        }

        @Override
        public void onError(@NotNull Throwable e) {
            // On failure the dialog is not dismissed and no reload or refresh takes place.
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
