/*
 * Handles a tap in two different quality lists. Kind 3 passes the tapped url to the download row's
 * options. Any other kind wraps the tapped quality alone in a new list for the player's
 * QualitySelectionCallback.
 */
package app.ads;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.player.ads2.QualitySelectionCallback;
import app.ui.adapters.DownloadAdapter;
import app.ui.adapters.DownloadQualityCallback;
import content.ContentState;
import quality.QualityOption;

/**
 * A pick in a quality list, by kind: 3, a download row's list (the download choices for the
 * chosen link); 4, the player's source list (the chosen quality plays as the only one).
 */
public final class QualityDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Slots are untyped: the caller must pair kind 3 with a DownloadQualityCallback, a
     * ContentState and the quality list, and other kinds with a QualitySelectionCallback and the
     * list in first.
     */
    public QualityDialogListener(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3: {
                DownloadQualityCallback callback = (DownloadQualityCallback) owner;
                ContentState item = (ContentState) first;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) second;
                DownloadAdapter.DownloadViewHolder.showDownloadOptions(callback.holder, item, qualities.get(which).url);
                return;
            }
            default: {
                QualitySelectionCallback callback = (QualitySelectionCallback) owner;
                ArrayList<QualityOption> qualities = (ArrayList<QualityOption>) first;
                // A one-element list and false, so onSuccess receives only the picked option.
                ArrayList<QualityOption> chosen = new ArrayList<>();
                chosen.add(qualities.get(which));
                callback.onSuccess(chosen, false);
                return;
            }
        }
    }
}
