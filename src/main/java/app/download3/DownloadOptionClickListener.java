/*
 * Starts playback in the app's player from a player sheet row. For kind 3, onClick casts owner to
 * the details screen's source observer and passes its activity, the request, the stream slot and
 * the series to SerieDetailsActivity.launchPlayer, then hides the dialog. Other kinds leave the
 * click unhandled.
 */
package app.download3;

import android.app.Dialog;
import android.view.View;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import ad.AdSlot;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * Click listener of a player sheet's row that plays in the app's player; kind picks the screen.
 */
public final class DownloadOptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object request;
    public final Object streams;
    public final Object media;
    public final Dialog dialog;
    public final int kind;

    public DownloadOptionClickListener(Object owner, Object request, Object streams, Object media, Dialog dialog, int kind) {
        this.owner = owner;
        this.request = request;
        this.streams = streams;
        this.media = media;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // A series episode picked on the details screen: the app's player starts with the
                // request, the episode's streams and the series.
                SerieDetailsActivity.PlaybackSourceObserver observer = (SerieDetailsActivity.PlaybackSourceObserver) owner;
                SerieDetailsActivity.launchPlayer(observer.activity, (CastMediaRequest) request, (AdSlot) streams, (MediaItem2) media);
                // The dialog is hidden rather than dismissed, so it stays attached to its window
                // and can be shown again.
                dialog.hide();
                return;
            }
            default:
                return;
        }
    }
}
