/*
 * An empty Task completion listener, together with a static factory that builds a Dialog and
 * prepares it through a_2.d before returning it.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of the splash's remote-config fetch. It holds nothing, so the outcome
 * changes nothing: start-up goes on whether or not the fetch succeeded.
 */
public final class h_2 implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
    }

    /**
     * Outlined dialog build: a dialog on context with the window feature (1 = no title), the
     * layout and the cancelable flag.
     */
    public static Dialog a(Context context, int feature, int layout, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // The window that a_2.d returns is dropped here; callers reach it later through getWindow.
        android.support.v4.media.a_2.d(dialog, feature, layout, cancelable);
        return dialog;
    }
}
