/*
 * Receives the qualities resolved for dialogHost.request and turns them into playback. When
 * isOptional is true, it lists the quality names in a chooser and passes the pick to a
 * StreamPickClickListener. Otherwise it reads the external-player setting and either shows a
 * bottom sheet of player rows or plays the first quality at once through
 * AdsManagerCallback.startStream. The chooser listener and the rows all receive this object, so
 * they reach the host through its fields.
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

import dialogs.DialogActionListener;
import ad.AdSlot;
import app.download3.CastDialogListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogClickListener2;
import dialogs.DialogOptionListener;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;
import quality.QualityOption;
import list.InterstitialLoader;
import app.player.listeners.StreamPickClickListener;

/**
 * Quality picker for the request held in dialogHost.request. Every stream it starts uses type 0.
 */
public final class FallbackQualityPickerCallback implements InterstitialLoader.ItemActionHolder {
    public final StreamClickHandler dialogHost;
    public final AdSlot adSlot;
    /** dialogHost, under the name the player-sheet rows read it by. */
    public final StreamClickHandler parent;

    public FallbackQualityPickerCallback(final StreamClickHandler dialogHost, final AdSlot adSlot) {
        this.dialogHost = dialogHost;
        this.adSlot = adSlot;
        this.parent = dialogHost;
    }

    @Override
    public final void onSuccess(final ArrayList<QualityOption> qualities, final boolean isOptional) {
        // Local copy of the slot, passed unchanged to every listener built below.
        AdSlot adSlot = this.adSlot;
        if (isOptional) {
            // A null list with isOptional true only shows a "NULL" toast, and no dialog opens.
            if (qualities != null) {
                // Labels keep list order, so chooser row i is qualities.get(i). For example, three
                // qualities give rows 0 to 2.
                final CharSequence[] items = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); ++i)
                    items[i] = ((QualityOption) qualities.get(i)).quality;
                final androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder
                                (this.dialogHost.outer.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(this.dialogHost.outer.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The chooser listener is given request, so the chosen quality plays for that same
                // request.
                final StreamPickClickListener streamPickClickListener =
                        new StreamPickClickListener(this, qualities,
                                adSlot, this.dialogHost.request);
                builder.setItems(items, streamPickClickListener);
                builder.show();
            } else {
                Toast.makeText(this.dialogHost.outer.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            final int externalPlayer = this.dialogHost.outer.outer.settingsManager.getSettings().getEnableExternalPlayer();
            // Only the value 1 shows the player sheet; any other value plays the first quality
            // directly.
            if (externalPlayer == 1) {
                final Dialog dialog = new Dialog(this.dialogHost.outer.outer.context);
                final WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.copyWindowAttributes(dialog, layoutParams);
                // The sheet sits at the bottom and fills the width and height once these
                // parameters are set on the window below.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                final LinearLayout vlc = dialog.findViewById(R.id.vlc);
                final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                final LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                final LinearLayout webCast = dialog.findViewById(R.id.webCast);

                // Every row gets the full list, the slot and the dialog; the trailing ints differ
                // per row and are passed on as they are.
                vlc.setOnClickListener(new DialogClickListener2(this, qualities, adSlot, dialog, 10));
                mxPlayer.setOnClickListener(new DialogOptionListener(this,
                        qualities, adSlot, dialog, 4));
                webCast.setOnClickListener(new DialogActionListener(this,
                        qualities, adSlot, dialog, 5));
                // Only this option receives request, so it alone carries the request through to the
                // player.
                easyplexPlayer.setOnClickListener(new CastDialogListener(this,
                        adSlot, this.dialogHost.request, qualities,
                        dialog, 3));
                // The adjusted parameters are applied only after the dialog is showing.
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                com.google.android.exoplayer2.a_2.g(dialog, 22, dialog.findViewById(R.id.bt_close), layoutParams);
            } else {
                // Without the sheet, the first quality is used. An empty list makes get(0) throw.
                final String sUrl = qualities.get(0).url;
                AdsManagerCallback.startStream(this.dialogHost.outer, adSlot, this.dialogHost.request, 0, sUrl);
            }
        }
    }

    @Override
    public final void onError() {
        // A failed resolve only shows an "Error" toast, and nothing plays.
        Toast.makeText(this.dialogHost.outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
