/*
 * An animation listener whose three callbacks all do nothing, for places that need a listener but
 * no reaction.
 */
package belnolor;

import android.view.animation.Animation;

public final class NoOpAnimationListener implements Animation.AnimationListener {
    @Override
    public final void onAnimationStart(Animation animation) {

    }
    @Override
    public final void onAnimationEnd(Animation animation) {

    }
    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
