/*
 * Receives the stream qualities loaded for a movie and turns them into playback from a given
 * position with a given item. A multiple-quality result shows a titled, cancelable list whose taps
 * go to QualityPickListener. A single result acts at once: a connected CastSession casts entry 0,
 * external player mode 1 opens a bottom sheet whose four rows each get a listener, and any other
 * mode plays entry 0 at position. A load failure shows an "Error" toast through owner's context.
 */
package app.playback;

import android.app.Dialog;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.ItemDialogClickListener;
import app.ui.listeners.DialogChoiceListener;
import app.ui.listeners.DialogCloseHelper;
import app.ui.listeners.DialogListenerUtil;
import app.ui.listeners.MultiActionClickListener;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

import list.InterstitialLoader;
import serie.CastMediaRequest;
import serie.MediaItem2;
import quality.QualityOption;

/**
 * Unlike QualityLoadCallback, it carries its own position and item. These replace the fixed 0 and
 * owner.item in the play calls and in the quality picker.
 */
public final class StreamQualityCallback implements InterstitialLoader.ItemActionHolder {
    public final AdsManager.AdsManagerCallback.StreamLauncherItem owner;
    public final CastSession session;
    public final MediaItem2 movie;
    public final int position;
    public final CastMediaRequest item;
    /** owner, under the names the player-sheet rows read it by. */
    public final AdsManager.AdsManagerCallback.StreamLauncherItem observer;
    public final AdsManager.AdsManagerCallback.StreamLauncherItem parent;

    @Override
    @SuppressWarnings("all")
    public final void onSuccess(final ArrayList<QualityOption> qualities, final boolean multipleQualities) {
        final StreamQualityCallback onGranted = this;
        final AdsManager.AdsManagerCallback.StreamLauncherItem flags = owner;
        final CastSession session = this.session;
        final MediaItem2 movie = this.movie;
        final int position = this.position;
        final CastMediaRequest item = this.item;
        // multipleQualities alone picks the branch, so a one-entry list flagged as multiple still
        // gets a picker.
        if (multipleQualities) {
            if (qualities != null) {
                // Labels keep list order, so the picker's which indexes qualities directly. With
                // two entries, tapping the first gives which = 0 and qualities.get(0).
                final CharSequence[] charSequenceArr = new CharSequence[qualities.size()];
                for (int i = 0; i < qualities.size(); i++) {
                    charSequenceArr[i] = qualities.get(i).quality;
                }
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(flags.outer.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(flags.outer.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // QualityPickListener also receives position and item, so the tapped quality
                // starts from the same position.
                builder.setItems(charSequenceArr, new QualityPickListener(onGranted, session, qualities, movie, position, item));
                builder.show();
            } else {
                // A null list under the multiple flag produces only a "NULL" toast.
                Toast.makeText(flags.outer.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // This path indexes entry 0, so it needs a non-null, non-empty list.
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
                    // The vlc, mxPlayer and easyplexPlayer listeners receive position. The webCast
                    // listener does not.
                    vlc.setOnClickListener(new DialogChoiceListener(onGranted, qualities, movie, position, dialog, 13));
                    mxPlayer.setOnClickListener(new ItemDialogClickListener(onGranted, qualities, movie, position, dialog, 9));
                    webCast.setOnClickListener(new MultiActionClickListener(onGranted, qualities, movie, dialog, 9));
                    // The easyplexPlayer row uses PlayAndDismissListener to play entry 0 at
                    // position and hide the sheet.
                    easyplexPlayer.setOnClickListener(new PlayAndDismissListener(onGranted, movie, position, item, qualities, dialog));
                    // show() comes before setAttributes, so the bottom gravity and full size reach
                    // the shown window. The close button is bound afterwards with the same
                    // attributes.
                    dialog.show();
                    dialog.getWindow().setAttributes(attributes);
                    DialogCloseHelper.bindCloseButton(dialog, 20, dialog.findViewById(R.id.bt_close), attributes);
                } else {
                    // With no connected cast session and an external mode other than 1, entry 0
                    // plays at once from position.
                    AdsManager.AdsManagerCallback.playMovieStream(callback, movie, position, item, qualities.get(0).url);
                }
            }
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(owner.outer.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

    public StreamQualityCallback(AdsManager.AdsManagerCallback.StreamLauncherItem flags, CastSession castSession, MediaItem2 movie, int position, CastMediaRequest item) {
        this.owner = flags;
        // observer and parent refer to the same object as owner.
        this.observer = flags;
        this.parent = flags;
        this.session = castSession;
        this.movie = movie;
        this.position = position;
        this.item = item;
    }
}
