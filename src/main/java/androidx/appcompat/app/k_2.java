package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertDialog under its R8 name; a_2 is its Builder.
 */
public final class k_2 {

    private k_2() {
    }

    /**
     * AlertDialog.Builder: c = setItems, l = setTitle(int), m = show; a.m is the cancelable flag,
     * applied when shown.
     */
    public static class a_2 extends AlertDialog.Builder {

        public final Params a = new Params();

        public a_2(Context context, int theme) {
            super(context, theme);
        }

        public a_2 c(CharSequence[] items, DialogInterface.OnClickListener listener) {
            setItems(items, listener);
            return this;
        }

        public a_2 l(int title) {
            setTitle(title);
            return this;
        }

        public AlertDialog m() {
            setCancelable(a.m);
            return show();
        }

        /** The builder's params; m = cancelable, true as in AlertDialog. */
        public static final class Params {
            public boolean m = true;
        }
    }
}
