/*
 * Action that persists the player's current download item through the media repository.
 */
package app.player.ads;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import functions.Action;

public final class PlayerHideRunnable implements Action {
    public final int kind;
    public final EasyPlexMainPlayer player;

    @Override
    public final void run() {
        int kind = this.kind;
        EasyPlexMainPlayer player = this.player;
        // Both kind values run the same save, so the kind passed at construction changes nothing
        // here.
        switch (kind) {
            case 0:
                player.mediaRepository.save(player.currentDownloadItem);
                break;
            default:
                player.mediaRepository.save(player.currentDownloadItem);
                break;
        }
    }

    public PlayerHideRunnable(EasyPlexMainPlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }
}
