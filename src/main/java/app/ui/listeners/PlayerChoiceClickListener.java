/*
 * Dispatches one row tap of a player sheet on kind. It casts owner, item and list to the types
 * that kind needs, starts in-app or external playback, and hides the dialog at the end. The three
 * constructors differ only in argument order or in leaving out the list, and all end in the first.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.player.listeners.QualitySelectCallback;
import app.ui.AppUtils;
import media.MediaGroup;
import model.Episode;
import model.Episode2;
import model.EpisodeSource;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * One row of a player sheet; kind (from the constructor) picks the player and how the stored
 * objects are read, and the sheet is hidden afterwards:
 * 0 the in-app player on the title's first episode's source at index;
 * 1 VLC on the resolved link at index of an episode row;
 * 5 MX Player on the resolved link at index of a title;
 * 7 the episode screen's player on the chosen link of a latest episode.
 */
public final class PlayerChoiceClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    /**
     * Holds QualityOption entries for every kind except 0. It is null when built through the
     * five-argument constructor, so only kind 0 works without a list.
     */
    public final ArrayList list;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public PlayerChoiceClickListener(Object owner, ArrayList list, int index, Object item, Dialog dialog, int kind) {
        this.owner = owner;
        this.list = list;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * Sets the same fields as the first constructor; only the positions of item and list differ.
     */
    public PlayerChoiceClickListener(Object owner, Object item, ArrayList list, int index, Dialog dialog, int kind) {
        this(owner, list, index, item, dialog, kind);
    }

    /**
     * No list is given, which suits kind 0 because it reads its sources from the item.
     */
    public PlayerChoiceClickListener(Object owner, Object item, int index, Dialog dialog, int kind) {
        this(owner, null, index, item, dialog, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MediaItem2 media = (MediaItem2) item;
                // Only season 0, episode 0 is played, and index picks among its videos; for
                // example, index 2 is the third source.
                Episode episode = ((MediaGroup) media.getSeasons().get(0)).getEpisodes().get(0);
                EpisodeSource source = episode.getVideos().get(index);
                AppUtils.playEpisodeSource(dialog.getContext(), source.getLink(), episode, media);
                break;
            }
            case 1: {
                // Kind 1 needs owner to be the row's LinksCallback, through which the adapter's
                // episode title and stored settings are reached.
                EpisodeAdapterOwner.EpisodeHolder.LinksCallback callback = (EpisodeAdapterOwner.EpisodeHolder.LinksCallback) owner;
                Episode episode = (Episode) item;
                // Here the user agent always comes from the stored settings, because quality
                // options carry none of their own.
                AppUtils.openExternalPlayer(dialog.getContext(), ((QualityOption) list.get(index)).url, "org.videolan.vlc",
                        callback.holder.outer.episodeTitle(episode), episode.getStillPath(),
                        callback.holder.outer.settingsManager.getSettings().getUserAgent());
                break;
            }
            case 5: {
                MediaItem2 media = (MediaItem2) item;
                // Title and poster come from the media item, and no user agent is passed.
                AppUtils.openExternalPlayer(dialog.getContext(), ((QualityOption) list.get(index)).url, "com.mxtech.videoplayer.ad",
                        media.getTitle(), media.getPosterPath(), null);
                break;
            }
            // Every other kind, 7 included, lands here and expects owner to be a
            // QualitySelectCallback, item an Episode2 and list QualityOption entries.
            default: {
                QualitySelectCallback callback = (QualitySelectCallback) owner;
                callback.activity.playEpisode((Episode2) item, ((QualityOption) list.get(index)).url);
                break;
            }
        }
        // This runs after every branch, so the sheet hides unless a cast or lookup above threw.
        dialog.hide();
    }
}
