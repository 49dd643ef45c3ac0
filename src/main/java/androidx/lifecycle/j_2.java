package androidx.lifecycle;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Outlined helper: the image request manager of a context.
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
}
