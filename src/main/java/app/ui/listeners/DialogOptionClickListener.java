/*
 * Acts as a single click handler for player-choice dialogs from several screens. `action` selects
 * how `owner` and `payload` are cast and which player helper is called, and `index` picks the
 * source or state to play. After starting playback, each branch hides the dialog rather than
 * dismissing it.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.SourceListRenderer;
import app.playback.AdsManager;
import app.player.listeners.SeasonsAdapter;
import app.search.ui.MovieListRenderer;
import model.Episode;
import prefs.SessionManager;
import serie.MediaItem2;
import content.ContentState;
import app.ui.AppUtils;

public final class DialogOptionClickListener implements View.OnClickListener {

    /**
     * The expected type depends on `action`. For 0 it is EpisodeAdapterOwner.EpisodeHolder, for 1
     * a SourceListHolder, for 2 a MovieListHolder, for 3 a SeasonsAdapter.EpisodeHolder and for
     * anything else a StreamLauncherItem. A mismatch throws ClassCastException.
     */
    public final Object owner;

    public final Object payload;

    /**
     * Selects a source in cases 1 and 3 and a state in case 2 and default. In case 0 it is only
     * passed on as the playback position.
     */
    public final int index;

    public final Dialog dialog;

    public final int action;

    @Override
    public final void onClick(View view) {


        switch (this.action) {
            // Case 0 always plays the episode's first source, whatever `index` is; an episode with
            // no sources throws here.
            case 0:
                EpisodeAdapterOwner.EpisodeHolder episodeHolder = ((EpisodeAdapterOwner.EpisodeHolder) owner);
                Episode episode = (Episode) payload;

                String link = episode.getSources().get(0).getLink();

                episodeHolder.startEpisodePlayback(this.index, episode, episode.getSources().get(0), link);

                dialog.hide();
                break;
            case 1:
                Object callbackObj = owner;

                SourceListRenderer.SourceListHolder sourceListHolder = ((SourceListRenderer.SourceListHolder) callbackObj);

                Object item = payload;

                MediaItem2 content = (MediaItem2) item;

                SourceListRenderer listener = sourceListHolder.outer;


                // Uses the first group's first episode. Example: index 1 opens that episode's
                // second source link in the download player.
                AppUtils.openDownloadPlayer(listener.context, content.getGroups().get(0).getEpisodes().get(0).getSources().get(this.index).getLink(), content.getGroups().get(0).getEpisodes().get(0), listener.sessionManager);

                dialog.hide();
                break;
            case 2:
                Object holderObj = owner;
                MovieListRenderer.MovieListHolder movieListHolder = ((MovieListRenderer.MovieListHolder) holderObj);
                int idx = index;
                MediaItem2 movie = (MediaItem2) payload;
                // The state's title becomes the name shown by the cast player; the whole movie
                // item is passed, not just the selected state.
                String name = movie.getStates().get(idx).getTitle();

                MovieListRenderer movieListAdapter = movieListHolder.outer;
                ContentState theMovie = movie.getStates().get(idx);


                AppUtils.openCastPlayer(movieListAdapter.context, name, movie, movieListAdapter.sessionManager);

                dialog.hide();
                break;
            case 3:
                Object episodeHolder1 = this.owner;

                Object seasonHolderObj = episodeHolder1;

                SeasonsAdapter.EpisodeHolder episode1 = (SeasonsAdapter.EpisodeHolder) seasonHolderObj;

                episode = (Episode) payload;
                SeasonsAdapter seasonsAdapter = episode1.outer;

                String title = episode.getSources().get(this.index).getLink();

                AppUtils.openDownloadPlayer(seasonsAdapter.context, title, episode, seasonsAdapter.sessionManager);

                dialog.hide();
                break;
            default:
                Object holderObj1 = owner;
                MediaItem2 item1 = (MediaItem2) payload;
                AdsManager.AdsManagerCallback holder = ((AdsManager.AdsManagerCallback.StreamLauncherItem) holderObj1).outer;
                SessionManager sessionManager = holder.outer.sessionManager;

                // Plays the link of state `index` and passes both the item and that state to the
                // helper.
                AppUtils.playMediaState(holder.outer.context, item1.getStates().get(this.index).getLink(), item1, item1.getStates().get(this.index));

                dialog.hide();


        }

    }

    // constructor
    public DialogOptionClickListener(Object owner, Object payload, int index, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
        this.index = index;
        this.dialog = dialog;
    }
}
