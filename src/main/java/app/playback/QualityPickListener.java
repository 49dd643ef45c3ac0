/*
 * Turns a tap in the quality list that StreamQualityCallback shows into playback that starts at a
 * given position. The tapped which selects an entry of streams, and the route is decided at tap
 * time. A connected CastSession casts the entry's url. External player mode 1 opens a bottom sheet
 * whose rows capture which and, for most rows, position. Any other mode calls playMovieStream with
 * that url at position. The constructor sets the fields once, and they are passed on to the
 * sheet's row listeners.
 */
package app.playback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

import app.search.ui.MultiActionClickListener;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.ConfirmClickListener;
import app.ui.listeners.DialogListenerUtil;
import serie.CastMediaRequest;
import serie.MediaItem2;
import quality.QualityOption;

public final class QualityPickListener implements DialogInterface.OnClickListener {
    public final StreamQualityCallback outer;
    public final CastSession session;
    public final ArrayList streams;
    public final MediaItem2 movie;
    public final int position;
    public final CastMediaRequest item;

    @Override
    @SuppressWarnings("all")
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        final StreamQualityCallback onGranted = this.outer;
        final ArrayList streams = this.streams;
        final CastSession session = this.session;
        final MediaItem2 movie = this.movie;
        final int position = this.position;
        final CastMediaRequest item = this.item;
        // Every branch below uses the callback taken from outer.owner.outer.
        final AdsManager.AdsManagerCallback callback = onGranted.owner.outer;
        // Casting takes priority: when a session is connected, the player setting is never read.
        if (session != null && session.isConnected()) {
            AdsManager.AdsManagerCallback.castItem(callback, session, ((QualityOption) streams.get(which)).url, movie);
        } else if (callback.outer.settingsManager.getSettings().getExternalPlayerMode() == 1) {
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
            // The first two rows also receive position. The webCast row's listener receives which
            // but no position.
            linearLayout.setOnClickListener(new MultiActionClickListener(onGranted, streams, which, movie, position, dialog));
            linearLayout2.setOnClickListener(new ConfirmClickListener(onGranted, streams, which, movie, position, dialog, 2));
            linearLayout4.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(which, 12, dialog, onGranted, streams, movie));
            // The easyplexPlayer row plays the tapped entry at position and then hides the sheet.
            linearLayout3.setOnClickListener(new IndexedPlayAndDismissListener(onGranted, movie, position, item, streams, which, dialog));
            // Attributes are set after show(), so the bottom placement and full size apply to the
            // shown window.
            dialog.show();
            dialog.getWindow().setAttributes(attributes);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 16));
            dialog.show();
            dialog.getWindow().setAttributes(attributes);
        } else {
            // For which = 1 and any position p, this plays streams.get(1).url from p.
            AdsManager.AdsManagerCallback.playMovieStream(callback, movie, position, item, (((QualityOption) streams.get(which)).url));
        }
    }

    public QualityPickListener(StreamQualityCallback ensureDownloadForQueue, CastSession castSession, ArrayList arrayList, MediaItem2 mediaItem2, int i, CastMediaRequest StreamLauncherItem) {
        this.outer = ensureDownloadForQueue;
        this.session = castSession;
        this.streams = arrayList;
        this.movie = mediaItem2;
        this.position = i;
        this.item = StreamLauncherItem;
    }
}
