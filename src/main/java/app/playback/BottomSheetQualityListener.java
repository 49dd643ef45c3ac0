/*
 * Turns a tap in the quality list built by QualityLoadCallback into playback. The tapped index
 * picks a QualityOption from streams. The route is decided at tap time, not when the list was
 * built: a connected CastSession sends the entry's url to AdsManagerCallback.castItem, an external
 * player mode of 1 opens a bottom sheet of player rows, and any other mode calls playMovieStream
 * from position 0. The constructor sets all five fields once, and they are handed on to the
 * listeners that the sheet creates.
 */
package app.playback;

import app.ui.listeners.ChoiceDialogClickListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

import app.ads.ActionClickListener;
import app.ui.listeners.DialogCloseBinder;
import app.ui.listeners.DialogListenerUtil;
import serie.CastMediaRequest;
import serie.MediaItem2;
import quality.QualityOption;

public final class BottomSheetQualityListener implements DialogInterface.OnClickListener {
    public final QualityLoadCallback outer;
    public final CastSession session;
    public final ArrayList streams;
    public final MediaItem2 movie;
    public final CastMediaRequest item;

    @Override
    @SuppressWarnings("all")
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final QualityLoadCallback onGranted = this.outer;
        final ArrayList streams = this.streams;
        final CastSession session = this.session;
        final MediaItem2 movie = this.movie;
        final CastMediaRequest item = this.item;
        // The AdsManagerCallback is reached through outer.owner.outer, and every branch below
        // passes it on or reads settings and context through it.
        final AdsManager.AdsManagerCallback callback = onGranted.owner.outer;
        // Casting is checked first, so a connected session wins over the external player setting.
        // which is the list position the dialog reports. With three labels, tapping the third
        // gives which = 2, and the code reads streams.get(2).
        if (session != null && session.isConnected()) {
            AdsManager.AdsManagerCallback.castItem(callback, session, ((QualityOption) streams.get(which)).url, movie);
        } else if (callback.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
            // Each row of the sheet gets its own listener holding which, the dialog, outer,
            // streams and movie, so the quality chosen earlier reaches whichever row is tapped.
            final Dialog dialog = new Dialog(callback.outer.context);
            WindowManager.LayoutParams attributes = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
            DialogListenerUtil.prepareLayoutParams(dialog, attributes);
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            final LinearLayout linearLayout = dialog.findViewById(R.id.vlc);
            final LinearLayout linearLayout2 = dialog.findViewById(R.id.mxPlayer);
            final LinearLayout linearLayout3 = dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout linearLayout4 = dialog.findViewById(R.id.webCast);
            linearLayout.setOnClickListener(new ChoiceDialogClickListener(which, 6, dialog, onGranted, streams, movie));
            linearLayout2.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(which, 13, dialog, onGranted, streams, movie));
            linearLayout4.setOnClickListener(new ActionClickListener(onGranted, streams, which, movie, dialog, 11));
            // Only the easyplexPlayer row also receives item. Its listener plays the chosen entry
            // from position 0 and then hides the sheet.
            linearLayout3.setOnClickListener(new PlayAndHideListener(onGranted, movie, item, streams, which, dialog));
            // Attributes are set on the window after show(), so the bottom gravity and the full
            // width and height apply to the window as shown.
            dialog.show();
            dialog.getWindow().setAttributes(attributes);
            DialogCloseBinder.bindCloseButton(dialog, 21, dialog.findViewById(R.id.bt_close), attributes);
        } else {
            // Playback starts at position 0 with the url of the tapped entry.
            AdsManager.AdsManagerCallback.playMovieStream(callback, movie, 0, item, (((QualityOption) streams.get(which)).url));
        }
    }

    public BottomSheetQualityListener(QualityLoadCallback ensureDownloadForQueue, CastSession castSession, ArrayList arrayList, MediaItem2 mediaItem2, CastMediaRequest StreamLauncherItem) {
        this.outer = ensureDownloadForQueue;
        this.session = castSession;
        this.streams = arrayList;
        this.movie = mediaItem2;
        this.item = StreamLauncherItem;
    }
}
