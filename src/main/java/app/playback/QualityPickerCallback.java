/*
 * Turns the qualities resolved for a stored request into playback with a stored stream type. When
 * several are found, a chooser lists the quality names and forwards the pick to
 * QualityChoiceListener. Otherwise the external-player setting decides between a bottom sheet of
 * player rows and an immediate start of the first quality through AdsManagerCallback.startStream.
 * Only the chooser and the easyplexPlayer row receive request and type; the other rows get the
 * list, slot and dialog.
 */
package app.playback;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalmerix.R;

import java.util.ArrayList;

import ad.AdSlot;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.ChoiceDialogClickListener2;
import app.ui.listeners.DialogClickListener2;
import app.ui.listeners.DialogDismissClickListener;
import app.ads.QualityChoiceListener;
import dialogs.DialogOptionListener;
import serie.CastMediaRequest;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;
import quality.QualityOption;
import list.InterstitialLoader;
import app.playback.StreamDialogClickListener;

public final class QualityPickerCallback implements InterstitialLoader.ItemActionHolder {
    public final StreamClickHandler dialogHost;
    public final AdSlot adSlot;
    /**
     * The request and type used by every start made from this picker, whether direct or through
     * QualityChoiceListener and QualityClickListener.
     */
    public final CastMediaRequest request;
    public final int type;
    /** dialogHost, under the name the quality list reads it by. */
    public final StreamClickHandler observer;

    public QualityPickerCallback(
            final StreamClickHandler dialogHost,
            final AdSlot adSlot,
            final CastMediaRequest request,
            final int type) {
        this.dialogHost = dialogHost;
        this.adSlot = adSlot;
        this.request = request;
        this.type = type;
        this.observer = dialogHost;
    }

    /**
     * Handles the resolved qualities: lets the user pick one when several were found,
     * otherwise offers the external players or plays the first one.
     *
     * @param qualities the qualities
     * @param optional  whether several qualities are available to choose from
     */
    @Override
    public final void onSuccess(final ArrayList<QualityOption> qualities, final boolean optional) {
        if (optional) {
            // A null list only shows a "NULL" toast.
            if (qualities != null) {
                // Row i of the chooser is qualities.get(i), so the picked index maps straight back
                // to its quality.
                final CharSequence[] items = new CharSequence[qualities.size()];
                for (int index = 0; index < qualities.size(); index++)
                    items[index] = ((QualityOption) qualities.get(index)).quality;
                final androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder
                                (dialogHost.outer.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(dialogHost.outer.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new QualityChoiceListener(this, qualities,
                        adSlot,
                        request, type));
                builder.show();
            } else
                Toast.makeText(dialogHost.outer.outer.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // Read on each onSuccess call, so a settings change applies to the next resolve.
            final int externalPlayer =
                    dialogHost.outer.outer.settingsManager.getSettings().getEnableExternalPlayer();
            // Only the value 1 shows the sheet. For example, a value of 0 plays the first quality
            // at once, and an empty list makes that get(0) throw.
            if (externalPlayer == 1) {
                final Dialog dialog = new Dialog(dialogHost.outer.outer.context);
                final WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.copyWindowAttributes(dialog, layoutParams);
                // The sheet is pinned to the bottom and fills the width and height once the
                // parameters are applied after show.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                final LinearLayout vlc = dialog.findViewById(R.id.vlc);
                final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                final LinearLayout easyPlayer = dialog.findViewById(R.id.easyplexPlayer);
                final LinearLayout webPlayer = dialog.findViewById(R.id.webCast);
                vlc.setOnClickListener(new ChoiceDialogClickListener2(this,
                        qualities, adSlot, dialog, 3));
                mxPlayer.setOnClickListener(new DialogClickListener2(this,
                        qualities, adSlot, dialog, 9));
                webPlayer.setOnClickListener(new DialogOptionListener(this,
                        qualities, adSlot, dialog, 3));
                // Position 0 ties this row to the first quality, played with the stored request
                // and type.
                easyPlayer.setOnClickListener(
                        new QualityClickListener(this, adSlot, request, type, qualities, 0, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button gets its own listener holding the dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new DialogDismissClickListener(dialog, 15));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            } else
                AdsManagerCallback.startStream(dialogHost.outer, adSlot, request, type,
                        ((QualityOption) qualities.get(0)).url);
        }
    }

    @Override
    public final void onError() {
        // A failed resolve only shows an "Error" toast, and nothing plays.
        Toast.makeText(dialogHost.outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
