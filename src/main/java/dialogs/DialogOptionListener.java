/*
 * Sends one stream url to an outside player app and then hides the sheet. kind picks the owner's
 * type, the target package and which quality is sent. Kinds 3 and 4 reach the Context through the
 * picker callback's dialogHost chain, and the default branch reaches it through the search item
 * holder.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.FallbackQualityPickerCallback;
import app.playback.QualityPickerCallback;
import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * A row of the player sheet (dialog_bottom_stream) that hands the stream to an external player,
 * then hides the sheet. The kind says which picker built the sheet and which player the row is:
 * 3 is the web caster row of QualityPickerCallback, 4 the MX Player row of
 * FallbackQualityPickerCallback (both play the first quality, as no quality was picked), and 5 the
 * web caster row of the search results' chooser (the quality picked at index).
 */
public final class DialogOptionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList qualities;
    public final AdSlot adSlot;
    public final MediaItem2 media;
    public final int index;
    public final Dialog dialog;

    /**
     * This constructor is for kinds 3 and 4, which read only qualities.get(0). It leaves media
     * null, so an instance built here must not take the default branch.
     */
    public DialogOptionListener(Object owner, ArrayList qualities, AdSlot adSlot, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.adSlot = adSlot;
        this.media = null;
        this.index = 0;
        this.dialog = dialog;
    }

    /**
     * This constructor is for the default branch, which reads the quality at index and the media
     * title, so both must be set.
     */
    public DialogOptionListener(Object owner, ArrayList qualities, int index, MediaItem2 media, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.adSlot = null;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                Context context = ((QualityPickerCallback) owner).dialogHost.outer.outer.context;
                // Only the url is sent here, with no title, and qualities must not be empty.
                AppUtils.openExternalPlayer(context, AppUtils.WEB_VIDEO_CASTER_PACKAGE, ((QualityOption) qualities.get(0)).url, null);
                break;
            }
            case 4: {
                Context context = ((FallbackQualityPickerCallback) owner).dialogHost.outer.outer.context;
                AppUtils.openExternalPlayer(context, AppUtils.MX_PLAYER_PACKAGE, ((QualityOption) qualities.get(0)).url, null);
                break;
            }
            default: {
                MovieListRenderer.MovieListHolder.ItemHolder callback = (MovieListRenderer.MovieListHolder.ItemHolder) owner;
                Context context = callback.outer.owner.context;
                // Unlike kinds 3 and 4, this branch sends the media title along with the url, and
                // index must lie within qualities.
                AppUtils.openExternalPlayer(context, AppUtils.WEB_VIDEO_CASTER_PACKAGE, ((QualityOption) qualities.get(index)).url, media.getTitle());
                break;
            }
        }
        // The sheet hides after every branch. An exception above leaves it open.
        dialog.hide();
    }
}
