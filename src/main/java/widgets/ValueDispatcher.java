/*
 * Debounces values onto the main thread. dispatch stores the value and reposts one shared task;
 * cancel drops the pending post but keeps the stored value.
 */
package widgets;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands the latest value to its callback once the values stop coming for delayMillis: each new
 * value cancels the pending hand-over and schedules another (its task is
 * com.applovin.exoplayer2.i.o_2 kind 21, which reads the value when it runs).
 */
public final class ValueDispatcher {

    public interface Callback {
        void onValue(Object value);
    }

    public final Callback callback;
    public final long delayMillis;
    /**
     * Bound to the main looper, so the task always runs on the main thread, whichever thread calls
     * dispatch.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchTask task = new DispatchTask();
    public Object value;

    public ValueDispatcher(Callback callback, long delayMillis) {
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    public void dispatch(Object value) {
        this.value = value;
        // Removing before posting keeps at most one post pending. With delayMillis 300 and values
        // at 0, 100 and 200 ms, a single hand-over runs near 500 ms with the third value.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(task);
    }

    public final class DispatchTask implements Runnable {
        public final ValueDispatcher owner = ValueDispatcher.this;

        @Override
        public void run() {
            new com.applovin.exoplayer2.i.o_2(this, 21).run();
        }
    }
}
