/*
 * Handles a tap on one row of the quality list that StreamResultCallback shows, where the tapped
 * position indexes the same list of QualityOption entries. If the stored player mode setting is 1,
 * it opens a bottom sheet of player rows. Each row gets the tapped position, the dialog, the
 * parent callback, the list and the slot, so it can act on the same choice. In any other mode it
 * plays the chosen entry's URL at once through AdsManagerCallback.playQuality with index 0.
 */
package app.playback;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.ChoiceDialogClickListener;
import app.ui.listeners.CloseButtonListener;
import ad.AdSlot;
import quality.QualityOption;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;
import serie.CastMediaRequest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zalmerix.R;

import java.util.ArrayList;

public final class QualityClickListener2 implements DialogInterface.OnClickListener {
    public final StreamResultCallback parent;
    /**
     * Raw list of QualityOption entries; which from the dialog indexes into it, so it must hold
     * the entries whose labels were shown.
     */
    public final ArrayList list;
    public final AdSlot source;
    public final CastMediaRequest callback;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StreamResultCallback resultCallback = parent;
        StreamClickHandler observer = resultCallback.observer;
        // Player mode is read from settings at tap time, not when the list was built, so a change
        // in between takes effect.
        if (observer.host.fragment.settings.getSettings().getPlayerMode() == 1) {
            Dialog dialog = new Dialog(observer.host.fragment.context);
            WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
            CastQueueUtil.copyAttributes(dialog, layoutParams);
            // The sheet is pinned to the bottom and stretched to fill the window both ways.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
            vlc.setOnClickListener(new ActionClickListener(which, 8, dialog, resultCallback, list, source));
            mxPlayer.setOnClickListener(new ChoiceDialogClickListener(which, 7, dialog, resultCallback, list, source));
            webCast.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogChoiceClickListener(which, 14, dialog, resultCallback, list, source));
            easyplexPlayer.setOnClickListener(new StreamItemClickListener(resultCallback, source, callback, list, which, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 17));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return;
        }
        // Direct path: the tapped entry's URL plays with index 0, e.g. which=2 plays
        // list.get(2).url.
        AdsManagerCallback.playQuality(observer.host, source, callback, 0, ((QualityOption) list.get(which)).url);
    }

    public QualityClickListener2(StreamResultCallback resultCallback, ArrayList qualities, AdSlot item, CastMediaRequest request) {
        parent = resultCallback;
        list = qualities;
        source = item;
        callback = request;
    }
}
