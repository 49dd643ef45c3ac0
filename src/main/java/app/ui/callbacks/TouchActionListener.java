/*
 * Routes a touch on a FrameLayout by action id. Id 0 forwards to i8_2.g and returns its result.
 * Any other id treats the layout as a cast controller and shows it unless its config is locked.
 */
package app.ui.callbacks;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.my.target.i8_2;

import belnolor.CastControllerView;

public final class TouchActionListener implements View.OnTouchListener {
    private final int actionId;
    private final FrameLayout layout;

    public TouchActionListener(FrameLayout layout, int actionId) {
        this.actionId = actionId;
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.actionId) {
            case 0:
                return i8_2.g((i8_2) layout, view, motionEvent);
            default:
                CastControllerView castControllerView = (CastControllerView) layout;
                // This branch always returns false, so the touch keeps going to the view's other
                // handlers even after the controller is shown.
                if (!castControllerView.state.config.locked) {
                    castControllerView.show();
                }
                return false;
        }
    }
}
