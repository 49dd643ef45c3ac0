package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start up to a tab of the main screen: the launcher intent, the splash (which saves
 * the served settings), then the main screen with the tab's navigation item clicked.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /**
     * settings, when not null, are switches laid over the served ones once the splash saved them,
     * as the backend would serve them with those switches set.
     */
    public static ActivityController<BaseActivity> openTab(int tab, String settings) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Await.untilAdvancing(() -> shadowOf(splash).peekNextStartedActivity() != null);
        if (settings != null) {
            SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            JsonObject saved = JsonParser.parseString(preferences.getString("settings", "{}")).getAsJsonObject();
            JsonParser.parseString(settings).getAsJsonObject().entrySet().forEach(e -> saved.add(e.getKey(), e.getValue()));
            preferences.edit().putString("settings", saved.toString()).commit();
        }
        ActivityController<BaseActivity> main = Robolectric.buildActivity(BaseActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible();
        main.get().findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }
}
