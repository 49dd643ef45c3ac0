/*
 * A Runnable whose kind picks one posted UI task; kinds other than 16 and 18 do nothing, and
 * target must have the type its kind expects or the cast throws.
 */
package androidx.activity;

import android.view.View;
import belnolor.CastControllerView;
import streaming.StreamingFragment;

/**
 * Runnable holder; kind picks the task, target is what it acts on.
 */
public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
                // The cast controller's hide task: the controls go away until the next touch.
                ((CastControllerView) target).binding.controllerLayout.setVisibility(View.GONE);
                return;
            case 18:
                // Two seconds after a pull to refresh, the refresh indicator stops.
                ((StreamingFragment) target).binding.swipeRefresh.setRefreshing(false);
                return;
            default:
                return;
        }
    }
}
