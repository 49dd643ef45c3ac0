/*
 * Forwarding helpers: read a format's encoder padding (0 when absent), translate a render node
 * vertically, and set an audio builder's allowed capture policy.
 */
package app.compat;

import android.graphics.RenderNode;
import android.media.AudioAttributes;
import android.media.MediaFormat;

public final class AudioRenderHelpers {

    public static int getEncoderPadding(MediaFormat format) {
        return format.getInteger("encoder-padding", 0);
    }

    public static void applyTranslationY(RenderNode node, float dy) {
        node.setTranslationY(dy);
    }

    public static void applyCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
