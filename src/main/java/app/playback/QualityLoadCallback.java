/*
 * Receives the list of stream qualities loaded for a movie and turns it into playback with no
 * start position. When several qualities come back, it shows a titled, cancelable list whose taps
 * go to BottomSheetQualityListener. With one quality it acts at once: a connected CastSession gets
 * entry 0 through castItem, external player mode 1 opens a bottom sheet of player rows, and any
 * other mode plays entry 0 at position 0. Both outcomes run on owner's AdsManagerCallback and its
 * context, and a load failure shows an "Error" toast.
 */
package app.playback;

import app.ui.listeners.DismissDialogClickListener2;

import android.app.Dialog;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

import app.ui.choice.ChoiceClickListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogListenerUtil;
import app.ui.listeners.MultiActionClickListener;
import app.download3.CastIntentDialogListener;
import list.InterstitialLoader;
import serie.MediaItem2;
import quality.QualityOption;

/**
 * owner supplies the callback chain, read as owner.outer and owner.outer.outer, and the item
 * forwarded to play calls. session and movie are fixed for each load.
 */
public final class QualityLoadCallback implements InterstitialLoader.ItemActionHolder {
    public final AdsManager.AdsManagerCallback.StreamLauncherItem owner;
    public final CastSession session;
    public final MediaItem2 movie;

    @Override
    @SuppressWarnings("all")
    public final void onSuccess(final ArrayList<QualityOption> qualities, final boolean multipleQualities) {
        final QualityLoadCallback onGranted = this;
        final AdsManager.AdsManagerCallback.StreamLauncherItem flags = owner;
        final CastSession session = this.session;
        final MediaItem2 movie = this.movie;
        // The flag, not the list size, picks the branch, so a one-entry list flagged as multiple
        // still shows a one-row picker.
        if (multipleQualities) {
            if (qualities != null) {
                // Labels are copied in list order, so the dialog's which index lines up with
                // qualities. With four entries, tapping the last gives which = 3 and the url of
                // qualities.get(3).
                final CharSequence[] charSequenceArr = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    charSequenceArr[i] = qualities.get(i).quality;
                }
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(flags.outer.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(flags.outer.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener gets this callback, the session and the full list. It checks
                // casting and the player setting again when the tap happens, not now.
                builder.setItems(charSequenceArr, new BottomSheetQualityListener(onGranted, session, qualities, movie, owner.item));
                builder.show();
            } else {
                // A null list in the multi-quality case shows only a short "NULL" toast and plays
                // nothing.
                Toast.makeText(flags.outer.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This path reads qualities.get(0) directly, so it expects a non-null list with at
            // least one entry.
            final CastSession castSession = session;
            if (castSession != null && castSession.isConnected()) {
                AdsManager.AdsManagerCallback.castItem(onGranted.owner.outer, castSession, (qualities.get(0).url), movie);
            } else {
                int playerMode = onGranted.owner.outer.outer.settingsManager.getSettings().getExternalPlayerMode();
                final AdsManager.AdsManagerCallback callback = onGranted.owner.outer;
                if (playerMode == 1) {
                    final Dialog dialog = new Dialog(callback.outer.context);
                    WindowManager.LayoutParams attributes = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogListenerUtil.prepareLayoutParams(dialog, attributes);
                    attributes.gravity = Gravity.BOTTOM;
                    attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                    final LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    final LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    // Each row listener receives the whole list and the dialog. Only the
                    // easyplexPlayer row also gets owner.item.
                    vlc.setOnClickListener(new ChoiceClickListener(onGranted, qualities, movie, dialog, 8));
                    mxPlayer.setOnClickListener(new MultiActionClickListener(onGranted, qualities, movie, dialog, 10));
                    webCast.setOnClickListener(new DialogClickListener(onGranted, qualities, movie, dialog, 10));
                    easyplexPlayer.setOnClickListener(new CastIntentDialogListener(onGranted, movie, owner.item, qualities, dialog, 2));
                    // Attributes are written to the window after show(), so the bottom gravity and
                    // full size apply to the window as shown.
                    dialog.show();
                    dialog.getWindow().setAttributes(attributes);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 13));
                    dialog.show();
                    dialog.getWindow().setAttributes(attributes);
                } else {
                    // With no connected cast session and an external mode other than 1, entry 0
                    // plays at once from position 0.
                    AdsManager.AdsManagerCallback.playMovieStream(callback, movie, 0, owner.item, qualities.get(0).url);
                }
            }
        }
    }

    @Override
    public final void onError() {
        // A load failure is reported only by this toast, and nothing is retried.
        Toast.makeText(owner.outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public QualityLoadCallback(AdsManager.AdsManagerCallback.StreamLauncherItem flags, CastSession castSession, MediaItem2 movie) {
        this.owner = flags;
        this.session = castSession;
        this.movie = movie;
    }
}
