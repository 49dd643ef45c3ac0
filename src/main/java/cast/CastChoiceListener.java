/*
 * On a tap, takes the url of the first QualityOption, starts a stream download of the episode
 * through the owner's download handler, then hides the sheet. qualities must hold at least one
 * QualityOption or get(0) throws; kind and the other qualities are not read.
 */
package cast;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ads.DownloadActions;
import app.ads.QualitySelectionListener;
import model.Episode2;
import quality.QualityOption;

/**
 * The built-in player row of the player sheet offered for an episode download (owner the
 * QualitySelectionListener of the download, kind 1): the first quality is downloaded as a stream, then hides the
 * sheet.
 */
public final class CastChoiceListener implements View.OnClickListener {
    public final QualitySelectionListener owner;
    public final Episode2 episode;
    public final ArrayList qualities;
    public final Dialog dialog;
    public final int kind;

    public CastChoiceListener(QualitySelectionListener owner, Episode2 episode, ArrayList qualities, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.qualities = qualities;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = ((QualityOption) qualities.get(0)).url;
        DownloadActions.DownloadActionHandler.startStreamDownload(owner.owner, episode, url);
        // Runs after the download call returns, so an exception there leaves the sheet showing.
        dialog.hide();
    }
}
