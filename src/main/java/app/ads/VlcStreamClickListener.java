/*
 * Handles a click on a result's player sheet by passing one quality's URL, the media title and
 * AppUtils.VLC_PACKAGE to AppUtils.openExternalPlayer, then hiding the sheet. Every input is
 * captured in the constructor and read only when the click arrives.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import content.ContentState;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * The VLC row of a search result's player sheet: the picked quality's link opens in VLC under the
 * title's name, with the headers the list set for the chosen source, and the sheet hides.
 */
public final class VlcStreamClickListener implements View.OnClickListener {
    public final MovieListRenderer.MovieListHolder.ItemHolder holder;
    public final ArrayList qualities;
    public final int position;
    public final MediaItem2 media;
    public final ContentState source;
    public final Dialog dialog;

    public VlcStreamClickListener(MovieListRenderer.MovieListHolder.ItemHolder holder, ArrayList qualities, int position,
                                  MediaItem2 media, ContentState source, Dialog dialog) {
        this.holder = holder;
        this.qualities = qualities;
        this.position = position;
        this.media = media;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The context is reached through the holder's outer renderer's owner. qualities is a raw
        // list, so the entry at position is cast to QualityOption; a position outside the list
        // throws before the sheet is hidden.
        AppUtils.openExternalPlayer(holder.outer.owner.context, AppUtils.VLC_PACKAGE,
                ((QualityOption) qualities.get(position)).url, media.getTitle());
        // hide() only makes the dialog invisible and does not dismiss it, so the same Dialog
        // object can be shown again later.
        dialog.hide();
    }
}
