/*
 * A Runnable used for a delayed hand-off; only kind 17 does work, and its target must be an
 * Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import com.zalmerix.ui.base.BaseActivity;

/**
 * Runnable holder; kind picks the task, target is what it acts on.
 */
public final class m_2 implements Runnable {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                // The splash hands off to the main screen and leaves the back stack.
                Activity splash = (Activity) target;
                // The intent is built from the splash itself, so the next screen starts in the
                // same task.
                splash.startActivity(new Intent(splash, BaseActivity.class));
                splash.finish();
                return;
            }
            default:
                return;
        }
    }
}
