/*
 * Receives the quality list for an episode and decides how to act on it. With several qualities,
 * it shows a picker dialog whose choice goes to a StreamChoiceClickListener. With a single result
 * and a connected cast session, it starts a download with the first url. With no session and
 * player type 1, it opens a bottom dialog of player options; with any other player type, it starts
 * a stream download with the first url. Errors only show a toast.
 */
package app.ads;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.datastore.preferences.protobuf.e_2;

import com.google.android.gms.cast.framework.Session;
import com.zalmerix.R;

import java.util.ArrayList;

import app.ui.listeners.DialogClickListener;
import app.ui.listeners.StreamChoiceClickListener;
import cast.CastChoiceListener;
import cast.CastQueueListener;
import list.InterstitialLoader;
import model.Episode2;
import quality.QualityOption;
import dialogs.DialogAnimator;

/**
 * Callback that InterstitialLoader reports to after fetching the episode's qualities.
 */
public final class QualitySelectionListener implements InterstitialLoader.ItemActionHolder {
    public final DownloadActions.DownloadActionHandler owner;
    public final Episode2 item;

    public QualitySelectionListener(DownloadActions.DownloadActionHandler owner, Episode2 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> list, boolean isMulti) {
        Episode2 item = this.item;
        DownloadActions.DownloadActionHandler owner = this.owner;
        if (isMulti) {
            if (list != null) {
                // Labels keep the list's order, so a chosen row index maps back to the same
                // QualityOption; three options give three labels at indexes 0 to 2.
                CharSequence[] labels = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    labels[i] = list.get(i).quality;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new StreamChoiceClickListener(1, this, item, list));
                builder.show();
            } else {
                // A null list in the multi branch only shows a toast; nothing is downloaded.
                Toast.makeText(owner.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // The single-result branch reads list.get(0) with no checks, so the list must be
            // non-null and non-empty here.
            Session session = e_2.b(owner.outer.context);
            // A connected cast session takes precedence over the player-type setting.
            if (session != null && session.isConnected()) {
                DownloadActions.DownloadActionHandler.startDownload(owner, item, list.get(0).url);
            } else {
                // Player type 1 opens the chooser dialog; any other value skips it and downloads
                // straight away.
                if (owner.outer.sessionManager.getSettings().getPlayerType() == 1) {
                    final Dialog dialog = new Dialog(owner.outer.context);
                    final WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                    app.ui.listeners.CastQueueUtil.applyWindowStyle(dialog, lp);
                    // These values override what applyWindowStyle set: bottom gravity, full width
                    // and full height.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxplayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplex_player = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout web_cast = dialog.findViewById(R.id.webCast);
                    // Each option listener receives this listener, the list, the item and the
                    // dialog, so it can reach the owner and close the dialog itself. The mxPlayer
                    // option, SourceOptionClickListener case 0, downloads the first quality's url
                    // and hides the dialog.
                    vlc.setOnClickListener(new DialogClickListener(this, list, item, dialog, 1));
                    mxplayer.setOnClickListener(new SourceOptionClickListener(this, list, item, dialog, 0));
                    web_cast.setOnClickListener(new CastQueueListener(this, list, item, dialog, 1));
                    easyplex_player.setOnClickListener(new CastChoiceListener(this, item, list, dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                    // Wires the dialog's close button, using the same layout params.
                    DialogAnimator.bindCloseButton(dialog, 6, dialog.findViewById(R.id.bt_close), lp);
                } else {
                    DownloadActions.DownloadActionHandler.startStreamDownload(owner, item, list.get(0).url);
                }
            }
        }
    }

    @Override
    public void onError() {
        // Reports a failed quality fetch with a toast and takes no other action.
        Toast.makeText(owner.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
