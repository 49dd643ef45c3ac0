/*
 * Runs a slide-up and a fade-in together on one grid item, staggering the rows of the first screen
 * by half the duration.
 */
package util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * The entry animation of grid rows: the row slides up into place while it fades in.
 */
public final class ViewAnimator {

    /** Length of one row's animation, and the delay between grid rows of the first screen. */
    public static final long DURATION = 300L;

    private ViewAnimator() {
    }

    /**
     * Animates view into place. A position of -1 (the grid was scrolled) animates at once; on the
     * first screen each grid row of spanCount items starts after the row above it.
     */
    public static void animateItem(View view, int position, int spanCount) {
        boolean scrolled = position == -1;
        // Rows, not single items, are staggered by half of DURATION: with spanCount 3, position 7
        // is in row 2 and waits 300 ms. Math.max keeps a spanCount of 0 from dividing by zero.
        long delay = scrolled ? 0L : (position / Math.max(1, spanCount)) * (DURATION / 2);
        view.setTranslationY(scrolled ? 200f : 500f);
        view.setAlpha(0f);
        // The start value is read back from the offset just set: 200 px for scrolled items, 500 px
        // on the first screen.
        ObjectAnimator slide = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(slide, fade);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(DURATION);
        set.setStartDelay(delay);
        set.start();
    }
}
