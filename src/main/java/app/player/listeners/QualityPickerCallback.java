/*
 * Receives the links extracted for an episode source and decides how to use them. Several
 * qualities open a picker dialog. A single link either opens a bottom sheet of player choices or
 * plays directly in the app, and when a cast session is connected it goes to a cast queue popup
 * instead. The holder, episode, source index and session are captured up front. The click
 * listeners built here receive this callback, so they reach the same state.
 */
package app.player.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import extractor.LinkExtractor;
import handlers.CompositeClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DismissDialogClickListener2;
import app.ui.listeners.EasyplexOpenListener;
import app.ui.listeners.MultiActionClickListener;
import app.ui.listeners.StreamOptionClickListener;
import model.Episode;
import model.EpisodeSource;
import quality.QualityOption;

import java.util.ArrayList;
import java.util.List;

public final class QualityPickerCallback implements LinkExtractor.Callback {
    public final Episode media;
    public final int index;
    public final CastSession session;
    public final SeasonsAdapter.EpisodeHolder host;

    /**
     * Parameters arrive as index, session, episode, then holder, which is not the field order.
     */
    public QualityPickerCallback(int index, CastSession session, Episode media, SeasonsAdapter.EpisodeHolder host) {
        this.host = host;
        this.media = media;
        this.index = index;
        this.session = session;
    }

    @Override
    public void onError() {
        // Any extraction failure only shows a short toast.
        Toast.makeText(host.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLinksReady(ArrayList<QualityOption> list, boolean multipleQualities) {
        SeasonsAdapter.EpisodeHolder holder = this.host;
        Episode episode = this.media;
        CastSession castSession = this.session;
        // Multiple qualities take priority over casting, so the picker opens even with a connected
        // session.
        if (multipleQualities) {
            if (list != null) {
                // Labels are copied in list order, so a tapped row matches the same index in list.
                // With qualities 360p and 720p, tapping row 1 refers to list.get(1).
                CharSequence[] labels = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    labels[i] = list.get(i).quality;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new StreamOptionClickListener(this, episode, list, this.index, 1));
                builder.show();
                return;
            }
            // A null list in the multiple-quality case only shows a toast.
            Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or disconnected session leads to local playback, and only a connected session
        // reaches the cast popup at the end.
        if (castSession == null || !castSession.isConnected()) {
            // A player chooser setting of 1 shows the choice sheet, and any other value plays
            // directly.
            if (holder.adapter.configProvider.getSettings().getPlayerChooser() == 1) {
                Dialog dialog = new Dialog(holder.adapter.context);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0, android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
                CastQueueUtil.copyWindowAttributes(dialog, layoutParams);
                // Bottom gravity with full width and height. These values take effect once the
                // params are set on the dialog window below.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlcLayout = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayerLayout = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexLayout = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCastLayout = (LinearLayout) dialog.findViewById(R.id.webCast);
                // Each player row gets a listener holding this callback, the links, the episode
                // and the dialog.
                vlcLayout.setOnClickListener(new CompositeClickListener(this, list, episode, dialog, 6));
                mxPlayerLayout.setOnClickListener(new MultiActionClickListener(this, list, episode, dialog, 7));
                webCastLayout.setOnClickListener(new DialogClickListener(this, list, episode, dialog, 7));
                // Only the built-in player option also receives the source index.
                easyplexLayout.setOnClickListener(new EasyplexOpenListener(this, episode, this.index, list, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                // The close button's listener is given the dialog it belongs to.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 11));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            }
            // Direct play uses the first link, and an empty list would throw
            // IndexOutOfBoundsException here.
            String url = list.get(0).url;
            List<EpisodeSource> sources = episode.getSources();
            // The source at the stored index is passed with the URL, so the index must be valid
            // for the episode's source list.
            holder.startStream(this.index, episode, sources.get(this.index), url);
            return;
        }
        // Casting also takes only the first link.
        holder.showCastQueuePopup(episode, castSession, list.get(0).url);
    }
}
