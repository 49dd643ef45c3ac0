/*
 * Receives the result of a quality lookup for one slot and routes it to a player. With several
 * qualities it lists their labels in a themed dialog whose taps go to QualityChoiceClickListener.
 * With one quality it prefers a connected cast session, then the bottom player sheet when player
 * mode setting is 1, and otherwise plays directly. The constructor stores the handler twice, as
 * observer and parent, and the slot, cast request and position it is given are passed on to the
 * paths that start playback.
 */
package app.playback;

import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogDismissListener;
import app.ads.QualityChoiceClickListener;
import app.ads.SourceOptionClickListener;
import app.download3.CommentLikeListener;
import app.download3.AppDownloadListener;
import ad.AdSlot;
import quality.QualityOption;
import list.InterstitialLoader;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.AdsManager.AdsManagerCallback.StreamClickHandler;
import serie.CastMediaRequest;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

/** Picks a stream when multiple related qualities/sources exist. */
public final class StreamPickCallback implements InterstitialLoader.ItemActionHolder {
    public final StreamClickHandler observer;
    public final AdSlot source;
    public final CastMediaRequest callback;
    /**
     * Episode position, used by direct play, the quality chooser and the Easyplex sheet row; the
     * cast path does not take it.
     */
    public final int position;
    /** observer, under the name the player-sheet rows read it by. */
    public final StreamClickHandler parent;

    public StreamPickCallback(StreamClickHandler observer, AdSlot source, CastMediaRequest callback, int position) {
        this.observer = observer;
        this.parent = observer;
        this.source = source;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onError() {
        // Only a short generic toast is shown; nothing is retried and no dialog opens.
        Toast.makeText(observer.host.fragment.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean multipleQualities) {
        AdSlot item = this.source;
        StreamClickHandler resultObserver = this.observer;
        // multipleQualities chooses between a picker dialog and immediate routing of the first
        // entry.
        if (multipleQualities) {
            if (list != null) {
                // Labels are built in list order, so the dialog's item position equals the list
                // index the click listener reads.
                CharSequence[] charSequences = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    charSequences[i] = list.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(resultObserver.host.fragment.context, R.style.MyAlertDialogTheme);
                builder.setTitle(resultObserver.host.fragment.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequences, new QualityChoiceClickListener(this, item, list, callback, position, 2));
                builder.show();
                return;
            }
            // Reached only when several qualities were reported but the list is null; the user
            // sees a toast and nothing plays.
            Toast.makeText(resultObserver.host.fragment.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // The single-quality path assumes a non-null, non-empty list, since only list.get(0)
            // is used below.
            CastSession session = androidx.datastore.preferences.protobuf.e_2.b(resultObserver.host.fragment.context);
            AdsManagerCallback host = resultObserver.host;
            // Casting wins over the player mode: a connected session sends the first URL to the
            // receiver and the sheet is skipped.
            if (session != null && session.isConnected()) {
                AdsManagerCallback.castEpisode(host, item, list.get(0).url, session, callback);
            } else if (host.fragment.settings.getSettings().getPlayerMode() == 1) {
                Dialog dialog = new Dialog(host.fragment.context);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.copyAttributes(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                // The sheet rows get this callback, the list and the slot; the Easyplex row also
                // gets the cast request and position.
                vlc.setOnClickListener(new SourceOptionClickListener(this, list, item, dialog, 7));
                mxPlayer.setOnClickListener(new CommentLikeListener(this, list, item, dialog, 10));
                webCast.setOnClickListener(new AppDownloadListener(this, list, item, dialog, 8));
                easyplexPlayer.setOnClickListener(new SourcePlayClickListener(this, item, callback, position, list, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 8));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            } else {
                // Fallback when not casting and the mode is not 1: plays the first entry's URL
                // with the stored position.
                AdsManagerCallback.playQuality(host, item, callback, position, list.get(0).url);
            }
        }
    }
}
