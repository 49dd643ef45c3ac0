/*
 * Handles an ad-error callback with behavior picked by an int code fixed at construction. Codes 0
 * to 3 each map to one owner class, and any other code falls to the default branch, which reads
 * the ads manager slot field. Nothing is returned or stored, and no other state changes.
 */
package app.player.ads;

import com.appnext.core.callbacks.OnAdError;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import app.playback.AdsManager;
import app.player.ads2.MovieListAdapter;
import app.player.ads2.MovieListAdapter2;

public final class AdErrorListener2 implements OnAdError {
    public final int code;

    public AdErrorListener2(int code) {
        this.code = code;
    }

    // The error is ignored; each case only reads its owner's static field.
    @Override
    public void adError(String error) {
        // Codes outside 0 to 3, including negative ones, take the default branch.
        switch (code) {
            case 0:
                {
                    int value = EasyPlexMainPlayer.UNSET_VALUE;
                    return;
                }
            case 1:
                {
                    int value = MovieListAdapter2.MovieViewHolder.viewType;
                    return;
                }
            case 2:
                {
                    int value = MovieListAdapter.MovieViewHolder.VIEW_TYPE;
                    return;
                }
            case 3:
                {
                    int value = SerieDetailsActivity.ZERO_CODE;
                    return;
                }
            default:
                {
                    int value = AdsManager.AdsManagerCallback.slot;
                    return;
                }
        }
    }
}
