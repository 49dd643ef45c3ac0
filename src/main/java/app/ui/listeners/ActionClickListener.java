/*
 * Routes a tap on an entry of a selection dialog to one of ten playback paths, chosen by the
 * integer kind fixed at construction. The owner, items and extra fields are stored as Object, and
 * onClick casts them to the types its branch expects. Most branches take the QualityOption at
 * position from an ArrayList and use its url as the stream address. They pick the episode or media
 * to play and pass both to an AppUtils launch method, together with the context and session
 * manager found through the owner. Every branch ends by hiding the dialog, and any kind outside 0
 * through 8 goes to the default branch.
 */
package app.ui.listeners;

import model.Episode2;
import app.playback.AdsManager;
import android.app.Dialog;
import android.view.View;

import app.ads.DownloadActions.DownloadActionHandler;
import app.ads.LatestEpisodesAdapter.EpisodeViewHolder;
import app.ads.PlaybackActions.PlaybackActionHandler;
import app.ads.ShareActions;
import app.ads.SourceListRenderer.SourceListHolder;
import app.ads.SourcePickCallback;
import app.ads.StreamUrlCallback;
import serie.MediaItem2;
import model.Episode;
import model.EpisodeSource;
import model.Media;
import media.MediaGroup;
import observers.ResultObserver;
import app.playback.FallbackQualityPickerCallback;
import app.playback.StreamResultCallback;
import app.search.ui.MovieListRenderer.MovieListHolder;
import app.search.ui.MovieListRenderer.MovieListHolder.ItemHolder;
import app.ui.AppUtils;
import quality.QualityOption;
import com.zalmerix.ui.seriedetails.QualityPickerListener;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity.PlaybackSourceObserver;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Decides which branch runs and therefore which casts of owner, items and extra are valid; a
     * mismatched pairing throws ClassCastException at click time, not at construction.
     */
    public final int kind;
    public final Object owner;
    public final Object items;
    /**
     * Index of the tapped entry, used to look up the list in items (or, for kind 2, the first
     * episode's sources); for example position 2 in a three-option list selects the third option,
     * while position 3 throws IndexOutOfBoundsException before the dialog is hidden.
     */
    public final int position;
    public final Object extra;
    public final Dialog dialog;

    /**
     * Parameters arrive in a different order from the fields: position comes first and dialog
     * third.
     */
    public ActionClickListener(int position, int kind,
                               Dialog dialog, Object owner, Object items, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.extra = extra;
        this.dialog = dialog;
    }

    /**
     * Kind 5: owner is the view holder, items the Episode2 and extra the title string that playMedia
     * receives.
     */
    public ActionClickListener(EpisodeViewHolder handler, Episode2 episode, String title, int position, Dialog dialog) {
        this(position, 5, dialog, handler, episode, title);
    }

    /**
     * Kind 7: the variants list becomes items and the AdSlot becomes extra, the reverse of their
     * order in the parameter list.
     */
    public ActionClickListener(QualityPickerListener listener, ad.AdSlot episodesList, ArrayList variants, int position, Dialog dialog) {
        this(position, 7, dialog, listener, variants, episodesList);
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                // Kind 0 opens the tapped option's url for the Episode in extra through
                // launchEpisode, using the context and session manager of the holder's outer
                // object.
                EpisodeAdapterOwner.EpisodeHolder.LinksCallback callback = (EpisodeAdapterOwner.EpisodeHolder.LinksCallback) this.owner;
                ArrayList options = (ArrayList) this.items;
                Episode episode = (Episode) this.extra;
                EpisodeAdapterOwner.EpisodeHolder holder = callback.holder;
                AppUtils.launchEpisode(holder.outer.context, ((QualityOption) options.get(this.position)).url, episode, holder.outer.sessionManager);
                this.dialog.hide();
                return;
            }
            case 1: {
                // Kind 1 has the same inputs as kind 0 but goes through startEpisode instead of
                // launchEpisode.
                QualitySelectionListener owner = (QualitySelectionListener) this.owner;
                ArrayList options = (ArrayList) this.items;
                Episode episode = (Episode) this.extra;
                EpisodeAdapterOwner.EpisodeHolder holder = owner.holder;
                AppUtils.startEpisode(holder.outer.context, ((QualityOption) options.get(this.position)).url, episode, holder.outer.sessionManager);
                this.dialog.hide();
                return;
            }
            case 2: {
                ShareActions handler = (ShareActions) this.owner;
                MediaGroup episodes = (MediaGroup) this.items;
                Media version = (Media) this.extra;
                DownloadActionHandler downloadHandler = handler.handler;
                // Kind 2 uses no quality list: position indexes the sources of the group's first
                // episode, and that source's link is opened for the Media in extra. An empty group
                // or source list throws before the dialog is hidden.
                Episode episode = (Episode) episodes.getEpisodes().get(0);
                EpisodeSource candidate = (EpisodeSource) episode.getSources().get(this.position);
                AppUtils.startMedia(downloadHandler.outer.context, candidate.getLink(), version, downloadHandler.outer.sessionManager);
                this.dialog.hide();
                return;
            }
            case 3: {
                StreamUrlCallback callback = (StreamUrlCallback) this.owner;
                ArrayList qualityList = (ArrayList) this.items;
                Media media = (Media) this.extra;
                PlaybackActionHandler handler = callback.handler;
                String selectedQuality = ((QualityOption) qualityList.get(this.position)).url;
                AppUtils.launchMedia(handler.outer.context, selectedQuality, media, handler.outer.sessionManager);
                this.dialog.hide();
                return;
            }
            case 4: {
                SourcePickCallback action = (SourcePickCallback) this.owner;
                ArrayList qualityList = (ArrayList) this.items;
                MediaItem2 session = (MediaItem2) this.extra;
                SourceListHolder holder = action.holder;
                String quality = ((QualityOption) qualityList.get(this.position)).url;
                // Kind 4 plays the first episode of the first season with the tapped quality, so
                // both the season list and that season's episode list must be non-empty.
                MediaGroup group = (MediaGroup) session.getSeasons().get(0);
                Episode selectedEpisode = (Episode) group.getEpisodes().get(0);
                AppUtils.startEpisode(holder.outer.context, quality, selectedEpisode, holder.outer.sessionManager);
                this.dialog.hide();
                return;
            }
            case 5: {
                EpisodeViewHolder holder = (EpisodeViewHolder) this.owner;
                Episode2 media = (Episode2) this.items;
                String aspect = (String) this.extra;
                int classInit = EpisodeViewHolder.CLASS_INIT;
                // Unlike the other kinds, this one hands off to the holder rather than AppUtils
                // and passes position on instead of indexing a list.
                holder.playMedia(this.position, media, aspect);
                this.dialog.hide();
                return;
            }
            case 6: {
                ItemHolder holder = (ItemHolder) this.owner;
                ArrayList metaQualityList = (ArrayList) this.items;
                MediaItem2 item2 = (MediaItem2) this.extra;
                MovieListHolder owner2 = holder.holder;
                String quality2 = ((QualityOption) metaQualityList.get(this.position)).url;
                // Kind 6 has the same shape as kind 4 but reaches the context and session manager
                // through the item holder's own holder.
                MediaGroup group2 = (MediaGroup) item2.getSeasons().get(0);
                Episode episode2 = (Episode) group2.getEpisodes().get(0);
                AppUtils.startEpisode(owner2.outer.context, quality2, episode2, owner2.outer.sessionManager);
                this.dialog.hide();
                return;
            }
            case 7: {
                QualityPickerListener listener = (QualityPickerListener) this.owner;
                // Here extra holds the season and items the streams, matching the seven-argument
                // constructor's swap.
                ad.AdSlot season = (ad.AdSlot) this.extra;
                ArrayList streams = (ArrayList) this.items;
                listener.getClass();
                // Only the first episode of the season is opened with the chosen entry. With an empty
                // season nothing is opened and the dialog stays visible.
                for (Episode episode2 : season.getEpisodes()) {
                    PlaybackSourceObserver observer = listener.observer;
                    SerieDetailsActivity activity = observer.activity;
                    String quality = ((QualityOption) streams.get(this.position)).url;
                    AppUtils.openEpisode(activity, quality, episode2, activity.sessionManager);
                    this.dialog.hide();
                    break;
                }
                return;
            }
            case 8: {
                StreamResultCallback result = (StreamResultCallback) this.owner;
                ArrayList videoUrls = (ArrayList) this.items;
                MediaGroup group3 = (MediaGroup) this.extra;
                AdsManager.AdsManagerCallback.StreamClickHandler spinner = result.observer;
                String quality3 = ((QualityOption) videoUrls.get(this.position)).url;
                // Kind 8 always plays the group's first episode; context and session manager sit
                // two outer levels above the handler.
                Episode episode3 = (Episode) group3.getEpisodes().get(0);
                AppUtils.startEpisode(spinner.outer.outer.context, quality3, episode3, spinner.outer.outer.sessionManager);
                this.dialog.hide();
                return;
            }
            default: {
                // The default branch has the same shape as kind 8 but uses launchEpisode, and it
                // requires a FallbackQualityPickerCallback owner for every unlisted kind.
                FallbackQualityPickerCallback callback2 = (FallbackQualityPickerCallback) this.owner;
                ArrayList qualityList2 = (ArrayList) this.items;
                MediaGroup episodes3 = (MediaGroup) this.extra;
                AdsManager.AdsManagerCallback.StreamClickHandler obs = callback2.dialogHost;
                String quality = ((QualityOption) qualityList2.get(this.position)).url;
                Episode episode = (Episode) episodes3.getEpisodes().get(0);
                AppUtils.launchEpisode(obs.outer.outer.context, quality, episode, obs.outer.outer.sessionManager);
                this.dialog.hide();
                return;
            }
        }
    }
}
