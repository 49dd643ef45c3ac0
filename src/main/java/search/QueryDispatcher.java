/*
 * Debounces queries on the main thread: dispatch stores the newest query in value, removes any
 * pending post of the one shared task and reposts it delayMillis later, so a burst of calls ends
 * in a single run. cancel only removes the pending post and leaves value as last set.
 */
package search;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands the latest query to its callback once typing pauses for delayMillis: each new query
 * cancels the pending hand-over and schedules another (its task is com.applovin.exoplayer2.i.o_2's
 * default kind, which reads the query when it runs).
 */
public final class QueryDispatcher {

    public interface Callback {
        void onValue(Object value);
    }

    public final Callback callback;
    public final long delayMillis;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchTask task = new DispatchTask();
    public Object value;

    public QueryDispatcher(Callback callback, long delayMillis) {
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    public void dispatch(Object query) {
        this.value = query;
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }

    public final class DispatchTask implements Runnable {
        public final QueryDispatcher owner = QueryDispatcher.this;

        @Override
        public void run() {
            // Builds the object with this task and 0 and runs it at once on the main thread;
            // nothing here reposts the task.
            new com.applovin.exoplayer2.i.o_2(this, 0).run();
        }
    }
}
