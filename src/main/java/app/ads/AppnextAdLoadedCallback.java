/*
 * Appnext ad-loaded callback whose type code picks one of four cases. Each case only reads an
 * UNSET_VALUE constant of its owner class, so a load event causes no visible action.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import app.player.ads2.EpisodeAdapter2;
import app.player.ads2.LiveTvAdapter;

public final class AppnextAdLoadedCallback implements OnAdLoaded {

    /**
     * 0 is the latest-episodes holder, 1 is the EpisodeAdapter2 holder, 2 is the live TV holder,
     * and any other value is the episode details screen.
     */
    public final int type;

    public AppnextAdLoadedCallback(int i) {
        this.type = i;
    }

    @Override
    public final void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
        switch (type) {
            case 0: {
                int unsetValue = LatestEpisodesAdapter.EpisodeViewHolder.UNSET_VALUE;
                break;
            }
            case 1: {
                int unsetValue = EpisodeAdapter2.EpisodeViewHolder.UNSET_VALUE;
                break;
            }
            case 2: {
                int unsetValue = LiveTvAdapter.LiveTvViewHolder.UNSET_VALUE;
                break;
            }
            default: {
                int unsetValue = EpisodeDetailsActivity.UNSET_VALUE;
                break;
            }
        }
    }
}
