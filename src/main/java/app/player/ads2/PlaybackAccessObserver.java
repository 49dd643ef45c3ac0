/*
 * Decides from a fetched media item whether a movie row plays it at once, offers an ad-to-unlock
 * dialog, or shows the premium dialog. onNext casts the result to MediaItem2 and checks the first
 * group's first episode for sources. It then branches on the media type, the value p_2.b returns
 * for the adapter's preferences, and the config setting getWatchAdsToUnlock. Playback always goes
 * through the holder's bind. The unlock dialog routes its buttons to AdActionListener and
 * DispatchClickListener. Subscription, completion and errors are ignored.
 */
package app.player.ads2;

import android.app.Dialog;
import android.view.WindowManager;

import app.download3.AdActionListener;
import app.ui.listeners.DialogCloseHelper;
import app.ui.listeners.DialogLayouts;
import app.ui.listeners.DispatchClickListener;
import app.ui.DialogHelper;

import com.zalmerix.R;

import java.util.List;

import serie.MediaItem2;
import observers.ResultObserver;

import org.jetbrains.annotations.NotNull;

import disposable.Disposable;

public final class PlaybackAccessObserver implements ResultObserver {

    public final MovieListAdapter2.MovieViewHolder parent;
    public final MediaItem2 item;

    public PlaybackAccessObserver(MovieListAdapter2.MovieViewHolder parent, MediaItem2 item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object result) {
        MediaItem2 media = (MediaItem2)result;
        // Needs at least one group holding at least one episode; otherwise get(0) throws
        // IndexOutOfBoundsException.
        List sources = media.getGroups().get(0).getEpisodes().get(0).getSources();
        // A null source list falls through to the later branches. Only a non-null empty list shows
        // the no-stream dialog.
        if ((sources != null) && (media.getGroups().get(0).getEpisodes().get(0).getSources().isEmpty())) {
            DialogHelper.showNoStreamDialog(parent.adapter.context);
        } else if ((media.getMediaType() == 1) && (androidx.appcompat.app.p_2.b(parent.adapter.preferences) == 1)) {
            // Tokens are reloaded from the local store before binding on this path only.
            parent.adapter.localStore.loadTokens();
            parent.bind(media);
        } else {
            int watchAdsToUnlock = parent.adapter.config.getSettings().getWatchAdsToUnlock();
            MovieListAdapter2 adapter = parent.adapter;
            // The media type is read from the constructor's item here, while every other branch
            // reads it from the fetched result.
            if ((watchAdsToUnlock == 1) && (item.getMediaType() != 1) && (androidx.appcompat.app.p_2.b(adapter.preferences) == 0)) {
                Dialog dialog = new Dialog(adapter.context);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.watch_to_unlock, false));
                DialogLayouts.copyAttributes(dialog, layoutParams);
                // Setting WRAP_CONTENT after the attributes are copied sizes the dialog to its
                // content.
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdActionListener(1, parent, media, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DispatchClickListener(13, parent, dialog));
                DialogCloseHelper.showWithClose(dialog, 12, dialog.findViewById(R.id.bt_close), layoutParams);
            } else if (adapter.config.getSettings().getWatchAdsToUnlock() == 0 && media.getMediaType() == 0){
                parent.bind(media);
            } else if (androidx.appcompat.app.p_2.b(adapter.preferences) == 1 && media.getMediaType() == 0){
                parent.bind(media);
            } else {
                // Example: setting 0, type 1 and flag 0 fails every earlier test, so it reaches
                // this premium dialog.
                DialogHelper.showPremiumDialog(adapter.context);
            }
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable error) {
    }
}
