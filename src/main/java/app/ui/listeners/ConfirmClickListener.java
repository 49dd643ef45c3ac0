/*
 * Handles the confirm tap of a dialog in which a quality and a source or stream were chosen,
 * starting playback of an Episode or MediaItem2 according to kind and then hiding the dialog. The
 * two indices swap roles between branches. Kind 0 takes the quality at index and forwards
 * secondPosition to the holder. The other branches take the quality at secondPosition and use
 * index to read the item's stream list. The holder field is cast per branch, so the kind passed in
 * must match the object supplied.
 */
package app.ui.listeners;

import app.playback.AdsManager;
import android.app.Dialog;
import android.view.View;

import app.ads.SourceListRenderer.SourceListHolder;
import app.ads.SourceListRenderer.SourceListHolder.ItemActionHolder;
import serie.MediaItem2;
import model.Episode;
import model.EpisodeSource;
import content.ContentState;
import observers.ResultObserver;
import app.playback.StreamQualityCallback;
import app.ui.AppUtils;
import list.InterstitialLoader;
import quality.QualityOption;
import prefs.SessionManager;

import java.util.ArrayList;
import java.util.List;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Declared with one type, but each branch casts it to its own type; the second constructor
     * stores a LinksCallback here.
     */
    public final InterstitialLoader.ItemActionHolder holder;
    public final ArrayList list;
    public final int secondPosition;
    public final Object extra;
    public final int index;
    public final Dialog dialog;

    /**
     * The baseDuration argument is stored as index, and the MediaItem2 as extra.
     */
    public ConfirmClickListener(InterstitialLoader.ItemActionHolder holder, ArrayList list, int secodePos, MediaItem2 episode, int baseDuration, Dialog dialog, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.list = list;
        this.secondPosition = secodePos;
        this.extra = episode;
        this.index = baseDuration;
        this.dialog = dialog;
    }

    /**
     * Always builds kind 0, where index picks the quality and secondPosition is passed through to
     * playSource.
     */
    public ConfirmClickListener(EpisodeAdapterOwner.EpisodeHolder.LinksCallback holder, Episode episode, int secondPosition, ArrayList list, int index, Dialog dialog) {
        this.kind = 0;
        this.holder = holder;
        this.extra = episode;
        this.secondPosition = secondPosition;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EpisodeAdapterOwner.EpisodeHolder.LinksCallback loader = (EpisodeAdapterOwner.EpisodeHolder.LinksCallback) this.holder;
                Episode episode = (Episode) this.extra;
                loader.getClass();
                ArrayList options = this.list;
                String quality = ((QualityOption) options.get(this.index)).url;
                List<EpisodeSource> sources = episode.getSources();
                // Only the episode's first source is played, so an episode with no sources throws
                // before the dialog is hidden.
                EpisodeSource candidate = sources.get(0);
                // Playback is delegated to the callback's holder together with the chosen source
                // and quality url.
                loader.holder.playSource(this.secondPosition, episode, candidate, quality);
                this.dialog.hide();
                return;
            }
            case 1: {
                ItemActionHolder item = (ItemActionHolder) this.holder;
                MediaItem2 mediaItem = (MediaItem2) this.extra;
                SourceListHolder holder = item.holder;
                String quality2 = ((QualityOption) this.list.get(this.secondPosition)).url;
                SessionManager session = holder.outer.sessionManager;
                List<ContentState> secondEpisods = mediaItem.getStreams();
                // The stream at index is fetched, so index must be within getStreams(); the launch
                // itself receives the whole media item.
                ContentState stream = secondEpisods.get(this.index);
                AppUtils.startMediaItem(holder.outer.context, quality2, mediaItem, session);
                this.dialog.hide();
                return;
            }

            // Every kind other than 0 and 1 lands here and needs a StreamQualityCallback holder.
            default: {
                StreamQualityCallback callback = (StreamQualityCallback) this.holder;
                MediaItem2 selectedHost = (MediaItem2) this.extra;
                AdsManager.AdsManagerCallback.StreamLauncherItem observer = callback.observer;
                String selectedStream = ((QualityOption) this.list.get(this.secondPosition)).url;
                SessionManager firstEpisode = observer.outer.outer.sessionManager;
                List<ContentState> secondEpisode = selectedHost.getStreams();
                ContentState sourceItem = secondEpisode.get(this.index);
                // Same launch as kind 1, but context and session manager are reached two outer
                // levels above the observer.
                AppUtils.startMediaItem(observer.outer.outer.context, selectedStream, selectedHost, firstEpisode);
                this.dialog.hide();
                return;
            }
        }
    }
}
