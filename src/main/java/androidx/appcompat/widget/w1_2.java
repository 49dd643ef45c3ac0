/*
 * A Runnable whose kind picks one posted UI task; only kind 19 does work, and its target must be a
 * StreamingFragment.
 */
package androidx.appcompat.widget;

import android.view.View;
import streaming.StreamingFragment;

/**
 * Runnable holder; kind picks the task, target is what it acts on.
 */
public final class w1_2 implements Runnable {
    public final Object target;
    public final int kind;

    public w1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The post can run after the fragment's view is gone, and without the null check this
            // delayed run would throw a NullPointerException.
            case 19:
                // The loading state shown when the view is made (or refreshed) ends after 1.5 s,
                // unless the view has gone (binding is null after onDestroyView).
                if (((StreamingFragment) target).binding != null) {
                    ((StreamingFragment) target).binding.loadingView.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
