/*
 * Opens a media item's stream when a dialog entry is clicked, then hides that dialog. The mode
 * given at construction decides how the untyped holder and payload are cast. Mode 0 takes a
 * MovieListHolder and a String URL and hands the renderer's session manager to
 * AppUtils.openStream. Every other mode takes an ItemHolder and a list of quality options and
 * hands the stored ContentState to AppUtils.openWithSource.
 */
package app.search.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;

import quality.QualityOption;
import serie.MediaItem2;
import prefs.SessionManager;
import content.ContentState;
import app.ui.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final MediaItem2 item;
    /**
     * A String URL in mode 0 and an ArrayList of QualityOption in any other mode; onClick casts it
     * by mode, so a mismatch throws ClassCastException on click.
     */
    public final Serializable payload;
    public final int mode;
    public final Object holder;
    public final ContentState source;

    public ActionClickListener(Object holder, Serializable payload, MediaItem2 mediaItem, ContentState source, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.payload = payload;
        this.item = mediaItem;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MovieListRenderer.MovieListHolder movieListHolder;
        switch (this.mode) {
            case 0:
                movieListHolder = (MovieListRenderer.MovieListHolder) this.holder;
                String streamUrl = (String) this.payload;
                MovieListRenderer movieListRenderer = movieListHolder.owner;
                AppUtils.openStream(movieListRenderer.context, streamUrl, this.item, movieListRenderer.sessionManager);
                this.dialog.hide();
                return;
            default:
                MovieListRenderer.MovieListHolder movieListHolder2 = ((MovieListRenderer.MovieListHolder.ItemHolder) this.holder).outer;
                Context context = movieListHolder2.owner.context;
                // Only the first option is read. With options [hd, sd] the hd URL opens, and an
                // empty list throws IndexOutOfBoundsException.
                String url = ((QualityOption) ((ArrayList) this.payload).get(0)).url;
                SessionManager sessionManager = movieListHolder2.owner.sessionManager;
                AppUtils.openWithSource(context, url, this.item, this.source);
                this.dialog.hide();
                return;
        }
    }
}
