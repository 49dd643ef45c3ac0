/*
 * Each sheet row gets its own listener carrying the row holder, the resolved quality list, the
 * chosen index, the title and the sheet. onClick picks its action by kind and always hides the
 * dialog before it returns.
 */
package players;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;

import quality.QualityOption;

import serie.MediaItem2;

/**
 * A row of the player chooser sheet of the search results; kind picks the player. Kind 7: MX
 * Player on the chosen quality (index) of the resolved qualities, with the title's name. The sheet
 * is hidden afterwards.
 */
public final class PlayerOptionListener implements View.OnClickListener {
    public final Object holder;
    public final ArrayList qualities;
    public final int index;
    public final MediaItem2 item;
    public final Dialog dialog;
    public final int kind;

    public PlayerOptionListener(Object holder, ArrayList qualities, int index, MediaItem2 item, Dialog dialog, int kind) {
        this.holder = holder;
        this.qualities = qualities;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7: {
                // The holder must be a result item holder; its outer list holder's owner supplies
                // the context and the session manager that the playback call needs.
                MovieListRenderer renderer = ((MovieListRenderer.MovieListHolder.ItemHolder) holder).outer.owner;
                // index must lie inside qualities, e.g. index 1 of a two-entry list picks the
                // second option's url; an index outside the list throws.
                String url = ((QualityOption) qualities.get(index)).url;
                AppUtils.openStream(renderer.context, url, item, renderer.sessionManager);
                dialog.hide();
                return;
            }
            default:
                // Kinds other than 7 only close the sheet.
                dialog.hide();
                return;
        }
    }
}
