/*
 * Receives a task's completion and ignores the task and its outcome entirely.
 */
package app.home;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompleteListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
    }
}
