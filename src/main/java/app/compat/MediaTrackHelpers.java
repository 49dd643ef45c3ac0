/*
 * Reads a format's channel count (-1 when absent) and subsample offset, and sets a render node's
 * alpha.
 */
package app.compat;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class MediaTrackHelpers {

    public static int getChannelCount(MediaFormat format) {
        // KEY_CHANNEL_COUNT = "channel-count"
        return format.getInteger("channel-count", -1);
    }

    public static long getSubsampleOffsetUs(MediaFormat format) {
        // Long.MAX_VALUE is returned when the format carries no subsample offset, so callers can
        // test for that value.
        return format.getLong("subsample-offset-us-long", 9223372036854775807L);
    }

    public static void applyAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }
}
