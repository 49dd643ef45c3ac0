/*
 * Opens the quality option at position through AppUtils.openStreamAlt and then hides the dialog.
 * The context and session manager come from the renderer that owns the item holder's outer list
 * holder.
 */
package app.search.ui;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import quality.QualityOption;
import serie.MediaItem2;
import content.ContentState;
import app.ui.AppUtils;

public final class StreamOpenAltClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ArrayList items;
    public final int index;
    public final MediaItem2 item;
    public final MovieListRenderer.MovieListHolder.ItemHolder holder;
    public final int position;

    public StreamOpenAltClickListener(int position, int index, Dialog dialog, MediaItem2 mediaItem, MovieListRenderer.MovieListHolder.ItemHolder holder, ArrayList arrayList) {
        this.holder = holder;
        this.items = arrayList;
        this.position = position;
        this.item = mediaItem;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MovieListRenderer.MovieListHolder movieListHolder = this.holder.outer;
        // Throws on click if index is outside the item's stream list, although only the option URL
        // is passed on.
        ContentState stream = this.item.getStreams().get(this.index);
        // Example: position 2 opens items[2]'s URL. A position outside items throws
        // IndexOutOfBoundsException.
        AppUtils.openStreamAlt(movieListHolder.owner.context, ((QualityOption) this.items.get(this.position)).url, this.item, movieListHolder.owner.sessionManager);
        this.dialog.hide();
    }
}
