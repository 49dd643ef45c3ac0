/*
 * An animation listener that sets the given controller's controllerLayout to GONE when an
 * animation ends; its start and repeat callbacks do nothing.
 */
package belnolor;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEnd  implements Animation.AnimationListener {
    public final CastControllerView controller;

    public HideOnAnimationEnd (CastControllerView controller) {
        this.controller = controller;
    }
    @Override
    public final void onAnimationStart(Animation animation) {

    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        controller.binding.controllerLayout.setVisibility(View.GONE);
    }
    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
