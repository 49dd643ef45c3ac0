/*
 * Reproduces a cold start from the launcher. It builds SplashActivity from the launcher intent and
 * waits until the splash starts its next activity. It then builds BaseActivity from that intent,
 * so the settings the splash saves are in place first. openTab runs the same start and then clicks
 * a navigation item.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start as the launcher makes it: the launcher intent, the splash (which saves the
 * served settings), then the main screen; openTab then clicks a tab's navigation item.
 */
public final class MainScreen {

    private MainScreen() {
    }

    public static ActivityController<BaseActivity> launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Drains intents left over from an earlier start in the same application, so that the
        // check below sees only the splash's intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Intents of an earlier start.
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // untilAdvancing moves the looper clock, so a start that the splash schedules for later
        // comes due; until would never move the clock.
        Await.untilAdvancing(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent. The controller is returned so that callers
        // can drive the activity's lifecycle.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    public static ActivityController<BaseActivity> openTab(int tab) throws InterruptedException {
        ActivityController<BaseActivity> main = launch();
        main.get().findViewById(tab).performClick();
        // Idling runs the tab switch that the click posted before the controller is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
