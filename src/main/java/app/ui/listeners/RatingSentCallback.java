/*
 * Observes the result of sending a rating from AnimeDetailsActivity. On a result it closes the
 * rating dialog, confirms with a toast and reloads the details of the rated anime. On an error it
 * toasts the exception message.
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

public final class RatingSentCallback implements ResultObserver {
    public final Dialog dialog;
    public final MediaItem2 anime;
    public final AnimeDetailsActivity activity;

    public RatingSentCallback(AnimeDetailsActivity activity, Dialog dialog, MediaItem2 anime) {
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
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
        // Reloading by the anime's id before refreshViews asks the view model for the updated
        // details of the same anime.
        activity.animeViewModel.loadDetails(anime.getId());
        activity.refreshViews();
    }

    @Override
    public void onComplete() {
        // Do nothing.
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // On an error the dialog stays open and nothing is reloaded.
        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
