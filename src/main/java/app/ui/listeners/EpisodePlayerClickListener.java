/*
 * Handles a tap on an external-player row of an episode's sheet. The chosen source's link goes to
 * AppUtils.openExternalPlayer with a fixed player package. The title comes from the owning
 * adapter's episodeTitle and the image from the episode's still path, and the sheet is hidden
 * afterwards.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ui.AppUtils;
import model.Episode;
import model.EpisodeSource;

/**
 * The MX Player row of an episode's player sheet (kind 1): opens the chosen source's link in MX
 * Player with the source's user agent, then hides the sheet.
 */
public final class EpisodePlayerClickListener implements View.OnClickListener {
    public final EpisodeAdapterOwner.EpisodeHolder holder;
    public final Episode episode;
    public final int which;
    public final Dialog dialog;
    public final int kind;

    public EpisodePlayerClickListener(EpisodeAdapterOwner.EpisodeHolder holder, Episode episode, int which, Dialog dialog, int kind) {
        this.holder = holder;
        this.episode = episode;
        this.which = which;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        EpisodeSource source = episode.getSources().get(which);
        // A null or empty user agent on the source falls back to the one in the stored settings,
        // so the player gets the settings' agent whenever the source has none.
        String userAgent = source.getUserAgent() != null && !source.getUserAgent().isEmpty()
                ? source.getUserAgent() : holder.outer.settingsManager.getSettings().getUserAgent();
        AppUtils.openExternalPlayer(holder.outer.context, source.getLink(), "com.mxtech.videoplayer.ad",
                holder.outer.episodeTitle(episode), episode.getStillPath(), userAgent);
        dialog.hide();
    }
}
