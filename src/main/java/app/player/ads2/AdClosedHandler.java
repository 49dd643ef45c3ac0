/*
 * Resumes playback once an Appnext interstitial closes. Kind 0 treats owner as a live TV row
 * holder and payload as a channel, and passes them to LiveTvAdapter.startPlayback. Any other kind
 * treats them as an episode details screen and the episode it should play.
 */
package app.player.ads2;

import android.os.Parcelable;

import com.appnext.core.callbacks.OnAdClosed;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import model.Episode2;
import serie.MediaItem2;

public final class AdClosedHandler implements OnAdClosed {
    public final int kind;

    public final Parcelable payload;
    public final Object owner;

    @Override
    public void  onAdClosed() {
        // Callers must pair kind with a matching owner and payload, or the casts below throw
        // ClassCastException.
        switch (kind) {
            case 0:

                LiveTvAdapter.LiveTvViewHolder holderLiveTv = (LiveTvAdapter.LiveTvViewHolder) owner;
                MediaItem2 movie =   (MediaItem2) payload;
                LiveTvAdapter.startPlayback(holderLiveTv.owner, movie);
                break;
            default:
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) owner;
                Episode2 episode = (Episode2) payload;
                activity.playEpisode(episode);
        }
    }


    public AdClosedHandler(Object owner, Parcelable payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

}
