/*
 * Handles a tap on one entry of a player-choice dialog. The action code picks one of eight
 * branches, and each branch casts first, second and third to the types that the creating screen
 * supplies. Each branch takes the picked URL or source link by index and passes it, with the
 * episode or media item and the owning adapter's context and settings, to an AppUtils launch
 * method. It then hides the dialog. Callers must pass objects that match the action code, or the
 * casts throw ClassCastException before anything is launched.
 */
package app.ui.listeners;

import app.playback.AdsManager;
import android.app.Dialog;
import android.view.View;

import ad.AdSlot;
import app.ads.DownloadActions;
import app.ads.PlaybackActions;
import app.ads.ShareActions;
import app.ads.SourceListRenderer;
import app.ads.SourcePickCallback;
import app.ads.StreamUrlCallback;
import media.MediaGroup;
import app.playback.QualityLoadCallback;
import app.playback.StreamResultCallback;
import app.player.listeners.QualityPickerCallback;
import app.player.listeners.SeasonsAdapter;
import quality.QualityOption;
import observers.ResultObserver;
import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import model.Episode;
import model.Episode2;
import model.EpisodeSource;
import prefs.SessionManager;
import serie.MediaItem2;
import content.ContentState;

import java.util.ArrayList;

public final class ChoiceDialogClickListener implements View.OnClickListener {
    /**
     * Codes 0 to 6 select named branches, and any other value falls to the default branch, which
     * expects a StreamResultCallback and an AdSlot.
     */
    public final int action;
    public final Object first;
    public final Object second;
    /**
     * Position of the entry the user picked, used against the link list or the episode's source
     * list. It must be below that list's size, or get throws IndexOutOfBoundsException and the
     * dialog stays visible.
     */
    public final int index;
    public final Object third;
    /**
     * Hidden, not dismissed, after each launch, so the same dialog object can be shown again by
     * its owner.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                QualitySelectionListener selectionListener = (QualitySelectionListener) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                Episode episode = (Episode) this.third;
                EpisodeAdapterOwner.EpisodeHolder holder = selectionListener.holder;
                // Example: with index 2 the third QualityOption's url is launched for this
                // episode, using the holder's outer adapter for context and settings.
                AppUtils.startMxPlayer(holder.outer.context, ((QualityOption) arrayList.get(this.index)).url, episode, holder.outer.settingsManager);
                this.dialog.hide();
                return;
            case 1:
                ShareActions sharePresenter = (ShareActions) this.first;
                AdSlot adSlot = (AdSlot) this.second;
                Episode2 episode2 = (Episode2) this.third;
                DownloadActions.DownloadActionHandler downloadActionHandler = sharePresenter.handler;
                // This branch takes the link from the sources of the AdSlot's first episode, not
                // from a QualityOption list, so index selects a source of that episode and the
                // slot must hold at least one episode.
                AppUtils.streamEpisodeLink(downloadActionHandler.outer.context, ((EpisodeSource) ((Episode) adSlot.getEpisodes().get(0)).getSources().get(this.index)).getLink(), episode2, downloadActionHandler.outer.settingsManager);
                this.dialog.hide();
                return;
            case 2:
                StreamUrlCallback streamUrlCallback = (StreamUrlCallback) this.first;
                ArrayList streamLinks = (ArrayList) this.second;
                Episode2 streamEpisode = (Episode2) this.third;
                PlaybackActions.PlaybackActionHandler playbackActionHandler = streamUrlCallback.holder;
                // Same lookup as branch 0, but the URL is handed to playEpisodeLink with an
                // Episode2 instead of an Episode.
                AppUtils.playEpisodeLink(playbackActionHandler.outer.context, ((QualityOption) streamLinks.get(this.index)).url, streamEpisode, playbackActionHandler.outer.settingsManager);
                this.dialog.hide();
                return;
            case 3:
                SourcePickCallback selectionCallback = (SourcePickCallback) this.first;
                ArrayList sourceLinks = (ArrayList) this.second;
                MediaItem2 item = (MediaItem2) this.third;
                SourceListRenderer.SourceListHolder sourceHolder = selectionCallback.holder;
                // A MediaItem2 carries seasons rather than one episode, so the first episode of
                // its first season is passed as the target, and an empty season or episode list
                // throws IndexOutOfBoundsException.
                AppUtils.startMxPlayer(sourceHolder.outer.context, ((QualityOption) sourceLinks.get(this.index)).url, (Episode) ((MediaGroup) item.getSeasons().get(0)).getEpisodes().get(0), sourceHolder.outer.settingsManager);
                this.dialog.hide();
                return;
            case 4:
                MovieListRenderer.MovieListHolder.ItemHolder streamItem = (MovieListRenderer.MovieListHolder.ItemHolder) this.first;
                ArrayList itemLinks = (ArrayList) this.second;
                MediaItem2 listItem = (MediaItem2) this.third;
                MovieListRenderer.MovieListHolder listHolder = streamItem.parent;
                // Reaches the context through the item holder's parent list holder and then its
                // outer renderer, two steps up from the listener object.
                AppUtils.startMxPlayer(listHolder.outer.context, ((QualityOption) itemLinks.get(this.index)).url, (Episode) ((MediaGroup) listItem.getSeasons().get(0)).getEpisodes().get(0), listHolder.outer.settingsManager);
                this.dialog.hide();
                return;
            case 5:
                QualityPickerCallback pickerCallback = (QualityPickerCallback) this.first;
                ArrayList pickerLinks = (ArrayList) this.second;
                Episode pickerEpisode = (Episode) this.third;
                SeasonsAdapter.EpisodeHolder pickerHolder = pickerCallback.host;
                // Uses streamEpisode rather than startMxPlayer, with the seasons adapter reached
                // through the picker callback's host.
                AppUtils.streamEpisode(pickerHolder.outer.context, ((QualityOption) pickerLinks.get(this.index)).url, pickerEpisode, pickerHolder.outer.settingsManager);
                this.dialog.hide();
                return;
            case 6:
                QualityLoadCallback loadCallback = (QualityLoadCallback) this.first;
                ArrayList loadedLinks = (ArrayList) this.second;
                MediaItem2 loadedItem = (MediaItem2) this.third;
                AdsManager.AdsManagerCallback.StreamLauncherItem resultObserver = loadCallback.owner;
                SessionManager sessionManager = resultObserver.parent.outer.sessionManager;
                // Unlike the other branches, this call passes the item's first video entry in
                // place of a settings object, so the item must have at least one video.
                AppUtils.playMediaVideo(resultObserver.parent.outer.context, ((QualityOption) loadedLinks.get(this.index)).url, loadedItem, (ContentState) loadedItem.getVideos().get(0));
                this.dialog.hide();
                return;
            default:
                StreamResultCallback resultCallback = (StreamResultCallback) this.first;
                ArrayList resultLinks = (ArrayList) this.second;
                AdSlot model = (AdSlot) this.third;
                AdsManager.AdsManagerCallback.StreamClickHandler observer = resultCallback.observer;
                // Context and session manager sit two outer links above the click handler, and the
                // AdSlot's first episode is the playback target.
                AppUtils.startMxPlayer(observer.outer.outer.context, ((QualityOption) resultLinks.get(this.index)).url, (Episode) model.getEpisodes().get(0), observer.outer.outer.sessionManager);
                this.dialog.hide();
                return;
        }
    }

    /**
     * The two ints come first as index then action, and dialog sits between them and the objects,
     * so swapping the ints silently runs the wrong branch or index.
     */
    public ChoiceDialogClickListener(int index, int action, Dialog dialog, Object first, Object second, Object third) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.index = index;
        this.third = third;
        this.dialog = dialog;
    }
}
