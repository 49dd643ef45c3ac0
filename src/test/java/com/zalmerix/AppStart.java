/*
 * One Robolectric test that is also runnable from main. It follows the chain of started activities
 * from the launcher one, up to five screens. Each screen gets up to a minute of real and looper
 * time to start another activity or finish. Its visible view tree is then printed and drawn to a
 * PNG, and the intent it recorded becomes the next screen. The backend URL is set once, before any
 * activity exists, and every screen shares it.
 */
package com.zalmerix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendServer;
import network.ApiUrls;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): starts the backend replacement, then boots the app under
 * Robolectric from the manifest's launcher intent, drives the main looper from screen to screen,
 * prints what each screen shows and saves a screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * JUnitCore runs the class without a build tool's test runner. The traces of any failures are
     * printed, and the exit code is 0 only when every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port. Its URL is handed to ApiUrls before the first
        // activity is built, so requests from the launcher screen already reach it.
        BackendServer backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        System.out.println("backend replacement at " + backend.baseUrl());
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // then the loop body never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Each pass sleeps 25 ms of wall time, so background threads can progress, and
            // advances the main looper's clock by 25 ms, so posted and delayed work comes due. The
            // wait ends after 60 s, when the activity has started another one, or when it is
            // finishing.
            long end = System.currentTimeMillis() + 60_000;
            while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null && !activity.isFinishing()) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            }
            System.out.println("screen " + screen + ": " + type.getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            save(activity.getWindow().getDecorView(), new File("target/screens/" + screen + "-" + type.getSimpleName() + ".png"));
            // getNextStartedActivity consumes the recorded intent, which becomes the next screen.
            // Null, when nothing was started, ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        backend.stop();
    }

    /**
     * A view that is INVISIBLE or GONE is skipped along with its whole subtree. The indent is
     * passed down unchanged, so nested text prints flat under its screen.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text: " + ((TextView) view).getText());
        }
        // A navigation bar prints its menu titles on one line, such as "A | B | C", and its
        // children are not walked.
        if (view instanceof NavigationBarView) {
            Menu menu = ((NavigationBarView) view).getMenu();
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < menu.size(); i++) {
                items.append(i == 0 ? "" : " | ").append(menu.getItem(i).getTitle());
            }
            System.out.println(indent + "navigation: " + items);
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    /**
     * The root is measured exactly and laid out at a fixed 1080 by 1920, so every screenshot has
     * that size whatever the window's own layout was. It is then drawn into an ARGB bitmap of the
     * same size.
     */
    private static void save(View root, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The directory is created on first use. PNG is lossless, so the quality value of 100 has
        // no effect on the output.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
