/*
 * Receives the quality list resolved for a MovieListAdapter2 row and either offers a choice or
 * starts playback, using a set of title metadata captured at construction. When found is true, a
 * non-null list becomes a picker whose taps go to DownloadClickListener along with that metadata
 * and the list. When found is false, the first option's URL is packed with the metadata into a
 * PlaybackRequest, which is stored as the adapter's currentRequest and passed to the activity's
 * preparePlayback.
 */
package app.player.ads2;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import list.InterstitialLoader;
import serie.MediaItem2;
import download.PlaybackRequest;
import quality.QualityOption;

public final class QualityPickCallback implements InterstitialLoader.ItemActionHolder {
    /**
     * These metadata fields are set once in the constructor and are read only to be forwarded to
     * DownloadClickListener or PlaybackRequest.create.
     */
    public final String imdbId;
    public final String description;
    public final String title;
    public final String posterPath;
    public final String overview;
    public final Integer tmdbId;
    public final String slug;
    public final Integer episodeNumber;
    public final Integer totalEpisodes;
    public final String language;
    public final String referer;
    public final String userAgent;
    public final String genre;
    public final String year;
    public final int seasonNumber;
    public final float rating;
    public final String releaseDate;
    public final int runtime;

    /**
     * The link observer supplies the row holder, through it the adapter and its context, and the
     * item being resolved.
     */
    public final MovieListAdapter2.MovieViewHolder.LinkObserver parentHolder;

    public QualityPickCallback(MovieListAdapter2.MovieViewHolder.LinkObserver parent, String title, String posterPath, String overview, Integer tmdbId, String slug, String language, String referer, String userAgent, String genre, String year, int seasonNumber, String imdbId, Integer episodeNumber, Integer totalEpisodes, float rating, String description, String releaseDate, int runtime) {
        this.parentHolder = parent;
        this.title = title;
        this.posterPath = posterPath;
        this.overview = overview;
        this.tmdbId = tmdbId;
        this.slug = slug;
        this.language = language;
        this.referer = referer;
        this.userAgent = userAgent;
        this.genre = genre;
        this.year = year;
        this.seasonNumber = seasonNumber;
        this.imdbId = imdbId;
        this.episodeNumber = episodeNumber;
        this.totalEpisodes = totalEpisodes;
        this.rating = rating;
        this.description = description;
        this.releaseDate = releaseDate;
        this.runtime = runtime;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> items, boolean found) {
        MovieListAdapter2.MovieViewHolder.LinkObserver parent = parentHolder;
        if (found) {
            if (items != null) {
                // Labels follow list order, so the row index reported by the dialog lines up with
                // items.
                CharSequence[] options = new CharSequence[items.size()];
                for (int i = 0; i < items.size(); i++) {
                    options[i] = items.get(i).quality;
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(parent.holder.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.holder.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                MediaItem2 item = parent.item;
                // The media type is fixed to "anime" both here and on the direct playback path.
                String type = "anime";


                builder.setItems(options, new DownloadClickListener(this,item, title, type, posterPath,
                        items, overview, tmdbId, slug, language,referer,userAgent, genre, year, seasonNumber, imdbId,
                        episodeNumber, totalEpisodes, rating, description, releaseDate, runtime
                ));
                builder.show();
            } else {
                Toast.makeText(parent.holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else{
            // found is false here, so the list must hold at least one option: items.get(0) throws
            // on an empty list and a null list throws NullPointerException.
            MovieListAdapter2.MovieViewHolder holder = parent.holder;
            MediaItem2 ii = parent.item;
            // Arguments are positional, so reordering any of them changes what the request stores;
            // the nulls fill slots this path has no value for, and premium, server and
            // selectedLink come from the row's item and adapter.
            holder.adapter.currentRequest = PlaybackRequest.create(ii.getId(),
                    null,
                    title,
                    "anime",
                    posterPath,
                    items.get(0).url,
                    overview,
                    null,
                    tmdbId,
                    slug,
                    language,
                    referer,
                    userAgent,
                    genre,
                    null,
                    year,
                    ii.getPremium(),
                    seasonNumber,
                    null,
                    imdbId,
                    episodeNumber,
                    totalEpisodes,
                    parent.holder.adapter.selectedLink,
                    ii.getServer(), rating, description, releaseDate, runtime);
            // The same request object is kept on the adapter as currentRequest and handed to
            // preparePlayback; the context must be an EasyPlexMainPlayer or the cast throws.
            MovieListAdapter2 listAdapter = holder.adapter;
            ((EasyPlexMainPlayer) listAdapter.context).preparePlayback(listAdapter.currentRequest);
        }
    }

    @Override
    public final void onError() {
        MovieListAdapter2.MovieViewHolder holder = this.parentHolder.holder;
        Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
