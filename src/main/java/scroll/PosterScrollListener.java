package scroll;

import android.view.ViewTreeObserver;

import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

import serie.MediaItem2;

/**
 * Scrolls the movie screen's poster at half the page's speed and fades it out over its own
 * height, so the details slide over it.
 */
public final class PosterScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MovieDetailsActivity activity;
    public final MediaItem2 movie;

    public PosterScrollListener(MovieDetailsActivity activity, MediaItem2 movie) {
        this.activity = activity;
        this.movie = movie;
    }

    @Override
    public void onScrollChanged() {
        // The poster moves by half the scroll and its alpha falls linearly. For example, with a
        // 600 px poster scrolled 300 px, it is shifted down 150 px and drawn at 0.5 alpha; from
        // 600 px of scroll onward alpha stays at 0.
        int scrollY = activity.binding.scrollView.getScrollY();
        // A poster not yet laid out has height 0; the floor of 1 avoids 0/0, which is NaN in
        // float, and makes any scroll fade it out at once.
        int height = Math.max(1, activity.binding.imagePoster.getHeight());
        activity.binding.imagePoster.setTranslationY(scrollY / 2f);
        // The max clamps the alpha at 0 once the scroll passes the poster's height, where 1 -
        // scrollY / height would go negative.
        activity.binding.imagePoster.setAlpha(Math.max(0f, 1f - (float) scrollY / height));
    }
}
