/*
 * Carries the player-sheet tap of several screens in one listener type. The constructors store
 * untyped slots and a kind, and onClick casts the slots back by kind to build a link. It then
 * either starts an external player through AppUtils.openExternalPlayer or wraps the link in a
 * PlaybackRequest for EasyPlexMainPlayer. Whatever branch ran, the sheet's Dialog is hidden last,
 * so a branch that throws leaves it open.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import ad.AdSlot;
import app.search.ui.MovieListRenderer;
import app.ui.AppUtils;
import download.PlaybackRequest;
import model.Episode;
import quality.QualityOption;
import serie.MediaItem2;

/**
 * A row of the player chooser sheet; kind picks what owner, first and second are.
 * 1: the built-in player for source n (second) of a search result's first episode (owner a
 * MovieListHolder, first the MediaItem2).
 * 2: VLC for source index (second) of the slot's first episode (owner a StreamClickHandler of the
 * continue-watching row, first the AdSlot).
 * 4: VLC for the first resolved quality (owner a SourcePickCallback, first the list of
 * QualityOption, second the MediaItem2).
 * 6: the built-in player for quality which of an episode (the six-argument form).
 * The sheet is hidden after every kind.
 */
public final class PlayerOptionClickListener implements View.OnClickListener {
    /**
     * Untyped: onClick casts owner, first and second by kind, so a kind paired with the wrong
     * objects fails with ClassCastException only when the row is tapped.
     */
    public final Object owner;
    public final Object first;
    public final Object second;
    /**
     * third and which are read only by the default branch, and only the six-argument constructor
     * fills them; the five-argument form leaves null and 0, so it suits kinds 1, 2 and 4 only.
     */
    public final Object third;
    public final int which;
    public final Dialog dialog;
    public final int kind;

    public PlayerOptionClickListener(Object owner, Object first, Object second, Dialog dialog, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = null;
        this.which = 0;
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * Kind 6: the episode, its source index, the resolved qualities and the chosen quality.
     */
    public PlayerOptionClickListener(Object owner, Episode episode, int index, ArrayList qualities, int which, Dialog dialog) {
        this.owner = owner;
        this.first = episode;
        // The source index is autoboxed into the Object slot; the default branch unboxes it again
        // with an Integer cast.
        this.second = index;
        this.third = qualities;
        this.which = which;
        this.dialog = dialog;
        this.kind = 6;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        switch (kind) {
            case 1: {
                MovieListRenderer.MovieListHolder holder = (MovieListRenderer.MovieListHolder) owner;
                MediaItem2 serie = (MediaItem2) first;
                int n = (Integer) second;
                // Takes the first episode of the first group and the source at n, with no bounds
                // checks; e.g. n 1 needs at least two sources there.
                String link = serie.getGroups().get(0).getEpisodes().get(0).getSources().get(n).getLink();
                holder.playStream(serie, link, serie.getTitle());
                break;
            }
            case 2: {
                AdSlot slot = (AdSlot) first;
                int index = (Integer) second;
                AppUtils.openExternalPlayer(context, AppUtils.VLC_PACKAGE, slot.getEpisodes().get(0).getSources().get(index).getLink(), null);
                break;
            }
            case 4: {
                ArrayList sources = (ArrayList) first;
                // Always the first resolved quality: which isn't read in this kind.
                AppUtils.openExternalPlayer(context, AppUtils.VLC_PACKAGE, ((QualityOption) sources.get(0)).url, null);
                break;
            }
            default: {
                Episode episode = (Episode) first;
                ArrayList qualities = (ArrayList) third;
                // which indexes the resolved list, e.g. 2 picks the third QualityOption.
                String url = ((QualityOption) qualities.get(which)).url;
                // The series and season ids are turned into strings, and the type is the fixed
                // "1", as SourceListRenderer passes for series.
                PlaybackRequest request = PlaybackRequest.create(String.valueOf(episode.getSerieId()), null, null, "1", episode.getName(), url,
                        episode.getStillPath(), null, episode.getId(), null, episode.getEpisodeNumber(), String.valueOf(episode.getSeasonId()),
                        episode.getName(), episode.getSeasonNumber(), (Integer) second, episode.getTmdbId(), null, 0, episode.getImdbId(),
                        episode.getBackdropPath(), episode.getSkipRecapStartIn(), episode.getHasRecap(), null, null, 0f, null, null, 0);
                Intent intent = new Intent(context, EasyPlexMainPlayer.class);
                // Same extra key as SourceListRenderer.SourceListHolder.launchPlayer uses, so the
                // built-in player finds the request the same way.
                intent.putExtra("easyplex_media_key", request);
                context.startActivity(intent);
                break;
            }
        }
        // hide runs for every kind, once the branch has returned normally.
        dialog.hide();
    }
}
