/*
 * Starts playback of one source picked from a list by position, with kind choosing how owner,
 * source and the dialog field are cast and where the link comes from. Kinds 0 and 1 send the link
 * to external apps through ACTION_VIEW intents with header bundles and open a store page when the
 * app is missing; kinds 2, 3, 4 and the default open it through AppUtils. Position indexes the
 * episode's sources in most kinds and the quality options in kind 1, and must be below that list's
 * size, or get throws IndexOutOfBoundsException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.animes.LinkSelectCallback;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity.PlaybackSourceObserver;

import java.util.ArrayList;

import app.playback.AdsManager.AdsManagerCallback;
import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import ad.AdSlot;
import quality.QualityOption;
import model.Episode;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**Common click listener for multiple places*/
public final class MultiActionClickListener2 implements View.OnClickListener {

    public final int kind;
    public final Object owner;
    public final Object source;
    /**
     * Holds a Dialog for every kind except 1, where it carries the CastMediaRequest giving title
     * and poster, and no dialog is closed.
     */
    public final Object dialog;
    public final int position;

    /**
     * Position comes first and kind second, ahead of the three Object values the chosen kind
     * casts.
     */
    public MultiActionClickListener2(int position, int kind, Object owner, Object source, Object dialog) {

        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {
            case 0: {

                AnimeDetailsActivity.AnimeDetailsActivityCallback animeDetailsActivityCallback =

                        (AnimeDetailsActivity.AnimeDetailsActivityCallback) owner;
                AdSlot adSlot = (AdSlot) source;
                Dialog d = (Dialog) dialog;

                // Play the selected source in MX Player
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Link, title and poster all come from the first episode, with position selecting
                // among its sources; position 1 with sources a, b, c plays b.
                intent.setDataAndType(Uri.parse(
                        adSlot.getEpisodes().get(0).getSources().get(position).getLink()), "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", adSlot.getEpisodes().get(0).getTitle());
                intent.putExtra("poster", adSlot.getEpisodes().get(0).getPoster());

                // A fresh bundle, so whatever TextUtil.putHeader adds for User-Agent is all the
                // header data sent.
                Bundle bundle = new Bundle();
                AnimeDetailsActivity activity = animeDetailsActivityCallback.activity;
                TextUtil.putHeader(activity.settingsManager, bundle, "User-Agent");

                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);

                try {
                    activity.startActivity(intent);
                    // Hidden only when the player starts; if it is missing, the store page opens
                    // and the dialog stays up.
                    d.hide();
                } catch (final ActivityNotFoundException ignored) {
                    // The player is not installed: open its store page
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    activity.startActivity(marketIntent);
                }

                break;
            }

            case 1: {

                LinkSelectCallback linkSelectCallback = (LinkSelectCallback) owner;
                ArrayList<QualityOption> qualityOptionList = (ArrayList<QualityOption>) source;
                CastMediaRequest castMediaRequest = (CastMediaRequest) dialog;

                // Cast the selected link with Web Video Cast
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Here position indexes the quality options rather than an episode's sources.
                intent.setDataAndType(Uri.parse(qualityOptionList.get(position).url), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", castMediaRequest.getTitle());

                // IntentUtils gets the intent, the poster key and path; its returned bundle then
                // gets the Referer from TextUtil.putHeader and a User-Agent read straight from
                // settings.
                Bundle bundle = IntentUtils.putExtraAndCreateBundle(intent, "poster",
                        castMediaRequest.getPosterPath());
                AnimeDetailsActivity.AnimeDetailsActivityCallback callback = linkSelectCallback.callback;
                TextUtil.putHeader(callback.activity.settingsManager, bundle, "Referer");
                AnimeDetailsActivity activity = callback.activity;
                // Written with putString after putHeader, so this value replaces any User-Agent
                // entry already in the same bundle.
                bundle.putString("User-Agent", activity.settingsManager.getSettings().getUserAgent());

                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);

                try {
                    activity.startActivity(intent);
                } catch (final ActivityNotFoundException ignored) {
                    // The caster is not installed: open its store page
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
                    activity.startActivity(marketIntent);
                }

                break;
            }

            case 2:
            case 4: {

                // Kinds 2 and 4 share a case only to split again here: kind 2 opens an Episode by
                // its own sources, kind 4 an AdSlot's first episode.
                if (kind == 2) {
                    var episodeHolder = (EpisodeAdapterOwner.EpisodeHolder) owner;
                    Episode adSlot = (Episode) source;
                    Dialog d = (Dialog) dialog;

                    AppUtils.openEpisode(episodeHolder.outer.context, adSlot
                            .getSources().get(this.position).getLink(), adSlot, episodeHolder.outer.settingsManager);

                    d.hide();
                } else {

                    // Despite the name, episodeHolder is a PlaybackSourceObserver here, whose
                    // activity supplies context and settings manager.
                    var episodeHolder = (PlaybackSourceObserver) owner;
                    AdSlot adSlot = (AdSlot) source;
                    Dialog d = (Dialog) dialog;

                    // Only the first episode is opened with its source at position, then the
                    // dialog is hidden and the loop stops. An empty list opens nothing and
                    // leaves the dialog shown.
                    for (Episode e : adSlot.getEpisodes()) {

                        // The link is read from the first episode rather than from e, but both are
                        // the same element, since the loop ends after one pass.
                        AppUtils.openSerieEpisode(episodeHolder.activity,
                                adSlot.getEpisodes().get(0).getSources().get(this.position).getLink(), e,
                                episodeHolder.activity.settingsManager);

                        d.hide();
                        break;
                    }
                }

                break;
            }

            case 3: {

                var movieListHolder = (MovieListRenderer.MovieListHolder) owner;
                MediaItem2 adSlot = (MediaItem2) source;
                Dialog d = (Dialog) dialog;

                // The first episode of the first group supplies both the link and the episode
                // passed on; empty groups or episodes throw IndexOutOfBoundsException.
                AppUtils.openEpisode(movieListHolder.outer.context, adSlot.getGroups().get(0)
                        .getEpisodes().get(0).getSources().get(this.position).getLink(), adSlot.getGroups()
                        .get(0).getEpisodes().get(0), movieListHolder.outer.settingsManager);

                d.hide();
                break;
            }

            // Every kind above 4, and any negative kind, lands here and is read as a
            // StreamClickHandler with an AdSlot.
            default:
                AdsManagerCallback.StreamClickHandler resultHandler = (AdsManagerCallback.StreamClickHandler) owner;
                AdSlot adSlot = (AdSlot) source;
                Dialog d = (Dialog) dialog;

                AppUtils.openSerieEpisode(resultHandler.outer.outer.context,
                        adSlot.getEpisodes().get(0).getSources().get(position).getLink(), adSlot.getEpisodes().get(0),
                        resultHandler.outer.outer.settingsManager);

                d.hide();
                break;
        }
    }
}
