/*
 * Click listener for a source-choice dialog on a featured title. It takes the video at the stored
 * index from the first season's first episode and streams its link. Action 0 streams in the app
 * with AppUtils.streamEpisode, and any other action streams externally with
 * AppUtils.streamEpisodeExternally. Both paths then hide the dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import model.Episode;
import model.EpisodeSource;
import serie.MediaItem2;
import media.MediaGroup;
import app.ui.AppUtils;

public final class LinkClickListener implements View.OnClickListener {
    /**
     * 0 means in-app playback, and any other value means an external player.
     */
    public final int action;
    public final SourceListRenderer.SourceListHolder holder;
    public final MediaItem2 episode;
    /**
     * Index into the first episode's video list, which throws when it is out of range.
     */
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        int index = this.index;
        MediaItem2 episode = this.episode;
        SourceListRenderer.SourceListHolder holder = this.holder;
        switch (action) {
            case 0:
                SourceListRenderer.SourceListHolder host = holder;
                MediaItem2 serie2 = episode;
                // Both the link and the Episode passed on come from season 0, episode 0, whichever
                // episode the dialog was showing.
                AppUtils.streamEpisode(host.outer.context, ((EpisodeSource) ((Episode) ((MediaGroup) serie2.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getLink(), (Episode) ((MediaGroup) serie2.getSeasons().get(0)).getEpisodes().get(0), host.outer.settings);
                // hide does not dismiss the dialog.
                dialog.hide();
                break;
            default:
                SourceListRenderer.SourceListHolder host2 = holder;
                MediaItem2 serie = episode;
                AppUtils.streamEpisodeExternally(host2.outer.context, ((EpisodeSource) ((Episode) ((MediaGroup) serie.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index)).getLink(), (Episode) ((MediaGroup) serie.getSeasons().get(0)).getEpisodes().get(0), host2.outer.settings);
                dialog.hide();
                break;
        }
    }

    /**
     * The parameter named serie2 is the video index, and the last parameter is the action.
     */
    public LinkClickListener(SourceListRenderer.SourceListHolder host, MediaItem2 serie, int serie2, Dialog dialog, int i) {
        this.action = i;
        this.holder = host;
        this.episode = serie;
        this.index = serie2;
        this.dialog = dialog;
    }
}
