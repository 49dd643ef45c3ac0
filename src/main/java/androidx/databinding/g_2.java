package androidx.databinding;

import android.app.Activity;

/**
 * R8 name of DataBindingUtil: c is setContentView(activity, layoutId).
 */
public final class g_2 {

    private g_2() {
    }

    public static <T extends ViewDataBinding> T c(int layoutId, Activity activity) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
