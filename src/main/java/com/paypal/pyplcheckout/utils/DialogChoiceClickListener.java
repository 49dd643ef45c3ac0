package com.paypal.pyplcheckout.utils;

import ad.AdSlot;

import adapters.EpisodeAdapter;
import adapters.EpisodePlayCallback;
import adapters.EpisodeSourceCallback;
import adapters.MediaAdapter;
import adapters.RecentEpisodeAdapter;
import adapters.RecentPlayCallback;
import adapters.SeasonDownloadCallback;
import adapters.SeasonEpisodeAdapter;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import callbacks.ContentCallback;

import content.ContentState;

import details.ContentAdapter;
import details.QualityDownloadCallback;
import details.QualityPlayCallback;
import details.QualityWatchCallback;

import episodes.EpisodeListAdapter;
import episodes.PlayQualityCallback;

import java.util.ArrayList;

import media.MediaGroup;

import model.Episode;
import model.Episode2;
import model.EpisodeSource;

import movies.MovieAdapter;
import movies.MovieQualityCallback;

import quality.QualityOption;

import prefs.SessionManager;

import serie.MediaDetails;
import serie.MediaItem2;

import shows.ShowAdapter;

import util.StepUpData;

/**
 * One listener serves many choice dialogs. action picks the branch, and with it the runtime types
 * that owner, extra, data and pickerView must have. A wrong type throws ClassCastException when
 * clicked, not when constructed.
 */
public final class DialogChoiceClickListener implements View.OnClickListener {
    // Selects which branch of onClick handles the click.
    public final int action;
    public final int position;
    public final Object data;
    public final Object extra;
    public final Object owner;
    public final KeyEvent.Callback pickerView;

    /**
     * Takes position before action, unlike the field order. The dialog is stored as pickerView,
     * and the branches cast it back to Dialog. Action 0 needs a RadioButton there, so it must use
     * the RadioButton constructor.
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
        // An action outside 0..13 falls to default, which expects a QualityPlayCallback owner and
        // an AdSlot in data.
        switch (action) {
            case 0:
                // The three radio buttons and the clicked view go to DialogMaker, which keeps
                // their selection. No dialog is hidden in this branch.
                DialogMaker.updateRadioSelection((DialogMaker) owner, (RadioButton) extra, (RadioButton) data, (RadioButton) pickerView, position, view);
                return;
            // Most branches share one shape. extra is a list of QualityOption, position indexes
            // it, and the chosen value is passed on before the dialog is hidden. A position
            // outside the list throws IndexOutOfBoundsException before hide(), so the dialog stays
            // visible.
            case 1:
                {
                    PlayQualityCallback playQualityCallback = (PlayQualityCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode episode = (Episode) data;
                    Dialog dialog = (Dialog) pickerView;
                    EpisodeListAdapter.ViewHolder holder = playQualityCallback.holder;
                    StepUpData.playEpisode(holder.this$0.context, ((QualityOption) list.get(position)).url, episode, holder.this$0.sessionManager);
                    // hide(), not dismiss(): the dialog stays attached and can be shown again.
                    dialog.hide();
                    return;
                }
            case 2:
                {
                    EpisodePlayCallback episodePlayCallback = (EpisodePlayCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode2 episode = (Episode2) data;
                    Dialog dialog = (Dialog) pickerView;
                    EpisodeAdapter.ViewHolder holder = episodePlayCallback.holder;
                    StepUpData.playEpisodeItem(holder.this$0.context, ((QualityOption) list.get(position)).url, episode, holder.this$0.sessionManager);
                    dialog.hide();
                    return;
                }
            // Here extra is the Episode2, not a list. The quality comes from the sources of the
            // first episode in the AdSlot, indexed by position.
            case 3:
                {
                    EpisodeSourceCallback episodeSourceCallback = (EpisodeSourceCallback) owner;
                    Episode2 episode = (Episode2) extra;
                    AdSlot adSlot = (AdSlot) data;
                    Dialog dialog = (Dialog) pickerView;
                    // getClass() throws NullPointerException for a null owner before any lookup
                    // runs.
                    episodeSourceCallback.getClass();
                    // An AdSlot with no episodes, or too few sources, throws here before the
                    // dialog is hidden.
                    String quality = ((EpisodeSource) ((Episode) adSlot.getEpisodes().get(0)).getSources().get(position)).getQuality();
                    EpisodeAdapter.ViewHolder.startWithQuality(episodeSourceCallback.holder, episode, quality);
                    dialog.hide();
                    return;
                }
            case 4:
                {
                    SeasonDownloadCallback seasonDownloadCallback = (SeasonDownloadCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode2 episode = (Episode2) data;
                    Dialog dialog = (Dialog) pickerView;
                    SeasonEpisodeAdapter.ViewHolder holder = seasonDownloadCallback.holder;
                    StepUpData.downloadEpisodeItem(holder.this$0.context, ((QualityOption) list.get(position)).url, episode, holder.this$0.sessionManager);
                    dialog.hide();
                    return;
                }
            case 5:
                {
                    MediaAdapter.ViewHolder.PlayClickListener playClickListener = (MediaAdapter.ViewHolder.PlayClickListener) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    MediaAdapter.ViewHolder holder = playClickListener.val$q;
                    // Always plays the first episode of the first group. An item with no groups or
                    // no episodes throws IndexOutOfBoundsException.
                    StepUpData.playEpisode(holder.this$0.context, ((QualityOption) list.get(position)).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                            holder.this$0.sessionManager);
                    dialog.hide();
                    return;
                }
            case 6:
                {
                    MediaAdapter.ViewHolder.QualityClickListener qualityClickListener = (MediaAdapter.ViewHolder.QualityClickListener) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    MediaAdapter.ViewHolder holder = qualityClickListener.this$1;
                    Context context = holder.this$0.context;
                    String quality = ((QualityOption) list.get(position)).url;
                    // Hands over the whole item with the chosen quality, rather than picking one
                    // episode as action 5 does.
                    StepUpData.playWithQuality(context, mediaItem, holder.this$0.sessionManager, quality);
                    dialog.hide();
                    return;
                }
            case 7:
                {
                    MediaAdapter.ViewHolder.DownloadClickListener downloadClickListener = (MediaAdapter.ViewHolder.DownloadClickListener) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    MediaAdapter.ViewHolder holder = downloadClickListener.this$1;
                    // Downloads the first episode of the first group. Empty groups or episodes
                    // throw before hide().
                    StepUpData.downloadEpisode(holder.this$0.context, ((QualityOption) list.get(position)).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                            holder.this$0.sessionManager);
                    dialog.hide();
                    return;
                }
            case 8:
                {
                    RecentPlayCallback recentPlayCallback = (RecentPlayCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode2 episode = (Episode2) data;
                    Dialog dialog = (Dialog) pickerView;
                    RecentEpisodeAdapter.ViewHolder holder = recentPlayCallback.holder;
                    StepUpData.playEpisodeItem(holder.this$0.context, ((QualityOption) list.get(position)).url, episode, holder.this$0.sessionManager);
                    dialog.hide();
                    return;
                }
            case 9:
                {
                    ShowAdapter.ViewHolder.PlayClickListener playClickListener = (ShowAdapter.ViewHolder.PlayClickListener) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    ShowAdapter.ViewHolder holder = playClickListener.this$1;
                    StepUpData.playEpisode(holder.this$0.context, ((QualityOption) list.get(position)).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getEpisodes().get(0),
                            holder.this$0.sessionManager);
                    dialog.hide();
                    return;
                }
            case 10:
                {
                    MovieQualityCallback movieQualityCallback = (MovieQualityCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    Episode episode = (Episode) data;
                    Dialog dialog = (Dialog) pickerView;
                    MovieAdapter.ViewHolder holder = movieQualityCallback.holder;
                    StepUpData.openEpisode(holder.this$0.context, ((QualityOption) list.get(position)).url, episode, holder.this$0.sessionManager);
                    dialog.hide();
                    return;
                }
            // Here position indexes the item's contents, not a quality list. The same position is
            // also passed on to showContent.
            case 11:
                {
                    ContentAdapter.ViewHolder.ContentClickListener contentClickListener = (ContentAdapter.ViewHolder.ContentClickListener) owner;
                    MediaItem2 mediaItem = (MediaItem2) extra;
                    MediaDetails details = (MediaDetails) data;
                    Dialog dialog = (Dialog) pickerView;
                    contentClickListener.getClass();
                    String id = ((ContentState) mediaItem.getContents().get(position)).getId();
                    ContentAdapter.ViewHolder.showContent(contentClickListener.this$1, mediaItem, position, details, id);
                    dialog.hide();
                    return;
                }
            case 12:
                {
                    QualityWatchCallback qualityWatchCallback = (QualityWatchCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    ContentCallback callback = qualityWatchCallback.callback;
                    Context context = callback.this$1.this$0.context;
                    String quality = ((QualityOption) list.get(position)).url;
                    // Same as action 6, but the context and session come two holders out, through
                    // callback.this$1.this$0.
                    StepUpData.playWithQuality(context, mediaItem, callback.this$1.this$0.sessionManager, quality);
                    dialog.hide();
                    return;
                }
            case 13:
                {
                    QualityDownloadCallback qualityDownloadCallback = (QualityDownloadCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    MediaItem2 mediaItem = (MediaItem2) data;
                    Dialog dialog = (Dialog) pickerView;
                    ContentCallback callback = qualityDownloadCallback.callback;
                    Context context = callback.this$1.this$0.context;
                    String quality = ((QualityOption) list.get(position)).url;
                    SessionManager sessionManager = callback.this$1.this$0.sessionManager;
                    ContentState content = (ContentState) mediaItem.getContents().get(0);
                    // The chosen quality applies to the whole item, not to a single episode.
                    StepUpData.downloadMedia(context, quality, mediaItem, sessionManager);
                    dialog.hide();
                    return;
                }
            default:
                {
                    QualityPlayCallback qualityPlayCallback = (QualityPlayCallback) owner;
                    ArrayList list = (ArrayList) extra;
                    AdSlot adSlot = (AdSlot) data;
                    Dialog dialog = (Dialog) pickerView;
                    ContentCallback callback = qualityPlayCallback.callback;
                    // Plays the first episode of the AdSlot. An empty episode list throws before
                    // the dialog is hidden.
                    StepUpData.playEpisode(callback.this$1.this$0.context, ((QualityOption) list.get(position)).url, (Episode) adSlot.getEpisodes().get(0), callback.this$1.this$0.sessionManager);
                    dialog.hide();
                    return;
                }
        }
    }

    /**
     * Shorthand for action 3. Note the argument order: position comes after the payloads.
     */
    public DialogChoiceClickListener(EpisodeSourceCallback owner, Episode2 extra, AdSlot data, int position, Dialog pickerView) {
        this.action = 3;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
        this.position = position;
        this.pickerView = pickerView;
    }

    /**
     * Shorthand for action 0. All three button slots are RadioButtons, which that branch casts to.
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
