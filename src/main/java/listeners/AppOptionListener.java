/*
 * Holds what one download-dialog row needs and acts on it when the row is tapped. Kind 2 hands the
 * episode, link and source to the seasons adapter and then closes the dialog; any other kind does
 * nothing. All fields are fixed at construction, so each listener serves exactly one row.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import app.player.listeners.SeasonsAdapter;
import model.Episode;
import model.EpisodeSource;

/**
 * Click listener of a download dialog's row that downloads in the app; kind picks the screen.
 */
public final class AppOptionListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final String url;
    public final Object source;
    public final Dialog dialog;
    public final int kind;

    public AppOptionListener(Object owner, Object item, String url, Object source, Dialog dialog, int kind) {
        this.owner = owner;
        this.item = item;
        this.url = url;
        this.source = source;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 2 casts owner, item and source to the types it expects, so a listener built with
        // kind 2 and other objects throws ClassCastException here.
        switch (kind) {
            case 2:
                // A season row's episode: the add-download dialog for the link, with its source's
                // headers.
                ((SeasonsAdapter) owner).prepareDownload((Episode) item, url, (EpisodeSource) source);
                // Dismissed only after prepareDownload returns, so an exception there leaves the
                // dialog open.
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
