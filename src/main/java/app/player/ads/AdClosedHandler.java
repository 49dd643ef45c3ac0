/*
 * Appnext close callback that continues playback with the stored ad slot and index. The
 * controller's subtitle language selects playSeriesEpisode or playAnimeEpisode.
 */
package app.player.ads;

import com.appnext.core.callbacks.OnAdClosed;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import player.PlayerController;
import ad.AdSlot;

public final class AdClosedHandler implements OnAdClosed {
    public final EasyPlexMainPlayer player;
    public final AdSlot ad;
    public final int index;

    @Override
    public void onAdClosed() {
        if (EasyPlexMainPlayer.UNSET_VALUE == 1) {
        }
        // Only the exact string "1" goes to playSeriesEpisode; any other value goes to
        // playAnimeEpisode, and a null language throws NullPointerException.
        if (((PlayerController) player.getController()).getSubtitleLanguage().equals("1") ) {
            player.playSeriesEpisode(ad,  index);
        } else {
            player.playAnimeEpisode(ad, index);
        }
    }

    public AdClosedHandler(EasyPlexMainPlayer player, AdSlot ad, int index) {
        this.player = player;
        this.ad = ad;
        this.index = index;
    }
}
