/*
 * Reads the unknown-delay duration, in nanoseconds, from a frame's metrics.
 */
package app.compat;

import android.view.FrameMetrics;

public final class FrameMetricsHelpers {

    public static long getFrameMetric(FrameMetrics metrics) {
        // UNKNOWN_DELAY_DURATION = 0
        return metrics.getMetric(0);
    }
}
