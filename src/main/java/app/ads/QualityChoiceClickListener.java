/*
 * Turns a tap in a quality list into playback. onClick reads the url of the tapped QualityOption,
 * then hands it on by kind: to the owner's presenter with the movie (kind 1), or to
 * AdsManagerCallback.playQuality with the slot, history row and row position (any other kind).
 */
package app.ads;

import android.content.DialogInterface;

import java.util.ArrayList;

import ad.AdSlot;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.StreamPickCallback;
import app.player.ads2.QualityChoiceCallback3;
import quality.QualityOption;
import serie.CastMediaRequest;
import serie.MediaItem2;

/**
 * A pick in a quality dialog: the picked link plays. The kind says whose dialog it is, and with
 * it the types of owner and item.
 */
public final class QualityChoiceClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final ArrayList qualities;
    public final CastMediaRequest request;
    /**
     * request and position are set only by the second constructor; kind 1 leaves null and 0 and
     * never reads them.
     */
    public final int position;

    /**
     * Kind 1: the player's movie list (QualityChoiceCallback3); item is the movie.
     */
    public QualityChoiceClickListener(int kind, QualityChoiceCallback3 owner, MediaItem2 item, ArrayList qualities) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.qualities = qualities;
        this.request = null;
        this.position = 0;
    }

    /**
     * Kind 2: a continue-watching row (StreamPickCallback); item is the episode's slot, request the
     * history row and position the row's index.
     */
    public QualityChoiceClickListener(StreamPickCallback owner, AdSlot item, ArrayList qualities, CastMediaRequest request, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.qualities = qualities;
        this.request = request;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the dialog's row index, so the labels must be listed in the order of qualities;
        // e.g. which 1 reads the second option.
        String url = ((QualityOption) qualities.get(which)).url;
        switch (kind) {
            case 1: {
                QualityChoiceCallback3 callback = (QualityChoiceCallback3) owner;
                callback.presenter.playLink((MediaItem2) item, url);
                return;
            }
            default: {
                StreamPickCallback callback = (StreamPickCallback) owner;
                // Any kind other than 1 lands here, so the owner must be a StreamPickCallback and
                // item an AdSlot.
                AdsManagerCallback.playQuality(callback.observer.host, (AdSlot) item, request, position, url);
            }
        }
    }
}
