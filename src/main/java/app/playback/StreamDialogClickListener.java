/*
 * Handles a tap in a quality list whose parent is a QualityPickerCallback, and carries an episode
 * index along with the slot and cast request. With player mode setting 1 it builds the bottom
 * player sheet and hands each row the tapped position, the list, the slot and the dialog; the
 * Easyplex row also gets the cast request and index. In any other mode it calls
 * AdsManagerCallback.playStream with the stored index and the tapped entry's URL, unlike the
 * sibling listener, which uses playQuality with index 0.
 */
package app.playback;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ads.SourceChoiceClickListener;
import app.ui.listeners.CastQueueUtil;
import listeners.DialogItemClickListener;
import app.ui.listeners.EasyplexOpenListener;
import app.ui.listeners.ButtonDismissListener;

import ad.AdSlot;
import quality.QualityOption;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;
import serie.CastMediaRequest;

import com.zalmerix.R;

import java.util.ArrayList;

public final class StreamDialogClickListener implements DialogInterface.OnClickListener {
    public final ArrayList list;
    public final AdSlot source;
    public final CastMediaRequest callback;
    /**
     * Episode index forwarded unchanged to playStream or to the Easyplex row; the tapped position
     * is kept separately as which.
     */
    public final int index;
    public final QualityPickerCallback parent;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList arrayList = list;
        AdSlot item = source;
        CastMediaRequest callback2 = callback;
        int index2 = index;
        QualityPickerCallback resultCallback = parent;
        StreamClickHandler observer = resultCallback.observer;

        // Mode is checked on every tap, so the sheet or direct play follows the current setting.
        if (observer.host.fragment.settings.getSettings().getPlayerMode() == 1) {
            Dialog dialog = new Dialog(observer.host.fragment.context);
            WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
            CastQueueUtil.copyAttributes(dialog, layoutParams);
            // Bottom gravity with match-parent width and height makes the sheet cover the window
            // from the bottom edge.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
            vlc.setOnClickListener(new SourceChoiceClickListener(which, 7, dialog, resultCallback, arrayList, item));
            mxPlayer.setOnClickListener(new DialogItemClickListener(resultCallback, arrayList, which, item, dialog, 8));
            webCast.setOnClickListener(new EasyplexOpenListener(which, 7, dialog, resultCallback, arrayList, item));
            easyplexPlayer.setOnClickListener(new QualityClickListener(resultCallback, source, callback2, index2, arrayList,which,dialog)); // easyplex qualities
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(dialog, 16));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            return;
        }
        // Example: index 3 and which 1 stream list.get(1).url as item 3.
        AdsManagerCallback.playStream(observer.host, item, callback2, index2, ((QualityOption) arrayList.get(which)).url);
    }

    /**
     * Argument order differs from field order: the parent callback comes first here but is stored
     * last.
     */
    public StreamDialogClickListener(QualityPickerCallback resultCallback, ArrayList qualities, AdSlot source2, CastMediaRequest callback2, int index2) {
        list = qualities;
        source = source2;
        callback = callback2;
        index = index2;
        parent = resultCallback;
    }
}
