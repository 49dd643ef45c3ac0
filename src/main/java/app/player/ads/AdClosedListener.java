/*
 * Appnext ad-closed callback that carries on with what the ad held up. The constructor takes a
 * target object, an argument and an integer kind, and onAdClosed casts both objects by kind before
 * handing the argument on. Kind 0 calls playFromDownload on the player, 1 binds a media item to a
 * list view holder, 2 plays a movie through the holder's adapter, and any other kind passes a cast
 * request to the ads manager callback.
 */
package app.player.ads;

import com.appnext.core.callbacks.OnAdClosed;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;

import app.playback.AdsManager;
import app.player.ads2.MovieListAdapter;
import app.player.ads2.MovieListAdapter2;
import serie.CastMediaRequest;
import serie.MediaItem2;

public final class AdClosedListener implements OnAdClosed {
    public final int kind;
    public final Object callbackArg;
    /**
     * owner and callbackArg must match the types the kind's branch casts to, or onAdClosed throws
     * ClassCastException; kind 3 falls to the default branch, so it needs an AdsManagerCallback
     * and a CastMediaRequest.
     */
    public final Object owner;

    public AdClosedListener(Object owner, Object callbackArg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callbackArg = callbackArg;
    }

    @Override public final void onAdClosed() {
        switch (kind) {
            case 0: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) owner;
                int i = EasyPlexMainPlayer.UNSET_VALUE;
                player.playFromDownload((MediaItem2) callbackArg);
                break;
            }
            case 1: {
                MovieListAdapter2.MovieViewHolder holder = (MovieListAdapter2.MovieViewHolder) owner;
                int i2 = MovieListAdapter2.MovieViewHolder.viewType;
                holder.bind((MediaItem2) callbackArg);
                break;
            }
            case 2: {
                MovieListAdapter.MovieViewHolder holder = (MovieListAdapter.MovieViewHolder) owner;
                MediaItem2 mediaItem = (MediaItem2) callbackArg;
                // The holder's outer reference is passed, so the static playMovie acts on the
                // adapter that owns this holder.
                MovieListAdapter.playMovie(holder.outer, mediaItem);
                break;
            }
            default: {
                AdsManager.AdsManagerCallback callback = (AdsManager.AdsManagerCallback) owner;
                CastMediaRequest request = (CastMediaRequest) callbackArg;
                int viewType = AdsManager.AdsManagerCallback.viewType;
                // The request given at construction is handed back unchanged when the ad is
                // dismissed.
                callback.onAdDismissed(request);
                break;
            }
        }
    }
}
