/*
 * Reads a format's pixel aspect ratio, defaulting to 1.0 (square pixels), and its bitrate,
 * defaulting to -1 when absent.
 */
package app.compat;

import android.media.MediaFormat;

public final class MediaFormatHelpers {

    public static float getPixelAspectRatio(MediaFormat format) {
        return format.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getBitrate(MediaFormat format) {
        // KEY_BIT_RATE = "bitrate"
        return format.getInteger("bitrate", -1);
    }
}
