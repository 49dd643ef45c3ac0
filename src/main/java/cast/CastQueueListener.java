/*
 * On a tap, downloads the episode from the first quality's url through the owner's download
 * handler, then hides the sheet. Its constructor takes qualities before episode, the reverse of
 * CastChoiceListener, and it calls startDownload rather than startStreamDownload; qualities must
 * not be empty.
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
 * The web cast row of the player sheet offered for an episode download (owner the
 * QualitySelectionListener of the download, kind 1): the first quality is downloaded, then hides the
 * sheet.
 */
public final class CastQueueListener implements View.OnClickListener {
    public final QualitySelectionListener owner;
    public final Episode2 episode;
    public final ArrayList qualities;
    public final Dialog dialog;
    public final int kind;

    public CastQueueListener(QualitySelectionListener owner, ArrayList qualities, Episode2 episode, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.qualities = qualities;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = ((QualityOption) qualities.get(0)).url;
        DownloadActions.DownloadActionHandler.startDownload(owner.owner, episode, url);
        dialog.hide();
    }
}
