/*
 * Starts playback of a link chosen in a source dialog, either through app screens or an external
 * video player, with kind picking how the four Object fields are cast. Kind 0 starts playback
 * through AnimeDetailsActivity, kind 1 hands the choice to an EpisodeAdapterOwner, kind 2 sends
 * the link to an external player with header extras, kind 3 opens media with a ContentState, and
 * any other kind opens media from a movie list. The field types must match the kind, or the casts
 * in onClick throw ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.ui.animes.AnimeDetailsActivity;

import ad.AdSlot;
import app.ads.SourceListRenderer;
import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import content.ContentState;
import model.Episode;
import model.EpisodeSource;
import player.ExternalPlayerHandler;
import serie.CastMediaRequest;
import serie.DownloadRequest;
import serie.MediaItem2;

/**Common click listener for multiple places*/
public final class DialogActionClickListener3 implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object source;
    public final Object item;
    public final Dialog dialog;
    public final Object extra;

    /**
     * Fills owner, source, item and extra with holder, link, media item and content state, the
     * layout that kind 3 and the movie-list branch read.
     */
    public DialogActionClickListener3(RecyclerView.ViewHolder holder, String link, MediaItem2 mediaItem,
                                      ContentState state, Dialog d, int kind) {

        this.kind = kind;
        this.owner = holder;
        this.source = link;
        this.item = mediaItem;
        this.extra = state;
        this.dialog = d;
    }

    /**
     * Takes extra before item, unlike the field order, so call sites must pass values in this
     * order for the casts in onClick to line up.
     */
    public DialogActionClickListener3(Object owner, Object source,
                                      Object extra, Object item, Dialog d, int kind) {

        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.item = item;
        this.extra = extra;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {

            case 0: {

                AnimeDetailsActivity.AnimeDetailsActivityCallback animeDetailsActivityCallback =
                        (AnimeDetailsActivity.AnimeDetailsActivityCallback) owner;

                AnimeDetailsActivity.startPlayback(animeDetailsActivityCallback.activity,
                        (CastMediaRequest) source, (AdSlot) extra, (MediaItem2) item);

                dialog.hide();
                break;
            }

            case 1: {
                // Kind 1 is the only branch here that dismisses the dialog rather than hiding it.
                EpisodeAdapterOwner adapterOwner = (EpisodeAdapterOwner) owner;

                adapterOwner.openSource((Episode) source,
                        (String) extra, (EpisodeSource) item);

                dialog.dismiss();
                break;
            }

            case 2: {

                ExternalPlayerHandler downloader = (ExternalPlayerHandler) owner;
                // In kind 2 the item field carries the Context used to start the player, not a
                // media item.
                Context context = (Context) item;

                String link = (String) source;
                DownloadRequest downloadRequest = (DownloadRequest) extra;

                // Play the link in VLC
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(link), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", downloadRequest.getTitle());

                // The bundle returned here is the one that gets the User-Agent entry and is
                // attached under both header keys below.
                Bundle bundle = IntentUtils.putExtraAndCreateBundle(intent, "poster", downloadRequest.getPosterPath());

                TextUtil.putHeader(downloader.holder.outer.settingsManager, bundle, "User-Agent");

                // The same bundle goes under the platform's HTTP headers key and a plain "headers"
                // key, so the player finds it under either name.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);

                try {
                    context.startActivity(intent);

                    // Hidden only after startActivity returns; when no matching activity exists,
                    // the dialog stays shown while the store page is opened.
                    this.dialog.hide();
                } catch (final ActivityNotFoundException ignored) {
                    // VLC is not installed: open its store page
                    Intent appIntent = new Intent(Intent.ACTION_VIEW);
                    IntentUtils.startWithData("market://details?id=org.videolan.vlc",
                            appIntent, context, appIntent);
                }

                break;
            }

            default: {

                // Kind 3 reads a SourceListHolder and keeps the ContentState; any other unlisted
                // kind, such as 4 or -1, reads a MovieListHolder and passes the settings manager
                // instead.
                if (kind == 3) {
                    var sourceListHolder = (SourceListRenderer.SourceListHolder) owner;

                    AppUtils.openMediaWithState(sourceListHolder.outer.context, (String) source, (MediaItem2) item,
                            (ContentState) extra);
                } else {

                    MovieListRenderer.MovieListHolder movieListHolder =
                            (MovieListRenderer.MovieListHolder) owner;
                    AppUtils.openMedia(movieListHolder.outer.context, (String) source,
                            (MediaItem2) item, movieListHolder.outer.settingsManager);
                }

                this.dialog.hide();
                break;
            }
        }

    }

}
