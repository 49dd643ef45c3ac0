/*
 * Decides what a movie row does once the title's details arrive. onNext tests its branches in
 * order. A title with no streams shows the no-stream dialog, and some combinations of access type
 * and user state play at once. Unlock mode 1 opens a watch-to-unlock dialog whose buttons lead to
 * an ad or the pro offer, and every other case shows the premium dialog. Errors also show the
 * no-stream dialog.
 */
package app.player.ads2;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalmerix.R;

import org.jetbrains.annotations.NotNull;

import app.download3.AdActionListener;
import app.ui.DialogHelper;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.TextUtil;
import disposable.Disposable;
import observers.ResultObserver;
import serie.MediaItem2;

public final class WatchToUnlockSubscriber implements ResultObserver {
    public final MovieListAdapter.MovieViewHolder holder;

    public WatchToUnlockSubscriber(MovieListAdapter.MovieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(Object t) {
        final MediaItem2 mediaItem2 = (MediaItem2) t;

        // Tested first, so playMovie never receives an empty state list from this subscriber.
        if (mediaItem2.getStates().isEmpty()) {
            DialogHelper.showNoStreamDialog(holder.adapter.context);
        } else if ((mediaItem2.getAccessType() == 1) && (androidx.appcompat.app.p_2.b(holder.adapter.userPrefs) == 1)) {
            holder.adapter.adCounter.loadTokens();
            MovieListAdapter.playMovie(holder.adapter, mediaItem2);

        } else if ((holder.adapter.appSettings.getSettings().getUnlockMode() == 1) && (mediaItem2.getAccessType() != 1) && (androidx.appcompat.app.p_2.b(holder.adapter.userPrefs) == 0)) {
            final Dialog dialog = new Dialog(holder.adapter.context);
            final WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.watch_to_unlock, false));

            CastQueueUtil.applyDialogParams(dialog, layoutParams);
            // Set after applyDialogParams, so wrap_content is the size left in the params the
            // dialog uses.
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdActionListener(
                    2, holder, mediaItem2, dialog));

            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(
                    14
                    , holder, dialog));

            TextUtil.setDialogButton(dialog, 13, dialog.findViewById(R.id.bt_close), layoutParams);
        } else if ((holder.adapter.appSettings.getSettings().getUnlockMode() == 0) && (mediaItem2.getAccessType() == 0)) {
            MovieListAdapter.playMovie(holder.adapter, mediaItem2);
        } else if ((androidx.appcompat.app.p_2.b(holder.adapter.userPrefs) == 1) && (mediaItem2.getAccessType() == 0)) {
            MovieListAdapter.playMovie(holder.adapter, mediaItem2);
        } else {
            // Reached, for example, by access type 2 in unlock mode 0, since none of the branches
            // above matches that pair.
            DialogHelper.showPremiumDialog(holder.adapter.context);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed lookup is reported the same way as a title with no streams.
        DialogHelper.showNoStreamDialog(holder.adapter.context);
    }

    @Override
    public void onComplete() {

    }
}
