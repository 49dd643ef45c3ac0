/*
 * Binds the given episode into the row holder at its position when clicked, then dismisses the
 * dialog. Holder and item are stored as Object and cast only at click time, so a mismatched type
 * fails with ClassCastException on the click.
 */
package app.search.ui;

import android.app.Dialog;
import android.view.View;

import app.player.listeners.SeasonsAdapter;
import model.Episode;

/**
 * The play button of a series episode's mini-play sheet (kind 1): the episode goes through the
 * row's play path (premium / ads gate, then the source choice) and the sheet closes.
 */
public final class SearchItemClickListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final int position;
    public final Dialog dialog;
    public final int kind;

    public SearchItemClickListener(Object holder, Object item, int position, Dialog dialog, int kind) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Case 1 falls through into default, so every kind takes this one branch and kind never
        // changes the outcome.
        switch (kind) {
            case 1:
            default: {
                SeasonsAdapter.EpisodeHolder episodeHolder = (SeasonsAdapter.EpisodeHolder) holder;
                episodeHolder.bindEpisode((Episode) item, position);
                dialog.dismiss();
            }
        }
    }
}
