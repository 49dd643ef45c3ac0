/*
 * Sets whether a StaticLayout builder uses line spacing from fallback fonts as well as the primary
 * font.
 */
package app.compat;

import android.text.StaticLayout;

public final class TextLayoutHelpers {

    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }
}
