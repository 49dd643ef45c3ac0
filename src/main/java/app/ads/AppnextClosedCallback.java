/*
 * Each constructor fixes kind and stores its target and item as Object, and onAdClosed casts them
 * back by kind. The pairing of target, item and kind therefore lives only in the constructors.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClosed;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import model.Episode2;
import serie.MediaItem2;

/**
 * Continues what the Appnext ad was shown for once it closes. The constructor used sets the
 * kind: 0 resumes the player on its item, 1 plays a latest episode (as a series episode at its
 * index when the type is "serie"), 2 opens a title of the given type from the featured row's
 * source dialog.
 */
public final class AppnextClosedCallback implements OnAdClosed {
    public final int kind;
    public final Object target;
    public final Object item;
    public final String type;
    public final int index;

    /**
     * The third argument is stored in index, not kind, which is always 0 here. The kind 0 path
     * never reads index, so new AppnextClosedCallback(player, media, 3) resumes the player exactly
     * as it would with 0.
     */
    public AppnextClosedCallback(EasyPlexMainPlayer player, MediaItem2 media, int kind) {
        this.kind = 0;
        this.target = player;
        this.item = media;
        this.type = null;
        this.index = kind;
    }

    public AppnextClosedCallback(int index, Episode2 episode, PlaybackActions.PlaybackActionHandler handler, String type) {
        this.kind = 1;
        this.target = handler;
        this.item = episode;
        this.type = type;
        this.index = index;
    }

    public AppnextClosedCallback(MediaItem2 media, SourceListRenderer.SourceListHolder host, String type) {
        this.kind = 2;
        this.target = host;
        this.item = media;
        this.type = type;
        this.index = 0;
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 0:
                ((EasyPlexMainPlayer) target).playFromDownload((MediaItem2) item);
                return;
            case 1: {
                PlaybackActions.PlaybackActionHandler handler = (PlaybackActions.PlaybackActionHandler) target;
                // Calling equals on the literal is null-safe: a null type plays the episode as
                // media.
                if ("serie".equals(type)) {
                    handler.playSerie((Episode2) item, index);
                } else {
                    handler.playMedia((Episode2) item);
                }
                return;
            }
            // Only the third constructor sets kind 2, so this branch serves it.
            default:
                ((SourceListRenderer.SourceListHolder) target).play((MediaItem2) item, type);
        }
    }
}
