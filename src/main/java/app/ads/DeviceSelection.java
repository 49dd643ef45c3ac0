/*
 * DeviceSelection is the InterstitialLoader callback for one latest-episode row. onSuccess either
 * plays the only link or shows a quality dialog whose pick calls play with that index. play then
 * tries, in order, a connected cast session, the player-chooser setting and finally the bottom
 * player sheet. Each sheet button gets a listener holding this object, the quality list, the
 * episode and the dialog, so the listener can play the entry and close the sheet.
 */
package app.ads;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.framework.CastSession;
import com.zalmerix.R;

import java.util.ArrayList;

import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.DialogChoiceListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.DialogOptionClickListener2;
import app.ui.listeners.MultiActionClickListener;
import list.InterstitialLoader;
import model.Episode2;
import quality.QualityOption;

/**
 * The links resolved for one latest episode. Several links ask which quality first; the chosen
 * one then goes to the player sheet (VLC, MX Player, web cast or the in-app player) when the
 * settings ask for a choice, else straight to the in-app player.
 */
public final class DeviceSelection implements InterstitialLoader.ItemActionHolder {
    /**
     * The row whose adapter supplies the context and settings for every toast, dialog and player
     * launch here.
     */
    public final LatestEpisodesAdapter.EpisodeViewHolder holder;
    /** The same row, under the name the source options read it. */
    public final LatestEpisodesAdapter.EpisodeViewHolder owner;
    public final Episode2 episode;

    public DeviceSelection(LatestEpisodesAdapter.EpisodeViewHolder holder, Episode2 episode) {
        this.holder = holder;
        this.owner = holder;
        this.episode = episode;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // A null or empty result ends with a short toast and nothing plays; play would otherwise
        // fail reading index 0.
        if (qualities == null || qualities.isEmpty()) {
            Toast.makeText(holder.adapter().context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // A single quality plays at index 0 without asking the user.
        if (!multipleQualities) {
            play(qualities, 0);
            return;
        }
        // Labels keep the list order, so the tapped position is the index into qualities: with
        // three links, tapping the second calls play(qualities, 1).
        CharSequence[] names = new CharSequence[qualities.size()];
        for (int i = 0; i < qualities.size(); i++) {
            names[i] = qualities.get(i).quality;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter().context, R.style.MyAlertDialogTheme);
        builder.setTitle(holder.adapter().context.getString(R.string.select_qualities));
        builder.setCancelable(true);
        builder.setItems(names, (dialog, which) -> play(qualities, which));
        builder.show();
    }

    /**
     * Plays the link at index: on the connected receiver, through the player sheet, or in the
     * in-app player.
     */
    public void play(ArrayList<QualityOption> qualities, int index) {
        LatestEpisodesAdapter adapter = holder.adapter();
        // A connected cast session takes precedence over every player setting; the picked
        // quality's url goes to the cast queue popup.
        CastSession session = androidx.datastore.preferences.protobuf.e_2.b(adapter.context);
        if (session != null && session.isConnected()) {
            LatestEpisodesAdapter.EpisodeViewHolder.showCastQueuePopup(holder, episode, session, qualities.get(index).url);
            return;
        }
        // Any chooser value other than 1, such as 0, skips the sheet and starts the in-app player
        // with the picked url.
        if (adapter.settings.getSettings().getPlayerChooser() != 1) {
            holder.launchEasyplexPlayer(0, episode, qualities.get(index).url);
            return;
        }
        Dialog dialog = new Dialog(adapter.context);
        WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
        CastQueueUtil.copyAttributes(dialog, params);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        View vlc = dialog.findViewById(R.id.vlc);
        View mxPlayer = dialog.findViewById(R.id.mxPlayer);
        View webCast = dialog.findViewById(R.id.webCast);
        View easyplex = dialog.findViewById(R.id.easyplexPlayer);
        if (index == 0) {
            // The first (or only) link: the listeners that play the list's first entry.
            vlc.setOnClickListener(new MultiActionClickListener(this, qualities, episode, dialog, 6));
            mxPlayer.setOnClickListener(new DialogClickListener(this, qualities, episode, dialog, 5));
            webCast.setOnClickListener(new SourceOptionClickListener(this, qualities, episode, dialog, 4));
        } else {
            // A later pick passes index, or its url for web cast, so the listener plays that entry
            // and not the first.
            vlc.setOnClickListener(new ActionClickListener(this, qualities, index, episode, dialog, 3));
            mxPlayer.setOnClickListener(new DialogOptionClickListener2(index, 3, dialog, this, qualities, episode));
            webCast.setOnClickListener(new SourceOptionClickListener(holder, qualities.get(index).url, episode, dialog, 3));
        }
        // The in-app player and close buttons are wired the same way whichever entry was picked.
        easyplex.setOnClickListener(new DialogChoiceListener(index, 5, dialog, this, qualities, episode));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 1));
        dialog.show();
        // The bottom gravity and full size set above reach the window here, once the dialog is
        // shown.
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void onError() {
        // A failed resolve ends with a short toast; nothing retries it.
        Toast.makeText(holder.adapter().context, "Error", Toast.LENGTH_SHORT).show();
    }
}
