/*
 * Sets the stream type on a playback metrics builder, and removes any render effect from a view by
 * passing null.
 */
package app.compat;

import android.media.metrics.PlaybackMetrics;
import android.view.View;

public final class MetricsViewHelpers {

    public static void applyStreamType(PlaybackMetrics.Builder builder, int type) {
        builder.setStreamType(type);
    }

    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
