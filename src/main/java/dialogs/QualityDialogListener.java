/*
 * Starts playback of the quality the user tapped in an anime episode's list, then closes the list.
 */
package dialogs;

import android.content.DialogInterface;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.animes.QualitySelectCallback;

import java.util.ArrayList;

import ad.AdSlot;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * A pick in the quality list of an anime episode: the chosen link plays in the in-app player.
 */
public final class QualityDialogListener implements DialogInterface.OnClickListener {
    public final QualitySelectCallback owner;
    public final ArrayList<QualityOption> qualities;
    public final CastMediaRequest sourceInfo;
    public final AdSlot linkInfo;
    public final MediaItem2 resolver;

    public QualityDialogListener(QualitySelectCallback owner, ArrayList<QualityOption> qualities,
            CastMediaRequest sourceInfo, AdSlot linkInfo, MediaItem2 resolver) {
        this.owner = owner;
        this.qualities = qualities;
        this.sourceInfo = sourceInfo;
        this.linkInfo = linkInfo;
        this.resolver = resolver;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the tapped row, so qualities must be in the same order as the
        // rows shown. The source, slot and item go on unchanged to
        // AnimeDetailsActivity.startPlayback.
        AnimeDetailsActivity.startPlayback(owner.host.activity, qualities.get(which).url, sourceInfo, linkInfo, resolver);
        // If startPlayback throws, this line is not reached and the list stays open.
        dialog.dismiss();
    }
}
