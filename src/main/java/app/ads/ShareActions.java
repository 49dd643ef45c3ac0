/*
 * Receives the streams of one latest episode as an AdSlot and lists the first episode's sources by
 * server and language. A pick opens a bottom sheet whose buttons start an external player, cast
 * the episode or start the in-app player through the DownloadActionHandler. The handler's outer
 * context backs both dialogs.
 */
package app.ads;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;

import java.util.List;

import ad.AdSlot;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.ChoiceDialogClickListener;
import app.ui.listeners.CloseButtonListener;
import model.Episode;
import model.Episode2;
import model.EpisodeSource;
import observers.ResultObserver;

/**
 * The streams loaded for a latest episode: the user picks a source, then a player from the sheet
 * (external players through ChoiceDialogClickListener kind 1, the in-app player through the
 * episode's handler).
 */
public final class ShareActions implements ResultObserver {
    public final DownloadActions.DownloadActionHandler handler;
    public final Episode2 episode;

    public ShareActions(DownloadActions.DownloadActionHandler handler, Episode2 episode) {
        this.handler = handler;
        this.episode = episode;
    }

    @Override
    public void onNext(Object value) {
        // The value must be an AdSlot; another type fails with ClassCastException.
        AdSlot streams = (AdSlot) value;
        // No episodes or no sources end the call silently, with no dialog.
        if (streams.getEpisodes() == null || streams.getEpisodes().isEmpty()) {
            return;
        }
        List<EpisodeSource> sources = ((Episode) streams.getEpisodes().get(0)).getSources();
        if (sources == null || sources.isEmpty()) {
            return;
        }
        String[] names = new String[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            // Labels follow source order as server, " - ", language, so the tapped row index is
            // the source index.
            names[i] = sources.get(i).getServer() + " - " + sources.get(i).getLang();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(handler.outer.context, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.source_quality);
        builder.setCancelable(true);
        // The lambda captures streams and the list, so which selects both the source and the index
        // handed to the sheet.
        builder.setItems(names, (d, which) -> showPlayers(streams, sources.get(which), which));
        builder.show();
    }

    /** The player sheet for the source at index. */
    public void showPlayers(AdSlot streams, EpisodeSource source, int index) {
        // A new sheet is built for every pick.
        Dialog dialog = new Dialog(handler.outer.context);
        WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
        CastQueueUtil.copyAttributes(dialog, params);
        // Anchored at the bottom and filling the window.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.findViewById(R.id.vlc).setOnClickListener(new ChoiceDialogClickListener(index, 1, dialog, this, streams, episode));
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(new ChoiceDialogClickListener(index, 1, dialog, this, streams, episode));
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            // Cast and the in-app player use the link of the picked source directly, then hide the
            // sheet.
            DownloadActions.DownloadActionHandler.castEpisode(handler, episode, source.getLink());
            dialog.hide();
        });
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(v -> {
            DownloadActions.DownloadActionHandler.playEpisode(handler, episode, source.getLink());
            dialog.hide();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 1));
        dialog.show();
        // The attributes are applied after show, as in SourceListRenderer's sheets.
        dialog.getWindow().setAttributes(params);
    }
}
