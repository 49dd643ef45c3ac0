/*
 * A sheet builds it with its owner, the clicked item and its index, the sheet's dialog and a kind.
 * onClick switches on kind and casts owner and item to the types that kind expects; any other kind
 * does nothing.
 */
package common;

import android.app.Dialog;
import android.view.View;

import app.player.listeners.SeasonsAdapter;
import model.Episode;
import model.EpisodeSource;

/**
 * Click listener of a player sheet row that plays in the app's player; kind picks the screen.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public DialogActionClickListener(Object owner, Object item, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // A season row's episode: its first source plays in the app's player.
                SeasonsAdapter.EpisodeHolder holder = (SeasonsAdapter.EpisodeHolder) owner;
                Episode episode = (Episode) item;
                // The episode must have at least one video; an empty list throws
                // IndexOutOfBoundsException here.
                EpisodeSource source = episode.getVideos().get(0);
                holder.playInPlayer(index, episode, source, source.getLink());
                // hide only takes the sheet off the screen without dismissing it, so the same
                // dialog can be shown again.
                dialog.hide();
                return;
            }
            default:
                return;
        }
    }
}
