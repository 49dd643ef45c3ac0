/*
 * Opens the player for one stream when the easyplex row of the stream sheet is tapped. The owner's
 * holder gives the activity, and the stored index picks a QualityOption from the list for its URL.
 * The cast request, ad slot and media item go along to launchPlayerWithTitle, and the dialog is
 * then hidden.
 */
package app.player.listeners;

import ad.AdSlot;
import com.zalmerix.ui.seriedetails.DirectSourceListener;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public final class SerieStreamClickListener implements View.OnClickListener {
    public final DirectSourceListener owner;
    public final ArrayList episodes;
    public final int index;
    public final CastMediaRequest info;
    public final AdSlot series;
    public final MediaItem2 season;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        final DirectSourceListener captchaLoadCallback = owner;
        final Dialog dialog =  this.dialog;
        // hide() runs after the launch call, so the dialog is hidden rather than dismissed; an
        // index out of range throws first and leaves the dialog visible.
        SerieDetailsActivity.launchPlayerWithTitle(captchaLoadCallback.holder.activity, ((QualityOption) episodes.get(index)).url, info, series, season);
        dialog.hide();
    }

    public SerieStreamClickListener(final DirectSourceListener captchaLoadCallback, final ArrayList linksHome, final int position, final CastMediaRequest castMediaRequest, final AdSlot series, final MediaItem2 linkHome_i, final Dialog customDialog) {
        this.owner = captchaLoadCallback;
        this.episodes = linksHome;
        this.index = position;
        this.info = castMediaRequest;
        this.series = series;
        this.season = linkHome_i;
        this.dialog = customDialog;
    }
}
