/*
 * Static one-line wrappers over platform and library calls. They read the swap-buffers frame
 * metric and fetch the system arrow pointer icon. They also apply a function to a dynamic color
 * and complete a future, either with a response or exceptionally.
 */
package app.compat;

import android.content.Context;
import android.view.FrameMetrics;
import android.view.PointerIcon;

import com.facebook.GraphResponse;
import com.google.android.material.color.utilities.DynamicColor;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import retrofit2.HttpException;

public final class ApiHelpers {

    public static long getFrameMetric(FrameMetrics metrics) {
        // SWAP_BUFFERS_DURATION = 7
        return metrics.getMetric(7);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        // TYPE_ARROW = 1000
        return PointerIcon.getSystemIcon(context, 1000);
    }

    public static Object applyColorFunction(DynamicColor dynamicColor, Function fn) {
        return fn.apply(dynamicColor);
    }

    /**
     * complete only takes effect if the future is not yet done; a second call leaves the first
     * value in place.
     */
    public static void completeWithResponse(CompletableFuture future, GraphResponse response) {
        future.complete(response);
    }

    /**
     * Dependent stages and get() then fail with this exception, wrapped where CompletableFuture
     * wraps it.
     */
    public static void completeWithError(CompletableFuture future, HttpException error) {
        future.completeExceptionally(error);
    }
}
