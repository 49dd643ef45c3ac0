/*
 * Hands a media item's link and its ContentState to AppUtils.openWithSource, using the renderer's
 * context, and then hides the dialog that showed the entry.
 */
package app.search.ui;

import android.app.Dialog;
import android.view.View;

import serie.MediaItem2;
import content.ContentState;
import app.ui.AppUtils;

public final class ShareClickListener implements View.OnClickListener {
    public final MovieListRenderer.MovieListHolder holder;
    public final MediaItem2 item;
    public final String title;
    public final ContentState source;
    public final Dialog dialog;

    public ShareClickListener(MovieListRenderer.MovieListHolder holder, String title, MediaItem2 mediaItem, ContentState source, Dialog dialog) {
        this.holder = holder;
        this.title = title;
        this.item = mediaItem;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // title is passed where openWithSource takes the link.
        AppUtils.openWithSource(this.holder.owner.context, this.title, this.item, this.source);
        this.dialog.hide();
    }
}
