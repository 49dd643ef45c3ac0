/*
 * Handles a tap on a source entry in a dialog: kind picks one of three cases, each casts the
 * generic target and data, opens a player through AppUtils with the link at index, then hides the
 * dialog.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import app.playback.AdsManager;
import app.search.ui.MovieListRenderer;

import model.Episode;
import model.EpisodeSource;
import media.MediaGroup;
import serie.MediaItem2;
import content.ContentState;
import app.ui.AppUtils;

public final class DialogClickListener implements View.OnClickListener {

    public final Object target;

    public final int index;

    public final Object data;

    public final Dialog dialog;

    /**
     * 0 plays a stream of a MediaItem2, 1 a video source of a MediaItem2's first episode, and any
     * other value a video source of a MediaGroup's first episode.
     */
    public final int kind;


    public DialogClickListener(Object target, Object data, int index, Dialog dialog, int kind) {

        this.kind = kind;
        this.target = target;
        this.data = data;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {

            case 0:
                final SourceListRenderer.SourceListHolder dialogHost = (SourceListRenderer.SourceListHolder) target;
                final MediaItem2 model = (MediaItem2) data;

                final SourceListRenderer controller = dialogHost.outer;

                // index picks among the item's streams, so index 1 plays the second stream's link;
                // an index past the end throws.
                AppUtils.openStreamPlayer(controller.context, ((ContentState) model.getStreams().get(index)).getLink(), model, controller.settingsManager);
                dialog.hide();

                break;
            case 1:
                final MovieListRenderer.MovieListHolder holder = (MovieListRenderer.MovieListHolder) target;
                final MediaItem2 item = (MediaItem2) data;
                final MovieListRenderer renderer = holder.outer;
                // Sources come from the first episode of the first season; an item with no seasons
                // or episodes throws before the player opens.
                final EpisodeSource source = (EpisodeSource) ((Episode) ((MediaGroup) item.getSeasons().get(0)).getEpisodes().get(0)).getVideos().get(index);
                AppUtils.openVideoPlayer(renderer.context, source.getLink(), (Episode) ((MediaGroup) item.getSeasons().get(0)).getEpisodes().get(0), renderer.settingsManager);
                dialog.hide();
                break;
            default:
                final AdsManager.AdsManagerCallback.StreamClickHandler qualityHost = (AdsManager.AdsManagerCallback.StreamClickHandler) target;

                final MediaGroup observer = (MediaGroup) data;

                final AdsManager.AdsManagerCallback managerCallback = qualityHost.outer;
                // data is a MediaGroup here, and index selects among the videos of its first
                // episode.
                AppUtils.openMediaPlayer(managerCallback.outer.context, ((EpisodeSource) ((Episode) observer.getEpisodes().get(0)).getVideos().get(index)).getLink(), (Episode) observer.getEpisodes().get(0), managerCallback.outer.settingsManager);
                dialog.hide();
                break;
        }
    }
}
