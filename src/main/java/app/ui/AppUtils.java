package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public final class AppUtils {

    /**
     * With fullScreen the window draws under the status and navigation bars; flags are added to
     * the window's flags as given.
     */
    public static void setupWindow(Activity activity, boolean fullScreen, int flags) {
        Window window = activity.getWindow();
        if (fullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        window.addFlags(flags);
    }

    /**
     * Hides the system bars while view is shown; a swipe brings them back for a moment.
     */
    public static void setupView(Activity activity, View view) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), view);
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }
}
