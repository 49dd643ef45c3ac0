/*
 * Plays the quality tapped in an episode's dialog. onClick reads the url at the tapped row, then
 * passes it on by kind with the position and episode. Kind 1 sends it to the owner's holder
 * together with the episode's first source; any other kind sends it to the owner's handler.
 */
package app.ads;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.player.ads2.FirstSourceQualityCallback;
import model.Episode;
import model.Episode2;
import quality.QualityOption;

/**
 * A pick in the quality dialog of an episode's resolved links: the picked link plays. The kind
 * says whose dialog it is, and with it the types of owner and episode.
 */
public final class QualityPickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object episode;
    public final ArrayList qualities;
    /**
     * Set by the FirstSourceQualityCallback constructor; the StreamUrlCallback one fixes it at 0.
     */
    public final int position;

    /**
     * Kind 0: a latest-episodes row (StreamUrlCallback); it plays at position 0, as its direct
     * path does.
     */
    public QualityPickListener(StreamUrlCallback owner, ArrayList qualities, Episode2 episode, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.episode = episode;
        this.qualities = qualities;
        this.position = 0;
    }

    /**
     * Kind 1: the player's episode list (FirstSourceQualityCallback); the episode plays from its
     * first source at position.
     */
    public QualityPickListener(int position, int kind, FirstSourceQualityCallback owner, Episode episode, ArrayList qualities) {
        this.kind = kind;
        this.owner = owner;
        this.episode = episode;
        this.qualities = qualities;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = ((QualityOption) qualities.get(which)).url;
        switch (kind) {
            case 1: {
                FirstSourceQualityCallback callback = (FirstSourceQualityCallback) owner;
                Episode item = (Episode) episode;
                // The episode's first source goes along with the picked url, whichever source
                // produced the qualities; an episode with no sources throws here.
                callback.holder.startPlayback(position, item, item.getSources().get(0), url);
                return;
            }
            default: {
                StreamUrlCallback callback = (StreamUrlCallback) owner;
                // Reached by every kind but 1, so owner must be a StreamUrlCallback and episode an
                // Episode2.
                callback.handler.startPlayback(position, (Episode2) episode, url);
            }
        }
    }
}
