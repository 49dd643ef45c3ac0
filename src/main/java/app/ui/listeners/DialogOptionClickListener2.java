/*
 * Handles a tap on one row of a link or download chooser dialog. The action field picks one of
 * eleven branches, and that branch casts target, list and item to the types it expects, opens the
 * chosen link and hides the dialog. In most branches list holds the dialog's quality options and
 * position selects the row whose url is used. That url goes to an AppUtils opener together with
 * the context and repository reached through target's outer objects. The caller must pair each
 * action with matching objects, because a mismatch fails at the cast.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ads.DeviceSelection;
import app.ads.QualitySelectionListener;
import app.ads.SourceListRenderer;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import repository.AppRepository;
import app.remote.model.DownloadServer;
import model.Episode;
import model.Episode2;
import media.MediaGroup;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;
import list.InterstitialLoader;
import ad.AdSlot;
import app.search.ui.MovieListRenderer;
import streams.EpisodesObserver;
import streams.StreamLinkCallback;
import app.ui.AppUtils;

import player.EpisodeLinkCallback;
import app.player.listeners.SeasonsAdapter;

import java.util.ArrayList;

public final class DialogOptionClickListener2 implements View.OnClickListener {

    /**
     * Selects the onClick branch: values 0 to 9 have their own cases, and every other value falls
     * to the default one.
     */
    public final int action;
    public final Object target;
    public final Object list;
    public final Object item;
    /**
     * Index of the tapped row; it indexes list in most branches and is handed on unchanged to
     * onLinkSelected in action 9.
     */
    public final int position;
    public final Dialog dialog;

    /**
     * Argument order here is position, action, dialog, target, list, item, which differs from the
     * second constructor's order.
     */
    public DialogOptionClickListener2(int position, int action, Dialog dialog, Object target, Object list, Object item) {
        this.action = action;
        this.target = target;
        this.list = list;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        Dialog dialog = this.dialog;
        Object item = this.item;
        Object list = this.list;
        Object target = this.target;
        switch (action) {
            case 0: {
                com.zalmerix.ui.animes.LinkSelectCallback linkSelectCallback = (com.zalmerix.ui.animes.LinkSelectCallback) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                CastMediaRequest castMediaRequest = (CastMediaRequest) item;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(options.get(position).url), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", castMediaRequest.getTitle());
                // The bundle created here is attached below under two keys, the platform HTTP
                // headers extra and a plain "headers" extra, after the User-Agent is put into it.
                Bundle bundle = IntentExtras.putAndCreateBundle(intent, "poster", castMediaRequest.getPoster());
                AnimeDetailsActivity activity = linkSelectCallback.host.activity;
                TextUtil.putHeader(activity.userAgent, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                // The dialog is hidden only when VLC starts. If VLC is not installed,
                // startActivity throws ActivityNotFoundException and the store page for VLC opens
                // instead, while the dialog stays shown.
                try {
                    activity.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException unused) {
                    Intent storeIntent = new Intent("android.intent.action.VIEW");
                    storeIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    activity.startActivity(storeIntent);
                }
                return;
            }
            case 1: {
                QualitySelectionListener qualitySelectionListener = (QualitySelectionListener) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                Episode2 episode = (Episode2) item;
                // Episode2 items go through openStream; the other actions use openStreamSeries,
                // openStreamMovie, openStreamSeason, openEpisode or openDownload.
                AppUtils.openStream(qualitySelectionListener.owner.outer.context, options.get(position).url, episode, qualitySelectionListener.owner.outer.repository);
                dialog.hide();
                return;
            }
            case 2: {
                SourceListRenderer.SourceListHolder.ItemActionHolder itemActionHolder = (SourceListRenderer.SourceListHolder.ItemActionHolder) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                MediaItem2 mediaItem = (MediaItem2) item;
                SourceListRenderer.SourceListHolder sourceListHolder = itemActionHolder.host;
                // The episode passed is the first item of the media's first group, cast to
                // Episode; an empty groups list or an empty first group makes get(0) throw
                // IndexOutOfBoundsException.
                AppUtils.openStreamSeries(sourceListHolder.outer.context, options.get(position).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getItems().get(0), sourceListHolder.outer.repository);
                dialog.hide();
                return;
            }
            case 3: {
                DeviceSelection deviceSelection = (DeviceSelection) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                Episode2 episode = (Episode2) item;
                AppUtils.openStream(deviceSelection.holder.outer.context, options.get(position).url, episode, deviceSelection.holder.outer.repository);
                dialog.hide();
                return;
            }
            case 4: {
                MovieListRenderer.MovieListHolder.ItemHolder option = (MovieListRenderer.MovieListHolder.ItemHolder) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                MediaItem2 mediaItem = (MediaItem2) item;
                MovieListRenderer.MovieListHolder movieListHolder = option.holder;
                // Same flow as action 2, but it goes through openStreamMovie and takes the context
                // and repository from the movie list holder.
                AppUtils.openStreamMovie(movieListHolder.outer.context, options.get(position).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getItems().get(0), movieListHolder.outer.repository);
                dialog.hide();
                return;
            }
            case 5: {
                MovieListRenderer.MovieListHolder.ItemHolder choice = (MovieListRenderer.MovieListHolder.ItemHolder) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                MediaItem2 mediaItem = (MediaItem2) item;
                MovieListRenderer.MovieListHolder movieListHolder = choice.holder;
                // Differs from action 4 only in calling openStreamSeries.
                AppUtils.openStreamSeries(movieListHolder.outer.context, options.get(position).url, (Episode) ((MediaGroup) mediaItem.getGroups().get(0)).getItems().get(0), movieListHolder.outer.repository);
                dialog.hide();
                return;
            }
            case 6: {
                MovieListRenderer.MovieListHolder.ItemHolder download = (MovieListRenderer.MovieListHolder.ItemHolder) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                MediaItem2 mediaItem = (MediaItem2) item;
                MovieListRenderer.MovieListHolder movieListHolder = download.holder;
                Context context = movieListHolder.outer.context;
                String url = options.get(0).url;
                AppRepository repository = movieListHolder.outer.repository;
                DownloadServer downloadLink = mediaItem.getDownloadServers().get(position);
                // openDownload receives the whole media item rather than an episode taken from it,
                // together with the first option's url.
                AppUtils.openDownload(context, url, mediaItem, repository);
                dialog.hide();
                return;
            }
            case 7: {
                SeasonsAdapter.EpisodeHolder.Option option = (SeasonsAdapter.EpisodeHolder.Option) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                Episode episode = (Episode) item;
                SeasonsAdapter.EpisodeHolder episodeHolder = option.holder;
                // Here item is already an Episode, so it is passed straight to openStreamSeason
                // without digging into groups.
                AppUtils.openStreamSeason(episodeHolder.outer.context, options.get(position).url, episode, episodeHolder.outer.repository);
                dialog.hide();
                return;
            }
            case 8: {
                EpisodeLinkCallback episodeLinkCallback = (EpisodeLinkCallback) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                Episode2 episode = (Episode2) item;
                String url = options.get(position).url;
                EpisodeDetailsActivity episodeDetailsActivity = episodeLinkCallback.activity;
                // The activity itself supplies both the context and the repository for
                // openEpisode.
                AppUtils.openEpisode(episodeDetailsActivity, url, episode, episodeDetailsActivity.repository);
                dialog.hide();
                return;
            }
            case 9: {
                // Action 9 uses the fields differently: target is the activity, list holds a
                // MediaItem2 and item holds a String. No url is chosen here; the row index goes to
                // onLinkSelected instead.
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) target;
                MediaItem2 mediaItem = (MediaItem2) list;
                String str = (String) item;
                int init = StreamingetailsActivity.classInit;
                streamingetailsActivity.onLinkSelected(position, mediaItem, str);
                dialog.hide();
                return;
            }
            default: {
                // Any action outside 0 to 9 lands here. The episode is the first entry of the
                // AdSlot's episodes, and the context and repository sit two outer levels above the
                // observer.
                StreamLinkCallback callback = (StreamLinkCallback) target;
                ArrayList<QualityOption> options = (ArrayList) list;
                AdSlot adSlot = (AdSlot) item;
                EpisodesObserver observer = callback.observer;
                AppUtils.openStreamSeason(observer.outer.outer.context, options.get(position).url, (Episode) adSlot.getEpisodes().get(0), observer.outer.outer.repository);
                dialog.hide();
                return;
            }
        }
    }

    /**
     * Same fields as the other constructor, taking a resolver callback as target.
     */
    public DialogOptionClickListener2(InterstitialLoader.ItemActionHolder callback, ArrayList list, int position, Object item, Dialog dialog, int action) {
        // Argument order here is callback, list, position, item, dialog, action. Because onClick
        // casts target according to action, action must select a branch whose target type matches
        // this callback.
        this.action = action;
        this.target = callback;
        this.list = list;
        this.position = position;
        this.item = item;
        this.dialog = dialog;
    }
}
