/*
 * Handles a tap on one player row in the stream bottom sheet. It reads the URL of the chosen
 * quality option from the list at the stored index and opens the player through the series details
 * activity with the cast request, ad slot and media item. It then hides the dialog. All inputs are
 * fixed by the constructor when the sheet is built.
 */
package app.player.listeners;

import ad.AdSlot;
import com.zalmerix.ui.seriedetails.QualityPickerListener;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

public final class EpisodeSourceClickListener implements View.OnClickListener {
    public final QualityPickerListener owner;
    public final ArrayList episodes;
    public final int index;
    public final CastMediaRequest info;
    public final AdSlot series;
    public final MediaItem2 season;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        final QualityPickerListener captchaLoadCallback = owner;
        final Dialog dialog =  this.dialog;

        // The list is raw, so each element is cast to QualityOption; an index outside the list
        // throws before the dialog is hidden, leaving it on screen.
        SerieDetailsActivity.launchPlayerWithTitle(captchaLoadCallback.holder.activity, ((QualityOption) episodes.get(index)).url, info, series, season);
        dialog.hide();
    }

    public EpisodeSourceClickListener(final QualityPickerListener captchaLoadCallback, final ArrayList links, final int position, final CastMediaRequest castMedia, final AdSlot series, final MediaItem2 link_i, final Dialog customDialog) {
        this.owner = captchaLoadCallback;
        this.episodes = links;
        this.index = position;
        this.info = castMedia;
        this.series = series;
        this.season = link_i;
        this.dialog = customDialog;
    }
}
