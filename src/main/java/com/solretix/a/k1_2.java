/*
 * Turns byte counts into size text and writes that text into a TextView through a format pattern.
 */
package com.solretix.a;

import android.content.Context;
import android.text.format.Formatter;
import android.widget.TextView;

/**
 * Outlined helpers of the download details binding: byte counts as readable sizes.
 */
public final class k1_2 {

    private k1_2() {
    }

    /**
     * bytes as a size text ("1.2 MB").
     */
    public static String j(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    /**
     * Shows format with the size of bytes put in.
     */
    public static void g(TextView view, long bytes, String format) {
        // The format pattern needs one slot for the size string; String.format ignores arguments
        // without a slot, so a pattern lacking one shows no size.
        view.setText(String.format(format, j(view.getContext(), bytes)));
    }
}
