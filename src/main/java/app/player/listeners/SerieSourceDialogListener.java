/*
 * Routes a stream chosen in a series quality dialog whose owner is a DirectSourceListener; the
 * owner's holder gives the activity. A connected cast session sends the link to the add-to-queue
 * popup, and an external-player setting of 1 opens a bottom sheet of four player rows. Any other
 * setting launches the player with the link, cast request, ad slot and media item. Each row
 * listener is handed the chosen index and the sheet dialog, so it acts on the same stream.
 */
package app.player.listeners;

import ad.AdSlot;
import app.ads.AdSourceClickListener;
import app.ads.AdSourceOpenListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogChoiceListener;
import app.ui.listeners.DialogHelper;
import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.DirectSourceListener;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class SerieSourceDialogListener implements DialogInterface.OnClickListener {
    public final DirectSourceListener owner;
    public final AdSlot series;
    public final ArrayList streams;
    public final CastMediaRequest info;
    public final MediaItem2 season;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AdSlot series1 = series;
        ArrayList streams1 = streams;
        CastMediaRequest info1 = this.info;
        MediaItem2 season1 = this.season;
        DirectSourceListener owner1 = owner;

        final SerieDetailsActivity.PlaybackSourceObserver playbackSourceObserver = owner1.holder;
        final SerieDetailsActivity serieDetailsActivity2 =  playbackSourceObserver.activity;
        // The cast session is checked before the player setting, so while casting the
        // external-player choice is never consulted.
        if (serieDetailsActivity2.castSession != null && serieDetailsActivity2.castSession.isConnected()) {
            // which indexes the raw stream list, and the element is cast to QualityOption to read
            // its url; an index outside the list throws.
            playbackSourceObserver.showAddToQueuePopup(series1, ((QualityOption) streams1.get(which)).url);
        } else {

            final SerieDetailsActivity serieDetailsActivity3 =  playbackSourceObserver.activity;
            // Only a value of 1 builds the sheet; any other value goes to the direct launch in the
            // inner else.
            if (serieDetailsActivity3.appConfig.getSettings().getExternalPlayer() == 1) {
                final Dialog customDialog = new Dialog(serieDetailsActivity3);
                customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                customDialog.setContentView(R.layout.dialog_bottom_stream);
                // The sheet ignores back presses and taps outside it.
                customDialog.setCancelable(false);
                WindowManager.LayoutParams animationLayoutParams = androidx.lifecycle.p_2.d(0, customDialog.getWindow());
                CastQueueUtil.applyLayout(customDialog, animationLayoutParams);
                // Set after applyLayout, these values override any gravity or size that call put
                // in the params.
                animationLayoutParams.gravity = Gravity.BOTTOM;
                animationLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                animationLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlcLayout = customDialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerLayout = customDialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexLayout = customDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastLayout = customDialog.findViewById(R.id.webCast);
                webCastLayout.setOnClickListener(new DialogChoiceListener(owner1, series1, streams1, which, customDialog, 12));
                // The rows take different inputs: the vlc and mxPlayer rows get the cast request
                // but not the ad slot, the webCast row gets the ad slot but not the cast request,
                // and only the easyplex row gets all of them.
                vlcLayout.setOnClickListener(new AdSourceClickListener(owner1, streams1, which, info1, customDialog, 8));
                mxPlayerLayout.setOnClickListener(new AdSourceOpenListener(which, 6, customDialog, owner1, streams1, info1));
                easyplexLayout.setOnClickListener(
                        new SerieStreamClickListener(
                                owner1,
                                streams1,
                                which,
                                info1,
                                series1,
                                season1,
                                customDialog
                        )
                );

                // The params reach the window after show(), and the same object then goes to
                // DialogHelper's entrance animation with the close button.
                customDialog.show();
                customDialog.getWindow().setAttributes(animationLayoutParams);

                DialogHelper.animateIn(customDialog, 18, customDialog.findViewById(R.id.bt_close), animationLayoutParams);
            } else {

                // The direct launch uses the tapped stream's URL with the stored cast request, ad
                // slot and media item.
                SerieDetailsActivity.launchPlayerWithTitle(
                        playbackSourceObserver.activity,
                        ((QualityOption) streams1.get(which)).url,
                        info1,
                        series1,
                        season1
                );
            }
        }
    }

    public SerieSourceDialogListener(DirectSourceListener owner, AdSlot series, ArrayList streams, CastMediaRequest info, MediaItem2 season) {
        this.owner = owner;
        this.series = series;
        this.streams = streams;
        this.info = info;
        this.season = season;
    }
}
