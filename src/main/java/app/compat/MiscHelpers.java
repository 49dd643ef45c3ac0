/*
 * Forwarding helpers that read the command-issue frame duration, parse HTML into styled text with
 * the given flags, and apply a two-argument function to two Doubles.
 */
package app.compat;

import android.text.Html;
import android.text.Spanned;
import android.view.FrameMetrics;

import java.util.function.BiFunction;

public final class MiscHelpers {

    public static long getFrameMetricSix(FrameMetrics metrics) {
        // COMMAND_ISSUE_DURATION = 6
        return metrics.getMetric(6);
    }

    /**
     * The parameters come as options then source, the reverse of the order Html.fromHtml takes.
     */
    public static Spanned fromHtml(int options, String source) {
        return Html.fromHtml(source, options);
    }

    public static Object applyBiFunction(Double a, Double b, BiFunction fn) {
        return fn.apply(a, b);
    }
}
