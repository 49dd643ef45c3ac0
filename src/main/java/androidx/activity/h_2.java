package androidx.activity;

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
}
