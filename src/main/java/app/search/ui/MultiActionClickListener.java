/*
 * Handles a click on a quality option in a stream dialog, then hides that dialog. Each of the two
 * constructors fixes the mode: the ItemHolder one sets 0 and the StreamQualityCallback one sets 1.
 * In both modes the URL comes from items at position, and index picks the entry in the item's
 * stream list. Mode 0 passes that entry's server name to MovieListHolder.launchStream. Mode 1
 * passes the entry itself to AppUtils.openWithSource.
 */
package app.search.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.playback.StreamQualityCallback;
import quality.QualityOption;
import list.InterstitialLoader;
import serie.MediaItem2;
import prefs.SessionManager;
import app.ui.AppUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Holds an ItemHolder in mode 0 and a StreamQualityCallback in mode 1. onClick casts it back
     * according to mode.
     */
    public final InterstitialLoader.ItemActionHolder holderRef;
    public final Dialog dialog;
    /**
     * Indexes the item's stream list, not items.
     */
    public final int index;
    public final MediaItem2 item;
    public final ArrayList items;
    /**
     * Indexes items, the list of QualityOption.
     */
    public final int position;
    public final int mode;

    public MultiActionClickListener(int position, int index, Dialog dialog, MediaItem2 mediaItem, MovieListRenderer.MovieListHolder.ItemHolder holder, ArrayList arrayList) {
        this.mode = 0;
        this.holderRef = holder;
        this.item = mediaItem;
        this.items = arrayList;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    public MultiActionClickListener(StreamQualityCallback streamQualityCallback, ArrayList arrayList, int position, MediaItem2 mediaItem, int index, Dialog dialog) {
        this.mode = 1;
        this.holderRef = streamQualityCallback;
        this.items = arrayList;
        this.position = position;
        this.item = mediaItem;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                MovieListRenderer.MovieListHolder.ItemHolder itemHolder = (MovieListRenderer.MovieListHolder.ItemHolder) this.holderRef;
                // Example: with position 1 and index 0, the URL comes from items[1] and the server
                // from the item's first stream. Either index out of range throws on click.
                String url = ((QualityOption) this.items.get(this.position)).url;
                String server = this.item.getStreams().get(this.index).getServer();
                MovieListRenderer.MovieListHolder.launchStream(itemHolder.outer, this.item, url, server);
                this.dialog.hide();
                return;
            }
            default: {
                var parent = ((StreamQualityCallback) this.holderRef).parent;
                // Walks from the callback's parent up two levels to the renderer to reach its
                // context.
                Context context = parent.outer.outer.context;
                String url = ((QualityOption) this.items.get(this.position)).url;
                SessionManager sessionManager = parent.outer.outer.sessionManager;
                AppUtils.openWithSource(context, url, this.item, this.item.getStreams().get(this.index));
                this.dialog.hide();
                return;
            }
        }
    }
}
