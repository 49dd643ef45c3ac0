/*
 * Runs one of two UI steps on an AnimeDetailsActivity, chosen by the action code given at
 * construction. Code 0 builds and shows the Cast introductory overlay anchored on the activity's
 * cast button and keeps it on the activity. Any other code swaps the progress view for the content
 * view.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;

public final class IntroOverlayRunnable implements Runnable {
    public final int action;
    public final AnimeDetailsActivity activity;

    public IntroOverlayRunnable(AnimeDetailsActivity animeDetailsActivity, int i) {
        this.action = i;
        this.activity = animeDetailsActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        AnimeDetailsActivity animeDetailsActivity = this.activity;
        switch (i) {
            case 0:
                // setSingleTime lets the Cast framework show this overlay only once, and the
                // dismissal listener is built with the activity so it can act on it.
                IntroductoryOverlay introOverlay = new IntroductoryOverlay.Builder(animeDetailsActivity, animeDetailsActivity.castButton).setTitleText(animeDetailsActivity.getString(R.string.introducing_cast)).setOverlayColor(R.color.primary).setSingleTime().setOnOverlayDismissedListener(new com.applovin.exoplayer2.a.MultiTypeCallback(animeDetailsActivity, 10)).build();
                // The overlay is stored on the activity before show is called, so the activity
                // holds a reference to the overlay that is on screen.
                animeDetailsActivity.introOverlay = introOverlay;
                introOverlay.show();
                return;
            // Any action other than 0 hides the progress view and reveals the content, unless
            // the screen was left within the delay (onDestroy cleared the binding).
            default:
                if (animeDetailsActivity.binding == null) return;
                animeDetailsActivity.binding.progressView.setVisibility(View.GONE);
                animeDetailsActivity.binding.contentView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
