/*
 * Shows an ad error message as a short toast, taking the context from whichever owner was passed
 * in: an episode row's adapter or an episode details screen.
 */
package app.ads;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;

public final class AdErrorToaster implements OnAdError {
    public final int kind;
    public final Object target;

    @Override
    public final void adError(String s) {
        // Kind 0 expects an EpisodeViewHolder target; any other kind casts the target to
        // EpisodeDetailsActivity, so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 0:
                Toast.makeText(((LatestEpisodesAdapter.EpisodeViewHolder) this.target).adapter.context, "" + s, Toast.LENGTH_SHORT).show();
                return;
            default:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) this.target;
                Toast.makeText(episodeDetailsActivity, "" + s, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    public AdErrorToaster(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
