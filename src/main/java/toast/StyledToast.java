/*
 * Builds a Toast whose custom view is a centered, padded TextView on a rounded GradientDrawable,
 * and forwards the platform's shown and hidden events to an optional Callback. make builds it,
 * setCallback may follow, and show registers the forwarding callback before showing.
 */
package toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast drawn as a rounded dark pill with white text, for devices whose system toast is plain.
 * A callback, when set, hears when the toast shows and hides (on API 30 and later, where the
 * system reports it).
 */
public final class StyledToast {

    /**
     * Told when the toast appears and when it goes away.
     */
    public interface Callback {
        void onToastShown();

        void onToastHidden();
    }

    public final Toast toast;
    public Callback callback;

    private StyledToast(Toast toast) {
        this.toast = toast;
    }

    /**
     * A long toast showing text.
     */
    @SuppressWarnings("deprecation")
    public static StyledToast make(Context context, CharSequence text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        // 12dp turned into pixels for this screen: at a density of 3 it is 36 px, giving 72 px
        // left and right, 36 px top and bottom and a 72 px corner radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        label.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6070707"));
        background.setCornerRadius(padding * 2);
        label.setBackground(background);
        // The toast holds the application context, not the caller's.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(label);
        return new StyledToast(toast);
    }

    public StyledToast setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // Toast.addCallback exists only from API 30, so earlier devices never call the Callback.
        if (callback != null && Build.VERSION.SDK_INT >= 30) {
            // The callback is captured at show time, so a later setCallback does not change what
            // this toast reports.
            final Callback listener = callback;
            toast.addCallback(new Toast.Callback() {
                @Override
                public void onToastShown() {
                    listener.onToastShown();
                }

                @Override
                public void onToastHidden() {
                    listener.onToastHidden();
                }
            });
        }
        toast.show();
    }
}
