/*
 * Starts playback from a dialog entry, then hides the dialog. Every field except index and dialog
 * is an Object, and onClick casts them by mode. In mode 0 they must be a MovieListHolder, a
 * MediaItem2, a String link and a ContentState, and AppUtils.startPlayer receives these with
 * index. In any other mode they must be a MoviePlaybackCallback, a RewardedAdController, a Media
 * and an ArrayList of QualityOption. playEpisode then receives these with index and the first
 * option's URL.
 */
package app.search.ui;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import ads.RewardedAdController;
import episodes.EpisodeAdapter;
import episodes.MoviePlaybackCallback;
import quality.QualityOption;
import model.Media;
import serie.MediaItem2;
import content.ContentState;
import app.ui.AppUtils;

public final class QualityClickListener implements View.OnClickListener {
    public final int mode;
    public final Object source;
    public final Object holder;
    public final Dialog dialog;
    public final Object item;
    public final Object extra;
    public final int index;

    /**
     * Argument types are not checked here. A wrong type shows up only as a ClassCastException on
     * click.
     */
    public QualityClickListener(Object holder, Object item, Object extra, int index, Object source, Dialog dialog, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
        this.extra = extra;
        this.index = index;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MovieListRenderer.MovieListHolder movieListHolder = (MovieListRenderer.MovieListHolder) this.holder;
                MediaItem2 mediaItem = (MediaItem2) this.item;
                AppUtils.startPlayer(movieListHolder.owner.context, mediaItem, (String) this.extra, this.index, (ContentState) this.source);
                this.dialog.hide();
                return;
            default:
                MoviePlaybackCallback moviePlaybackCallback = (MoviePlaybackCallback) this.holder;
                RewardedAdController rewardedAdController = (RewardedAdController) this.item;
                Media media = (Media) this.extra;
                ArrayList list = (ArrayList) this.source;
                // Only the first quality option is used, so an empty list throws on click.
                EpisodeAdapter.EpisodeViewHolder.playEpisode(moviePlaybackCallback.holder.outer, rewardedAdController, media, this.index, ((QualityOption) list.get(0)).url);
                this.dialog.hide();
                return;
        }
    }
}
