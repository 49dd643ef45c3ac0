/*
 * Appnext ad-click callback whose action is picked by an integer fixed at construction. Each
 * branch does no more than read one static value of the class it is tied to, so a click sets no
 * field here and calls nothing on another object.
 */
package app.player.ads;

import com.appnext.core.callbacks.OnAdClicked;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import app.playback.AdsManager;
import app.player.ads2.MovieListAdapter;
import app.player.ads2.MovieListAdapter2;

public final class AdClickedListener implements OnAdClicked {
    /**
     * Selects the branch: 0 the player, 1 and 2 the two movie list view holders, 3 series details,
     * and any other value the ads manager callback.
     */
    public final int kind;

    public AdClickedListener(int kind) {
        this.kind = kind;
    }

    /**
     * Invoked by the Appnext SDK when the ad is clicked; the switch takes no argument from the
     * SDK.
     */
    @Override public final void adClicked() {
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
