/*
 * Ad-opened counterpart of the clicked handler with the same four-way dispatch: the variant set in
 * the constructor picks which screen's static field is read, 0 to 2 for the three adapter view
 * holders and anything else for the episode details activity.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdOpened;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

import app.player.ads2.EpisodeAdapter;
import app.player.ads2.EpisodeAdapter2;
import app.player.ads2.LiveTvAdapter;

/**
 * Appnext ad-opened callback shared by several screens; each variant only reads
 * a static field of its screen.
 */
public final class AdOpenedHandler implements OnAdOpened {
    /**
     * Set once in the constructor; values outside 0 to 2 fall to the default branch.
     */
    public final int variant;

    @Override
    public final void adOpened() {
        switch (variant) {
            case 0: {
                int defaultIndex = EpisodeAdapter.EpisodeViewHolder.DEFAULT_INDEX;
                break;
            }
            case 1: {
                int viewType = EpisodeAdapter2.EpisodeViewHolder.viewType;
                break;
            }
            case 2: {
                int itemType = LiveTvAdapter.LiveTvViewHolder.ITEM_TYPE;
                break;
            }
            default: {
                int adCount = EpisodeDetailsActivity.adCount;
                break;
            }
        }
    }

    public AdOpenedHandler(int variant) {
        this.variant = variant;
    }
}
