/*
 * Opens one resolved quality link of an episode in an external player and hides the sheet. list
 * holds QualityOption entries and which picks one of them.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.AppUtils;
import model.Episode;
import quality.QualityOption;

/**
 * A row of the player sheet a series episode's resolved links open. Kind 5 (VLC) opens the link
 * at which in VLC; the sheet is hidden afterwards.
 */
public final class QualityStreamClickListener implements View.OnClickListener {
    public final int which;
    public final int kind;
    public final Dialog dialog;
    public final Object owner;
    public final ArrayList list;
    public final Object item;

    public QualityStreamClickListener(int which, int kind, Dialog dialog, Object owner, ArrayList list, Object item) {
        this.which = which;
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
            // Every kind value takes this single branch, so kind has no effect on what plays.
            default: {
                Episode episode = (Episode) item;
                // No user agent is passed, and the title is the episode's own name rather than a
                // formatted one. The image is its still path.
                AppUtils.openExternalPlayer(dialog.getContext(), ((QualityOption) list.get(which)).url, "org.videolan.vlc",
                        episode.getName(), episode.getStillPath(), null);
                break;
            }
        }
        // The sheet hides only after the launch call returns, so a throwing cast or index leaves
        // it open.
        dialog.hide();
    }
}
