/*
 * Handles a click on an external-player row. For kind 2, it takes the first episode of the series
 * object and picks that episode's video at index which. It opens that video's link, titled with
 * the episode name, in an external player package, then hides the dialog. Any other kind returns
 * without acting. owner and series are cast only when clicked.
 */
package app.search.ui;

import android.app.Dialog;
import android.view.View;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import ad.AdSlot;
import app.ui.AppUtils;
import model.Episode;

/**
 * Click listener of a player sheet's external player row over an episode's own videos; kind picks
 * the screen and the player.
 */
public final class SearchOptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object series;
    public final int which;
    public final Dialog dialog;
    public final int kind;

    public SearchOptionClickListener(Object owner, Object series, int which, Dialog dialog, int kind) {
        this.owner = owner;
        this.series = series;
        this.which = which;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The series screen: the picked video of the episode plays in MX Player.
                SerieDetailsActivity.PlaybackSourceObserver observer = (SerieDetailsActivity.PlaybackSourceObserver) owner;
                // Only the first episode is used; an empty episode list, or a which outside the
                // episode's videos, fails here before anything opens.
                Episode episode = ((AdSlot) series).getEpisodes().get(0);
                AppUtils.openExternalPlayer(observer.activity, AppUtils.MX_PLAYER_PACKAGE,
                        episode.getVideos().get(which).getLink(), episode.getName());
                // hide leaves the dialog instance alive rather than dismissing it, so it can be
                // shown again.
                dialog.hide();
                return;
            }
            default:
                return;
        }
    }
}
