/*
 * Static wrappers that each forward one call: read the animation-duration frame metric, apply a
 * function to a Double, move a seekable channel's position, or attach a consumer to a future.
 */
package app.compat;

import android.view.FrameMetrics;

import java.io.IOException;
import java.nio.channels.SeekableByteChannel;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;

public final class AsyncHelpers {

    public static long getFrameMetricTwo(FrameMetrics metrics) {
        // ANIMATION_DURATION = 2
        return metrics.getMetric(2);
    }

    public static Object applyFunction(Double target, Function fn) {
        return fn.apply(target);
    }

    public static void setChannelPosition(SeekableByteChannel channel, long newPosition) throws IOException {
        // SeekableByteChannel accepts positions past the current size, but a negative position
        // throws IllegalArgumentException.
        channel.position(newPosition);
    }

    public static void thenAcceptConsumer(CompletableFuture future, Consumer consumer) {
        future.thenAccept(consumer);
    }
}
