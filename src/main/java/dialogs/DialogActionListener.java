/*
 * onClick branches on kind. Kind 5 casts owner to FallbackQualityPickerCallback and sends the
 * first quality's url. Any other kind casts owner to an ItemHolder and sends the stream at index.
 * Both paths end by hiding the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.FallbackQualityPickerCallback;
import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * A row of the player sheet (dialog_bottom_stream) that hands the stream to an external player,
 * then hides the sheet. Kind 5 is the web caster row of FallbackQualityPickerCallback (the first
 * quality, as none was picked); kind 4 the VLC row of the search results' chooser, which plays the
 * item's stream at index.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList qualities;
    public final AdSlot adSlot;
    public final MediaItem2 media;
    public final int index;
    public final Dialog dialog;

    /**
     * This constructor is for kind 5. It leaves media null and index 0, so an instance built here
     * must never reach the default branch.
     */
    public DialogActionListener(Object owner, ArrayList qualities, AdSlot adSlot, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.adSlot = adSlot;
        this.media = null;
        this.index = 0;
        this.dialog = dialog;
    }

    /**
     * This constructor is for the default branch. It leaves qualities and adSlot null, so an
     * instance built here must not use kind 5.
     */
    public DialogActionListener(Object owner, MediaItem2 media, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = null;
        this.adSlot = null;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                // The Context is reached through the callback's chain of outer objects. An empty
                // qualities list throws here, before the dialog hides.
                Context context = ((FallbackQualityPickerCallback) owner).dialogHost.outer.outer.context;
                AppUtils.openExternalPlayer(context, AppUtils.WEB_VIDEO_CASTER_PACKAGE, ((QualityOption) qualities.get(0)).url, null);
                break;
            }
            default: {
                MovieListRenderer.MovieListHolder.ItemHolder callback = (MovieListRenderer.MovieListHolder.ItemHolder) owner;
                Context context = callback.outer.owner.context;
                // index must lie within the item's stream list. The item's title is passed to the
                // player together with the link.
                AppUtils.openExternalPlayer(context, AppUtils.VLC_PACKAGE, media.getStreams().get(index).getLink(), media.getTitle());
                break;
            }
        }
        dialog.hide();
    }
}
