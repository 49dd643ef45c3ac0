/*
 * Shows an Appodeal interstitial for one MovieListAdapter2 row and continues once it closes. When
 * loaded, the ad is shown on the context of the holder's adapter; on close, the holder's bind
 * receives the stored item, and the other callbacks do nothing.
 */
package app.player.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import serie.MediaItem2;

public final class AppodealPlayerInterstitialCallback implements InterstitialCallbacks {

    public final MovieListAdapter2.MovieViewHolder host;

    public final MediaItem2 item;

    public AppodealPlayerInterstitialCallback(MovieListAdapter2.MovieViewHolder host, MediaItem2 item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onInterstitialLoaded(boolean b){
        MovieListAdapter2.MovieViewHolder host = this.host;
        MovieListAdapter2 holderListener = host.adapter;
        // The activity is reached through holder.adapter.context, which must be an
        // EasyPlexMainPlayer for the cast to succeed.
        EasyPlexMainPlayer activity = (EasyPlexMainPlayer) holderListener.context;
        Appodeal.show(activity, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialClicked(){

    }

    @Override
    public void onInterstitialClosed(){
        MovieListAdapter2.MovieViewHolder host = this.host;
        // The row is bound with the item captured when this callback was built.
        host.bind(item);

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
