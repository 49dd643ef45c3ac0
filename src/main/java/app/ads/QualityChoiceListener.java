/*
 * Routes a tap in a resolved-quality list to one of three actions, chosen by the constructor used.
 * Each public constructor fixes kind and the owner type, and the private one stores the slots.
 * onClick reads the tapped url, casts owner and item back for that kind and dismisses the dialog
 * afterwards.
 */
package app.ads;

import android.content.DialogInterface;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.AdsManager;
import app.ui.adapters.DownloadQualityListener;
import content.ContentState;
import model.Episode2;
import quality.QualityOption;
import serie.CastMediaRequest;

/**
 * A tap in a list of resolved qualities. kind 0: an episode row's link (owner the app.ads
 * QualityPickerCallback) plays the chosen quality in the built-in player. kind 1: a download
 * (owner a DownloadQualityListener) downloads the chosen quality. kind 2: a continue-watching
 * episode (owner the app.playback QualityPickerCallback) plays the chosen quality from the row's
 * position.
 */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList<QualityOption> qualities;
    public final Object item;
    public final Object request;
    /**
     * The row position, set only through the kind 2 constructor and passed to startStream
     * unchanged; 0 otherwise.
     */
    public final int type;

    public QualityChoiceListener(QualityPickerCallback owner, ArrayList<QualityOption> qualities, Episode2 episode) {
        this(0, owner, qualities, episode, null, 0);
    }

    public QualityChoiceListener(DownloadQualityListener owner, ContentState item, ArrayList<QualityOption> qualities) {
        this(1, owner, qualities, item, null, 0);
    }

    public QualityChoiceListener(app.playback.QualityPickerCallback owner, ArrayList<QualityOption> qualities, AdSlot slot, CastMediaRequest request, int type) {
        this(2, owner, qualities, slot, request, type);
    }

    /**
     * Only the public constructors call this, each with its own kind, so kind and owner type
     * always match.
     */
    private QualityChoiceListener(int kind, Object owner, ArrayList<QualityOption> qualities, Object item, Object request, int type) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.item = item;
        this.request = request;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Read before the switch: a which past the end of qualities throws before any branch runs
        // and before the dismissal.
        String url = qualities.get(which).url;
        switch (kind) {
            case 0:
                PlaybackActions.PlaybackActionHandler.playEpisode(((QualityPickerCallback) owner).handler, (Episode2) item, url);
                break;
            case 1: {
                DownloadQualityListener listener = (DownloadQualityListener) owner;
                listener.holder.startDownload((ContentState) item, url);
                break;
            }
            default: {
                // The fully qualified name tells this QualityPickerCallback apart from the one in
                // app.ads that kind 0 uses.
                app.playback.QualityPickerCallback callback = (app.playback.QualityPickerCallback) owner;
                AdsManager.AdsManagerCallback.startStream(callback.dialogHost.outer, (AdSlot) item, (CastMediaRequest) request, type, url);
                break;
            }
        }
        // dismiss rather than hide, after every kind.
        dialog.dismiss();
    }
}
