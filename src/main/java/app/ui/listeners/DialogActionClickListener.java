/*
 * Handles a click inside a picker dialog by acting on one chosen entry and then closing the
 * dialog. The action code given at construction picks the branch and fixes what target and item
 * must be, so a mismatched pair fails with ClassCastException only when clicked. In the play
 * branches, index selects a source or video from the item's lists, and the holder's outer object
 * supplies the context and settings.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.SourceListRenderer;
import app.playback.AdsManager;
import app.search.ui.MovieListRenderer;
import app.player.listeners.SeasonsAdapter;
import ad.AdSlot;
import model.Episode;
import serie.MediaItem2;
import app.ui.AppUtils;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object item;
    public final int index;
    public final Dialog dialog;

    // constructor
    public DialogActionClickListener(Object target, Object item, int index, Dialog dialog, int action) {
        // The argument order differs from the field order: action comes last here, so callers pass
        // target, item, index, dialog, then action.
        this.action = action;
        this.target = target;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Case 0 closes with dismiss; the other branches call hide, which makes the dialog
        // invisible but keeps it able to be shown again.
        switch (this.action) {
            case 0:
                final EpisodeAdapterOwner.EpisodeHolder episodeHolder0 = (EpisodeAdapterOwner.EpisodeHolder) this.target;
                final Episode mediaEpisode = (Episode) this.item;
                final int index0 = this.index;
                final Dialog dialog0 = this.dialog;
                episodeHolder0.selectEpisode(mediaEpisode, index0);
                dialog0.dismiss();
                break;
            case 1:
                final SourceListRenderer.SourceListHolder sourceListHolder1 = (SourceListRenderer.SourceListHolder) this.target;
                final MediaItem2 mediaItem = (MediaItem2) this.item;
                final int index1 = this.index;
                final Dialog dialog1 = this.dialog;
                // The same list entry feeds both arguments: with index 2, getVideos().get(2)
                // supplies the link and is also passed as the video itself.
                AppUtils.playMovieSource(sourceListHolder1.outer.context, mediaItem.getVideos().get(index1).getLink(), mediaItem, mediaItem.getVideos().get(index1));
                dialog1.hide();
                break;
            case 2:
                MovieListRenderer.MovieListHolder movieListHolder2 = (MovieListRenderer.MovieListHolder) this.target;
                MediaItem2 mediaItem2 = (MediaItem2) this.item;
                int index2 = this.index;
                Dialog dialog2 = this.dialog;
                // This always reads the first episode of the first season, and index only picks
                // among that episode's sources, so an item with no seasons or no episodes throws
                // IndexOutOfBoundsException.
                AppUtils.playSerieEpisode(movieListHolder2.outer.context, mediaItem2.getSeasons().get(0).getEpisodes().get(0).getSources().get(index2).getLink(), mediaItem2.getSeasons().get(0).getEpisodes().get(0), movieListHolder2.outer.settingsManager);
                dialog2.hide();
                break;
            case 3:
                final SeasonsAdapter.EpisodeHolder episodeHolder3 = (SeasonsAdapter.EpisodeHolder) this.target;
                final Episode episode4 = (Episode) this.item;
                final int index3 = this.index;
                final Dialog dialog3 = this.dialog;
                int unused3 = SeasonsAdapter.EpisodeHolder.flags;
                // Unlike the other branches, the link and source come from entry 0 whichever row
                // was clicked; index3 is passed on to playSource as its first argument.
                final String provider = episode4.getSources().get(0).getLink();
                episodeHolder3.playSource(index3, episode4, episode4.getSources().get(0), provider);
                dialog3.hide();
                break;
            default:
                final AdsManager.AdsManagerCallback.StreamClickHandler b5 = (AdsManager.AdsManagerCallback.StreamClickHandler) this.target;
                final AdSlot c4 = (AdSlot) this.item;
                final int index4 = this.index;
                final Dialog dialog4 = this.dialog;
                final String provider4 = c4.getEpisodes().get(0).getSources().get(index4).getLink();
                // The context and settings sit two levels out, on the callback's outer object,
                // which is reached through the click handler's outer field.
                final AdsManager.AdsManagerCallback outer = b5.outer;
                AppUtils.playEpisodeSource(outer.outer.context, provider4, c4.getEpisodes().get(0), outer.outer.settingsManager);
                dialog4.hide();
                break;
        }
    }
}
