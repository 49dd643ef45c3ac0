/*
 * Shows an Appodeal interstitial before a MovieListAdapter item plays. Once the ad loads it is
 * shown on the adapter's context, and when it closes the stored item is played through
 * MovieListAdapter.playMovie; the other callbacks take no action.
 */
package app.player.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class AppodealInterstitialCallback implements InterstitialCallbacks {

    public final MovieListAdapter host;

    public final MediaItem2 item;

    public AppodealInterstitialCallback(MovieListAdapter host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onInterstitialLoaded(boolean b){
        MovieListAdapter holderListener = this.host;
        // The adapter's context must be an EasyPlexMainPlayer, or this cast throws
        // ClassCastException.
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) holderListener.context;
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialClicked(){

    }

    @Override
    public void onInterstitialClosed(){
        MovieListAdapter host = this.host;
        // Playback of the captured item starts only after the ad closes.
        MovieListAdapter.playMovie(host, item);

    }

    @Override
    public void onInterstitialExpired(){

    }

    @Override
    public void onInterstitialFailedToLoad(){

    }

    @Override
    public void onInterstitialShowFailed(){

    }

    @Override
    public void onInterstitialShown(){

    }

}
