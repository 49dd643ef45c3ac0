/*
 * Handles picking a stream in a series quality dialog and routes the chosen link to one of three
 * outputs. With a connected cast session the link goes to the add-to-queue popup. Otherwise, when
 * the external-player setting is 1, a bottom sheet of four player rows is built, each row listener
 * getting the owner, ad slot, stream list, chosen index and dialog. With any other setting the
 * player opens directly with the link. The owner's holder supplies the activity in each case.
 */
package app.player.listeners;

import ad.AdSlot;
import dialogs.DialogAnimator;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.EasyplexOpenListener;
import app.ui.listeners.WebCastClickListener;
import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.QualityPickerListener;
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

public final class SerieSourceClickListener implements DialogInterface.OnClickListener {
    public final QualityPickerListener owner;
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
        QualityPickerListener owner1 = owner;
        final SerieDetailsActivity.PlaybackSourceObserver playbackSourceObserver =  owner1.holder;
        final SerieDetailsActivity serieDetailsActivity2 =  playbackSourceObserver.activity;
        // Casting is checked first, so a connected session sends the link to the queue popup even
        // when an external player is configured.
        if (serieDetailsActivity2.castSession != null && serieDetailsActivity2.castSession.isConnected()) {
            // which is the position tapped in the dialog and indexes the stream list; the raw list
            // element is cast to QualityOption to read its url.
            playbackSourceObserver.showAddToQueuePopup(series1, ((QualityOption) streams1.get(which)).url);
            return;
        }

        final SerieDetailsActivity serieDetailsActivity3 =  playbackSourceObserver.activity;
        // A setting value of 1 shows the player sheet; every other value falls through to
        // launchPlayerWithTitle at the end.
        if (serieDetailsActivity3.appConfig.getSettings().getExternalPlayer() == 1) {

            final Dialog customDialog = new Dialog(serieDetailsActivity3);
            customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.dialog_bottom_stream);
            // The sheet ignores back presses and taps outside it.
            customDialog.setCancelable(false);
            WindowManager.LayoutParams animationLayoutParams = androidx.lifecycle.p_2.d(0, customDialog.getWindow());
            CastQueueUtil.applyLayout(customDialog, animationLayoutParams);
            // These values are set after applyLayout, so they override anything it set for
            // gravity, width or height.
            animationLayoutParams.gravity = Gravity.BOTTOM;
            animationLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            animationLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlcLayout = customDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayerLayout = customDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexLayout = customDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastLayout = customDialog.findViewById(R.id.webCast);
            webCastLayout.setOnClickListener(new WebCastClickListener(owner1, series1, streams1, which, customDialog, 7));
            vlcLayout.setOnClickListener(new EasyplexOpenListener(owner1, series1, streams1, which, customDialog));
            mxPlayerLayout.setOnClickListener(new ActionClickListener(owner1, series1, streams1, which, customDialog));
            // Only the easyplex row gets the cast request and media item, which
            // EpisodeSourceClickListener needs to open the player before hiding this dialog.
            easyplexLayout.setOnClickListener(
                    new EpisodeSourceClickListener(
                            owner1,
                            streams1,
                            which,
                            info1,
                            series1,
                            season1,
                            customDialog
                    )
            );

            // The window params are set after show() and then passed to the entrance animation
            // together with the close button.
            customDialog.show();
            customDialog.getWindow().setAttributes(animationLayoutParams);
            DialogAnimator.animateIn(customDialog, 20, customDialog.findViewById(R.id.bt_close), animationLayoutParams);
            return;
        }
        // The direct launch uses the same URL lookup as the cast path, so an index outside the
        // list throws in either path.
        SerieDetailsActivity.launchPlayerWithTitle(
                playbackSourceObserver.activity,
                ((QualityOption) streams1.get(which)).url,
                info1,
                series1,
                season1
        );
    }

    public SerieSourceClickListener(final QualityPickerListener playbackSourceObserver, final AdSlot series, final ArrayList linksHome, final CastMediaRequest castMediaRequest, final MediaItem2 linkHome_i) {
        this.owner = playbackSourceObserver;
        this.series = series;
        this.streams = linksHome;
        this.info = castMediaRequest;
        this.season = linkHome_i;
    }
}
