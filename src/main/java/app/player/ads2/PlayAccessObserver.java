/*
 * Decides, when a MediaItem2 arrives from a result stream, whether a link row may play it, must
 * ask the user to watch an ad, or must show a premium or no-stream dialog. Only onNext does any
 * work; completion, errors and subscription are ignored. The decision reads the sources of the
 * first episode of the first media group, the item's media type, the config's watch mode, and the
 * value p_2.b returns for the outer adapter's userPrefs.
 */
package app.player.ads2;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalmerix.R;

import org.jetbrains.annotations.NotNull;

import app.ads2.ActionClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.CloseButtonListener;
import app.ui.DialogHelper;
import model.Episode;
import media.MediaGroup;
import serie.MediaItem2;
import observers.ResultObserver;
import disposable.Disposable;

public final class PlayAccessObserver implements ResultObserver {

    public final PlayerLinksAdapter.LinkViewHolder host;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    public PlayAccessObserver(PlayerLinksAdapter.LinkViewHolder host) {
        this.host = host;
    }

    @Override
    public final void onNext(@NotNull Object item) {
        PlayerLinksAdapter.LinkViewHolder d = this.host;
        MediaItem2 item2 = (MediaItem2) item;
        // Only the first episode of the first group is checked; get(0) throws
        // IndexOutOfBoundsException if either list is empty.
        boolean isNoLink = ((Episode) ((MediaGroup) item2.getMediaGroups().get(0)).getEpisodes().get(0)).getSources().isEmpty();
        boolean hasStream = !isNoLink;
        if (hasStream) {
            // Media type 1 together with a p_2.b result of 1 reloads tokens and plays at once,
            // skipping every dialog.
            if ((item2.getMediaType() - 1 == 0) && (androidx.appcompat.app.p_2.b(d.outer.userPrefs) == 1)) {
                d.outer.prefs.loadTokens();
                d.outer.playMovie(item2);
            } else {
                int watchMode = d.outer.config.getSettings().getWatchMode();
                boolean shouldShowWatchDialog = watchMode == 1;
                PlayerLinksAdapter movies = d.outer;
                // type is true for any media type other than 1, so result is 1 for those; for
                // example, media type 0 gives result 1 and type 1 gives 0.
                boolean type = item2.getMediaType() - 1 != 0;
                int result = type ? 1 : 0;
                boolean adPrefs = androidx.appcompat.app.p_2.b(movies.userPrefs) == 0;
                // The watch-to-unlock dialog needs watch mode 1, a media type other than 1, and a
                // p_2.b result of 0.
                if (shouldShowWatchDialog && result != 0 && adPrefs) {
                    Dialog dialog = new Dialog(movies.context);
                    WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog,1, R.layout.watch_to_unlock, false));
                    CastQueueUtil.setupDialogWindow(dialog, params);

                    // -2 is Android's WRAP_CONTENT value, so the dialog window is sized to its
                    // content.
                    int size = -2;
                    params.width = size;
                    params.height = size;
                    View viewById = dialog.findViewById(R.id.view_watch_ads_to_play);
                    ActionClickListener actionListener =new  ActionClickListener(1, d, item2, dialog);
                    viewById.setOnClickListener(actionListener);
                    View goProView = dialog.findViewById(R.id.text_view_go_pro);
                    goProView.setOnClickListener(new com.stripe.android.view.j_2(11, d, dialog));

                    View closeButton = dialog.findViewById(R.id.bt_close);
                    CloseButtonListener closeListener = new CloseButtonListener(dialog, 9);
                    closeButton .setOnClickListener(closeListener);
                    dialog.show();
                    Window window3 = dialog.getWindow();
                    // The attributes are applied after show, on the window of the dialog now on
                    // screen.
                    window3.setAttributes(params);
                } else {
                    int watchMode2 = movies.config.getSettings().getWatchMode();
                    boolean operation = watchMode2 == 0;
                    boolean isMovie = item2.getMediaType() == 0;
                    // Watch mode 0 lets a media type 0 item play without any dialog.
                    if (operation && isMovie) {
                        movies.playMovie(item2);
                    } else {
                        int premiumCheck = androidx.appcompat.app.p_2.b(movies.userPrefs);
                        // Otherwise a type 0 item still plays when p_2.b returns 1. Anything else
                        // gets the premium dialog: for example, watch mode 0, type 2 and p_2.b of
                        // 1 fail the watch-dialog check, pass operation but not isMovie, and so
                        // fail requiresPremium.
                        boolean requiresPremium = (premiumCheck == 1) && (item2.getMediaType() == 0);
                        if (requiresPremium) {
                            movies.playMovie(item2);
                        } else {
                            DialogHelper.showPremiumDialog(movies.context);
                        }
                    }
                }

            }
        } else {
            // Reached when the first episode has no sources.
            DialogHelper.showNoStreamDialog(d.outer.context);
        }


    }

}
