/*
 * A single View.OnClickListener serves the choice rows of picker dialogs. The action picks one
 * branch of onClick, and position records which row was tapped. Most branches read the
 * QualityOption at that position from the ArrayList in extra. They take its url and pass it, with
 * the media item in data, to a StepUpData method that plays, opens or downloads, then hide the
 * dialog. Each branch casts owner, extra, data and pickerView to its own types, so the objects
 * supplied at construction must match the action. Two narrower constructors fix the action at 3 or
 * 0.
 */
package com.paypal.pyplcheckout.utils;

import ad.AdSlot;

import app.ads.DownloadActions;
import app.ads.InterstitialHolder;
import app.ads.QualitySelectionListener;
import app.ads.SourceListRenderer;
import app.ads.PlaybackActions;
import app.ads.SourcePickCallback;
import app.playback.AdsManager;
import app.playback.QualityLoadCallback;
import app.playback.StreamQualityCallback;
import app.playback.StreamResultCallback;
import app.player.listeners.QualityPickerCallback;
import app.player.listeners.SeasonsAdapter;
import app.search.ui.MovieListRenderer;
import app.ui.listeners.EpisodeAdapterOwner;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import content.ContentState;

import java.util.ArrayList;

import media.MediaGroup;

import model.Episode;
import model.Episode2;
import model.EpisodeSource;

import quality.QualityOption;

import prefs.SessionManager;



import serie.CastMediaRequest;
import serie.MediaItem2;

import util.StepUpData;

public final class DialogChoiceClickListener implements View.OnClickListener {
    // Selects which branch of onClick handles the click.
    public final int action;
    /**
     * This is the index of the tapped row. In most actions it indexes the QualityOption list in
     * extra. In action 3 it indexes an episode's sources, and in action 11 the item's contents.
     */
    public final int position;
    /**
     * This is the item acted on (Episode, Episode2, MediaItem2, AdSlot or CastMediaRequest), or a
     * RadioButton in action 0.
     */
    public final Object data;
    /**
     * This is usually the ArrayList of QualityOption choices. In actions 3 and 11 it holds the
     * Episode2 or MediaItem2 instead.
     */
    public final Object extra;
    /**
     * Each branch casts this to a different callback type and walks its outer or holder fields to
     * reach a Context and a session or settings object.
     */
    public final Object owner;
    /**
     * This is typed as KeyEvent.Callback so that it can hold a Dialog, or the third RadioButton
     * when built through the action-0 constructor.
     */
    public final KeyEvent.Callback pickerView;

    /**
     * position comes before action here, and both are ints, so passing them in swapped order still
     * compiles. The Dialog is stored in pickerView.
     */
    public DialogChoiceClickListener(int position, int action, Dialog dialog, Object owner, Object extra, Object data) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
        this.position = position;
        this.data = data;
        this.pickerView = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int position = this.position;
        int action = this.action;
        KeyEvent.Callback pickerView = this.pickerView;
        Object data = this.data;
        Object extra = this.extra;
        Object owner = this.owner;
        // An action outside 0..13 falls to default, which expects a StreamResultCallback owner and
        // an AdSlot in data.
        switch (action) {
            case 0:
                // Three radio buttons and the row index go to DialogMaker.updateRadioSelection. No
                // dialog is hidden in this branch.
                DialogMaker.updateRadioSelection((DialogMaker) owner, (RadioButton) extra, (RadioButton) data, (RadioButton) pickerView, position, view);
                return;
            case 1:
                {
                    app.ui.listeners.QualitySelectionListener playQualityCallback = (app.ui.listeners.QualitySelectionListener) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode episode = (Episode) data;
                    Dialog dialog = (Dialog) pickerView;
                    EpisodeAdapterOwner.EpisodeHolder holder = playQualityCallback.holder;
                    // For example, tapping the second row (position 1) plays list.get(1).url. A
                    // position past the end of the list throws IndexOutOfBoundsException before
                    // hide().
                    StepUpData.playEpisode(holder.outer.context, ((QualityOption) list.get(position)).url, episode, holder.outer.settingsManager);
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    QualitySelectionListener episodePlayCallback = (QualitySelectionListener) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode2 episode = (Episode2) data;
                    Dialog dialog = (Dialog) pickerView;
                    DownloadActions.DownloadActionHandler holder = episodePlayCallback.owner;
                    // Actions 2 and 8 take the same steps with the same owner type.
                    StepUpData.playEpisodeItem(holder.outer.context, ((QualityOption) list.get(position)).url, episode, holder.outer.settingsManager);
                    dialog.hide();
                    return;
                }
            case 3:
                {
                    QualitySelectionListener episodeSourceCallback = (QualitySelectionListener) owner;
                    Episode2 episode = (Episode2) extra;
                    AdSlot adSlot = (AdSlot) data;
                    Dialog dialog = (Dialog) pickerView;
                    episodeSourceCallback.getClass();
                    // The quality is read from the first episode of the AdSlot, using its source
                    // at position. The episode actually played is the Episode2 held in extra.
                    String quality = ((EpisodeSource) ((Episode) adSlot.getEpisodes().get(0)).getSources().get(position)).getQuality();
                    DownloadActions.DownloadActionHandler holder = episodeSourceCallback.owner;
                    StepUpData.playEpisodeItem(holder.outer.context, quality, episode, holder.outer.settingsManager);
                    dialog.hide();
                    return;
                }
            case 4:
                {
                    InterstitialHolder seasonDownloadCallback = (InterstitialHolder) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode2 episode = (Episode2) data;
                    Dialog dialog = (Dialog) pickerView;
                    PlaybackActions.PlaybackActionHandler holder = seasonDownloadCallback.holder;
                    // This branch downloads rather than plays, and it takes the session from
                    // holder.outer.sessionManager.
                    StepUpData.downloadEpisodeItem(holder.outer.context, ((QualityOption) list.get(position)).url, episode, holder.outer.sessionManager);
                    dialog.hide();
                    return;
                }
            case 5:
                {
                    SourcePickCallback playClickListener = (SourcePickCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    SourceListRenderer.SourceListHolder holder = playClickListener.holder;
                    // The item plays as the first episode of its first group, together with the
                    // chosen url. An item with no groups or episodes throws before hide().
                    StepUpData.playEpisode(holder.renderer.context, ((QualityOption) list.get(position)).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                            holder.renderer.settingsManager);
                    dialog.hide();
                    return;
                }
            case 6:
                {
                    SourceListRenderer.SourceListHolder.ItemActionHolder qualityClickListener = (SourceListRenderer.SourceListHolder.ItemActionHolder) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    SourceListRenderer.SourceListHolder holder = qualityClickListener.outerHost;
                    Context context = holder.outer.context;
                    String quality = ((QualityOption) list.get(position)).url;
                    // playWithQuality takes the whole media item and receives the chosen url last,
                    // after the session.
                    StepUpData.playWithQuality(context, mediaItem, holder.outer.sessionManager, quality);
                    dialog.hide();
                    return;
                }
            case 7:
                {
                    SourceListRenderer.SourceListHolder.CastChoiceHandler downloadClickListener = (SourceListRenderer.SourceListHolder.CastChoiceHandler) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    SourceListRenderer.SourceListHolder holder = downloadClickListener.host;
                    // This downloads the first episode of the first group. The context and
                    // settings come from holder.controller rather than holder.outer.
                    StepUpData.downloadEpisode(holder.controller.context, ((QualityOption) list.get(position)).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                            holder.controller.settingsProvider);
                    dialog.hide();
                    return;
                }
            case 8:
                {
                    QualitySelectionListener recentPlayCallback = (QualitySelectionListener) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode2 episode = (Episode2) data;
                    Dialog dialog = (Dialog) pickerView;
                    DownloadActions.DownloadActionHandler holder = recentPlayCallback.owner;
                    StepUpData.playEpisodeItem(holder.outer.context, ((QualityOption) list.get(position)).url, episode, holder.outer.settingsManager);
                    dialog.hide();
                    return;
                }
            case 9:
                {
                    MovieListRenderer.MovieListHolder.ItemHolder playClickListener = (MovieListRenderer.MovieListHolder.ItemHolder) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    MovieListRenderer.MovieListHolder holder = playClickListener.holder;
                    // This follows the same steps as action 5, but reaches the context and
                    // settings through MovieListHolder.renderer.
                    StepUpData.playEpisode(holder.renderer.context, ((QualityOption) list.get(position)).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                            holder.renderer.settingsManager);
                    dialog.hide();
                    return;
                }
            case 10:
                {
                    QualityPickerCallback movieQualityCallback = (QualityPickerCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode episode = (Episode) data;
                    Dialog dialog = (Dialog) pickerView;
                    SeasonsAdapter.EpisodeHolder holder = movieQualityCallback.host;
                    // This goes through openEpisode rather than playEpisode, with the session from
                    // holder.outer.sessionManager.
                    StepUpData.openEpisode(holder.outer.context, ((QualityOption) list.get(position)).url, episode, holder.outer.sessionManager);
                    dialog.hide();
                    return;
                }
            // Here position indexes the item's contents, not a quality list. The same position is
            // also passed on to playStream.
            case 11:
                {
                    AdsManager.AdsManagerCallback.StreamLauncherItem contentClickListener = (AdsManager.AdsManagerCallback.StreamLauncherItem) owner;
                    MediaItem2 mediaItem = (MediaItem2) extra;
                    CastMediaRequest details = (CastMediaRequest) data;
                    Dialog dialog = (Dialog) pickerView;
                    contentClickListener.getClass();
                    // The variable holds the content's link, not its id.
                    String id = ((ContentState) mediaItem.getContents().get(position)).getLink();
                    // playStream receives the outer callback, the item, the row index, the cast
                    // details and the link, and the dialog is hidden after it returns.
                    AdsManager.AdsManagerCallback.playStream(contentClickListener.outer, mediaItem, position, details, id);
                    dialog.hide();
                    return;
                }
            case 12:
                {
                    StreamQualityCallback qualityWatchCallback = (StreamQualityCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    AdsManager.AdsManagerCallback callback = qualityWatchCallback.owner.outer;
                    Context context = callback.outer.context;
                    String quality = ((QualityOption) list.get(position)).url;
                    // Same as action 6, but the context and session come two holders out, through
                    // callback.outer.
                    StepUpData.playWithQuality(context, mediaItem, callback.outer.settingsManager, quality);
                    dialog.hide();
                    return;
                }
            case 13:
                {
                    QualityLoadCallback qualityDownloadCallback = (QualityLoadCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    AdsManager.AdsManagerCallback callback = qualityDownloadCallback.owner.outer;
                    Context context = callback.outer.context;
                    String quality = ((QualityOption) list.get(position)).url;
                    SessionManager sessionManager = callback.outer.settingsManager;
                    ContentState content = (ContentState) mediaItem.getContents().get(0);
                    // The whole media item is downloaded with the chosen url. Here the url is the
                    // second argument, unlike in playWithQuality.
                    StepUpData.downloadMedia(context, quality, mediaItem, sessionManager);
                    dialog.hide();
                    return;
                }
            default:
                {
                    StreamResultCallback qualityPlayCallback = (StreamResultCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    AdSlot adSlot = (AdSlot) data;
                    Dialog dialog = (Dialog) pickerView;
                    AdsManager.AdsManagerCallback.StreamClickHandler callback = qualityPlayCallback.observer;
                    // This plays the AdSlot's first episode with the chosen url. The context and
                    // settings are read through callback.host.fragment.
                    StepUpData.playEpisode(callback.host.fragment.context, ((QualityOption) list.get(position)).url, (Episode) adSlot.getEpisodes().get(0), callback.host.fragment.settings);
                    dialog.hide();
                    return;
                }
        }
    }

    /**
     * This constructor always sets action 3. Its parameters follow that branch's casts: the owner,
     * the Episode2 to play, the AdSlot supplying sources, the source index and the dialog.
     */
    public DialogChoiceClickListener(QualitySelectionListener owner, Episode2 extra, AdSlot data, int position, Dialog pickerView) {
        this.action = 3;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
        this.position = position;
        this.pickerView = pickerView;
    }

    /**
     * This constructor always sets action 0. pickerView then holds a third RadioButton instead of
     * a Dialog.
     */
    public DialogChoiceClickListener(DialogMaker owner, RadioButton extra, RadioButton data, RadioButton pickerView, int position) {
        this.action = 0;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
        this.pickerView = pickerView;
        this.position = position;
    }
}
