/*
 * Action that persists EasyPlexMainPlayer's current download item through its media repository.
 * Every switchingField value takes the same path, so the value passed to the constructor changes
 * nothing about what run does.
 */
package app.player.ads;

import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import functions.Action;

public final class PlayerDeferredRunnable implements Action {
    public final int switchingField;
    public final EasyPlexMainPlayer player;
    public PlayerDeferredRunnable(EasyPlexMainPlayer easyPlexMainPlayer,int i) {
        this.switchingField = i;
        this.player = easyPlexMainPlayer;
    }

    @Override
    public final void run() {
        switch (this.switchingField) {
            case 0:
                EasyPlexMainPlayer easyPlexMainPlayer = this.player;
                // currentDownloadItem is read when run executes, not when the action is built, so
                // it saves whatever item the player holds at that moment.
                easyPlexMainPlayer.mediaRepository.save(easyPlexMainPlayer.currentDownloadItem);
                return;

            case 1:
                EasyPlexMainPlayer easyPlexMainPlayer2 = this.player;
                easyPlexMainPlayer2.mediaRepository.save(easyPlexMainPlayer2.currentDownloadItem);
                return;
            default:
                EasyPlexMainPlayer easyPlexMainPlayer3 = this.player;
                easyPlexMainPlayer3.mediaRepository.save(easyPlexMainPlayer3.currentDownloadItem);
                return;
        }
    }

}
