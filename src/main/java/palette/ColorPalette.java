/*
 * Reduces a bitmap to three colours. The first is the most common 4-bit-per-channel bucket among
 * mostly opaque pixels. The other two are that colour with its HSV value halved, and with its
 * value moved halfway towards full.
 */
package palette;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * The colours of a picture: its dominant colour (the most frequent one, after coarse
 * quantisation) with the darkest and the lightest colour of that family. Builder.generate works
 * them out (off the main thread: GeneratePaletteTask), and a Listener hears the result.
 */
public final class ColorPalette {
    public final int dominantColor;
    public final int darkColor;
    public final int lightColor;

    public ColorPalette(int dominantColor, int darkColor, int lightColor) {
        this.dominantColor = dominantColor;
        this.darkColor = darkColor;
        this.lightColor = lightColor;
    }

    public interface Listener {
        void onGenerated(ColorPalette palette);
    }

    public static final class Builder {
        /** Pictures are sampled down to at most this many pixels a side. */
        public static final int MAX_SIDE = 100;
        public final Bitmap bitmap;

        public Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public ColorPalette generate() {
            Bitmap sample = bitmap;
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (side > MAX_SIDE) {
                float scale = (float) MAX_SIDE / side;
                // For example, 400x200 becomes 100x50. Math.max keeps a thin side at 1, so 1000x3
                // gives 100x1 rather than 0. Filtering is off, so pixels are picked, not blended.
                sample = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), false);
            }
            int[] pixels = new int[sample.getWidth() * sample.getHeight()];
            sample.getPixels(pixels, 0, sample.getWidth(), 0, 0, sample.getWidth(), sample.getHeight());
            // Each pixel counts for its colour with the low 4 bits of every channel dropped.
            Map<Integer, Integer> counts = new HashMap<>();
            int dominant = Color.BLACK;
            int best = 0;
            for (int pixel : pixels) {
                // Pixels with alpha under 128 are skipped. If every pixel is, dominant stays
                // black, so dark is black and light a mid grey.
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                int key = pixel & 0x00F0F0F0;
                int count = counts.merge(key, 1, Integer::sum);
                // The comparison is strict, so among tied buckets the first to reach the top count
                // wins.
                if (count > best) {
                    best = count;
                    // The bucket gets full alpha and 8, its midpoint, in each channel's low bits:
                    // pixel 0xFF3A7C15 gives key 0x00307010 and colour 0xFF387818.
                    dominant = key | 0xFF080808;
                }
            }
            float[] hsv = new float[3];
            Color.colorToHSV(dominant, hsv);
            float value = hsv[2];
            hsv[2] = value * 0.5f;
            int dark = Color.HSVToColor(hsv);
            // For example, value 0.8 gives dark 0.4 and light 0.9; hue and saturation are
            // unchanged.
            hsv[2] = Math.min(1f, value + (1f - value) * 0.5f);
            int light = Color.HSVToColor(hsv);
            return new ColorPalette(dominant, dark, light);
        }
    }
}
