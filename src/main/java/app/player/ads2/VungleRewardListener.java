/*
 * Vungle play callback for a movie list row. Only the three-argument onAdEnd acts. It plays the
 * captured item through MovieListAdapter.playMovie, then starts a load of the next Vungle ad with
 * a callback that ignores the result. The other callbacks, including errors and the one-argument
 * onAdEnd, do nothing, so a failed play starts no movie.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import serie.MediaItem2;

public final class VungleRewardListener implements PlayAdCallback {
    public final MovieListAdapter.MovieViewHolder parentHolder;
    public final MediaItem2 mediaItem;

    public VungleRewardListener(MovieListAdapter.MovieViewHolder parentHolder, MediaItem2 mediaItem) {
        this.parentHolder = parentHolder;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        MovieListAdapter.playMovie(parentHolder.adapter, mediaItem);
        // The reload uses the Vungle app id from the adapter's settings, and it starts after
        // playMovie has been called.
        Vungle.loadAd(parentHolder.adapter.appSettings.getUserPrefs().getVungleAppId(), new LoadAdCallback() {
            @Override
            public void onAdLoad(String s) {
            }

            @Override
            public void onError(String s, VungleException e) {
            }
        });
    }

    @Override
    public void onAdStart(String id) {

    }

    @Override
    public void onAdRewarded(String s) {
    }

    @Override
    public void onAdEnd(String id) {
    }

    @Override
    public void onAdViewed(String id) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onError(String s, VungleException exception) {

    }

    @Override
    public void creativeId(String id) {
    }
}
