package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.home.AppConstants;
import app.model.account.Account;
import prefs.UserPrefs;

/**
 * The app's start as the launcher makes it: the splash saves the backend's settings, then the main
 * screen opens on its home tab.
 */
public final class HomeTab {

    private HomeTab() {
    }

    public static AppConstants start() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Intents of an earlier start.
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Await.untilAdvancing(() -> shadowOf(splash).peekNextStartedActivity() != null);
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AppConstants) return (AppConstants) fragment;
        }
        throw new AssertionError("no home tab");
    }

    /** A premium account, stored as the app stores it once the backend has answered it. */
    public static void signInPremium() {
        Account premium = new Account();
        premium.setId(3);
        premium.setPremium(1);
        premium.setManualPremium(0);
        new UserPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE))
                .saveSubscription(premium);
    }
}
