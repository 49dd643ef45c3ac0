package androidx.lifecycle;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Outlined helpers: the image request manager of a context, and a pair of ints packed into one
 * long.
 */
public final class j_2 {

    private j_2() {
    }

    /**
     * Glide's request manager for the context; the image requests of the lists and screens start
     * here.
     */
    public static RequestManager u(Context context) {
        return Glide.with(context);
    }

    /**
     * The first value in the high 32 bits and the second in the low 32 bits, so a(1, 2) is
     * 0x00000001_00000002.
     */
    public static long a(int first, int second) {
        return ((long) first << 32) | (second & 0xFFFFFFFFL);
    }
}
