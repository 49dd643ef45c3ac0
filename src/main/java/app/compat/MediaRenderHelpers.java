/*
 * Reads a format's encoder delay, returning 0 when the key is missing, and sets a render node's
 * rotation about the Z axis in degrees.
 */
package app.compat;

import android.graphics.RenderNode;
import android.media.MediaFormat;

public final class MediaRenderHelpers {

    public static int getEncoderDelay(MediaFormat format) {
        // KEY_ENCODER_DELAY = "encoder-delay"
        return format.getInteger("encoder-delay", 0);
    }

    public static void applyRotationZ(RenderNode node, float degrees) {
        node.setRotationZ(degrees);
    }
}
