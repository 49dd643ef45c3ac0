/*
 * Handles a click on a row of the player sheet. The constructor stores the row kind, its owner,
 * the item and the sheet dialog, and onClick casts owner and item to the types that kind expects.
 */
package player;

import android.app.Dialog;
import android.view.View;

import app.player.listeners.SeasonsAdapter;
import app.ui.AppUtils;
import model.Episode;

/**
 * Click listener of a player sheet's external player row; kind picks the row.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final Dialog dialog;

    public ActionClickListener(int kind, Object owner, Object item, Dialog dialog) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The VLC row of a season row's episode: its first video plays in VLC.
                SeasonsAdapter.EpisodeHolder holder = (SeasonsAdapter.EpisodeHolder) owner;
                // Needs at least one video, because get(0) throws on an empty list; the first
                // video's link and the episode name go to the external player.
                Episode episode = (Episode) item;
                AppUtils.openExternalPlayer(holder.getAdapter().context, AppUtils.VLC_PACKAGE,
                        episode.getVideos().get(0).getLink(), episode.getName());
                // The sheet is hidden only after the player call; any kind other than 2 leaves it
                // showing.
                dialog.hide();
                return;
            }
            default:
                return;
        }
    }
}
