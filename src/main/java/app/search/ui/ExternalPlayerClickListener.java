/*
 * Handles the sheet row that sends an episode source to Web Video Caster. The source at position
 * in the episode's sources supplies the link, the episode its name and still, and the adapter's
 * settings the user agent. All of these go to AppUtils.openExternalPlayer.
 */
package app.search.ui;

import android.app.Dialog;
import android.view.View;

import app.player.listeners.SeasonsAdapter;
import app.ui.AppUtils;
import model.Episode;

/**
 * The Web Video Caster row of a season episode's player sheet (kind 1, the only kind passed): the
 * picked source's link opens in that app, with the episode's name and still and the stored user
 * agent, and the sheet hides.
 */
public final class ExternalPlayerClickListener implements View.OnClickListener {
    public final SeasonsAdapter.EpisodeHolder holder;
    public final Episode episode;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public ExternalPlayerClickListener(SeasonsAdapter.EpisodeHolder holder, Episode episode, int position, Dialog dialog, int kind) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SeasonsAdapter adapter = holder.adapter;
        AppUtils.openExternalPlayer(adapter.context, episode.getSources().get(position).getLink(), AppUtils.WEB_VIDEO_CASTER_PACKAGE,
                episode.getName(), episode.getStillPath(), adapter.configProvider.getSettings().getUserAgent());
        // hide keeps the dialog object alive instead of dismissing it, so it can be shown again.
        dialog.hide();
    }
}
