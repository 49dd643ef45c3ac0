/*
 * Handles a tap on a numbered entry of a source dialog. index selects an entry from the sources or
 * videos of the episode or media item held in second. first supplies the holder whose adapter
 * provides context and settings for the launch. Codes 0 to 3 select specific launch paths and any
 * other code uses the stream-launcher path. Each branch hides the dialog after launching.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.PlaybackActions;
import app.ads.SourceListRenderer;
import media.MediaGroup;
import app.playback.AdsManager;
import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import model.Episode;
import model.EpisodeSource;
import model.Episode2;
import serie.MediaItem2;
import content.ContentState;

public final class OptionDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object first;
    public final Object second;
    /**
     * Index into the episode's sources or the item's videos; an index at or past the list size
     * throws before the dialog is hidden.
     */
    public final int index;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EpisodeAdapterOwner.EpisodeHolder holder = (EpisodeAdapterOwner.EpisodeHolder) this.first;
                Episode item = (Episode) this.second;
                EpisodeAdapterOwner owner = holder.outer;
                // Example: with index 1 the link of the episode's second source is streamed for
                // that same episode.
                AppUtils.streamEpisode(owner.context, ((EpisodeSource) item.getSources().get(this.index)).getLink(), item, owner.settingsManager);
                this.dialog.hide();
                return;
            case 1:
                PlaybackActions.PlaybackActionHandler handler = (PlaybackActions.PlaybackActionHandler) this.first;
                Episode2 episode2 = (Episode2) this.second;
                // Delegates to the handler with index, the episode and the episode's own link,
                // rather than looking up a source entry here.
                handler.startPlayback(this.index, episode2, episode2.getLink());
                this.dialog.hide();
                return;
            case 2:
                SourceListRenderer.SourceListHolder holder2 = (SourceListRenderer.SourceListHolder) this.first;
                MediaItem2 item2 = (MediaItem2) this.second;
                SourceListRenderer outer = holder2.outer;
                // The first episode of the first season is read twice, once for its source at
                // index and once as the episode handed to the player.
                AppUtils.startMxPlayer(outer.context, ((EpisodeSource) ((Episode) ((MediaGroup) item2.getSeasons().get(0)).getEpisodes().get(0)).getSources().get(this.index)).getLink(), (Episode) ((MediaGroup) item2.getSeasons().get(0)).getEpisodes().get(0), outer.settingsManager);
                this.dialog.hide();
                return;
            case 3:
                MovieListRenderer.MovieListHolder holder3 = (MovieListRenderer.MovieListHolder) this.first;
                MediaItem2 movieItem = (MediaItem2) this.second;
                MovieListRenderer outer2 = holder3.outer;
                AppUtils.streamEpisode(outer2.context, ((EpisodeSource) ((Episode) ((MediaGroup) movieItem.getSeasons().get(0)).getEpisodes().get(0)).getSources().get(this.index)).getLink(), (Episode) ((MediaGroup) movieItem.getSeasons().get(0)).getEpisodes().get(0), outer2.settingsManager);
                this.dialog.hide();
                return;
            default:
                AdsManager.AdsManagerCallback.StreamLauncherItem item3 = (AdsManager.AdsManagerCallback.StreamLauncherItem) this.first;
                MediaItem2 item4 = (MediaItem2) this.second;
                AdsManager.AdsManagerCallback parent = item3.parent;
                // Here index selects among the item's videos, and the session manager takes the
                // settings argument's place.
                AppUtils.streamMedia(parent.outer.context, item4, parent.outer.sessionManager, ((ContentState) item4.getVideos().get(this.index)).getLink());
                this.dialog.hide();
                return;
        }
    }

    /**
     * The int index sits between the objects and the dialog, and the action code comes last.
     */
    public OptionDialogClickListener(Object first, Object second, int index, Dialog dialog, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.index = index;
        this.dialog = dialog;
    }
}
