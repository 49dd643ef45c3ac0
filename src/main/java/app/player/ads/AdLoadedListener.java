/*
 * Appnext ad-loaded callback that switches on a kind fixed at construction, matching the clicked
 * and opened listeners. Each branch only reads one static value from its related class and sets no
 * field.
 */
package app.player.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import app.playback.AdsManager;
import app.player.ads2.MovieListAdapter;
import app.player.ads2.MovieListAdapter2;

public final class AdLoadedListener implements OnAdLoaded {
    /**
     * Same kind values as the other Appnext listeners: 0 player, 1 and 2 movie list holders, 3
     * series details, anything else ads manager.
     */
    public final int kind;

    public AdLoadedListener(int kind) {
        this.kind = kind;
    }

    /**
     * The banner id and creative type supplied by the SDK are read by no branch.
     */
    @Override public final void adLoaded(String bannerId, AppnextAdCreativeType bannerType) {
        switch (kind) {
            case 0: {
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                break;
            }
            case 1: {
                int i = MovieListAdapter2.MovieViewHolder.viewType;
                break;
            }
            case 2: {
                int i = MovieListAdapter.MovieViewHolder.VIEW_TYPE;
                break;
            }
            case 3: {
                int i = SerieDetailsActivity.ZERO_CODE;
                break;
            }
            default: {
                int i = AdsManager.AdsManagerCallback.viewType;
                break;
            }
        }
    }
}
