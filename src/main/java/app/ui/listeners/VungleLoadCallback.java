package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.AppUtils;
import model.Episode;
import quality.QualityOption;

/**
 * A row of the player sheet an episode row's resolved links open. Kind 1 (MX Player) opens the
 * link at which in MX Player with the row's user agent; the sheet is hidden afterwards.
 */
public final class VungleLoadCallback implements View.OnClickListener {
    public final int which;
    public final int kind;
    public final Dialog dialog;
    public final Object owner;
    public final ArrayList list;
    public final Object item;

    public VungleLoadCallback(int which, int kind, Dialog dialog, Object owner, ArrayList list, Object item) {
        this.which = which;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
            default: {
                EpisodeAdapterOwner.EpisodeHolder.LinksCallback callback = (EpisodeAdapterOwner.EpisodeHolder.LinksCallback) owner;
                Episode episode = (Episode) item;
                AppUtils.openExternalPlayer(dialog.getContext(), ((QualityOption) list.get(which)).url, "com.mxtech.videoplayer.ad",
                        callback.holder.outer.episodeTitle(episode), episode.getStillPath(),
                        callback.holder.outer.settingsManager.getSettings().getUserAgent());
                break;
            }
        }
        dialog.hide();
    }
}
