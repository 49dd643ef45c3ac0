/*
 * Checks the settings screen without any backend by building it directly and reading and writing
 * the shared Preferences file. It also drives two pieces that lead to or away from the screen by
 * hand: a dialog's settings click listener and the subscriber that reacts to an ended
 * subscription.
 */
package com.zalmerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.zalmerix.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.model.account.Account;
import app.player.ads2.SettingsDialogClickListener;
import app.settings.SubscriptionEndedSubscriber;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void showsStoredChoicesAndSavesFlippedSwitches() {
        // commit writes the values synchronously, so the screen reads them during its setup.
        prefs().edit().putString("subs_size", "20f").putBoolean("wifi_check", true)
                .putBoolean("switch_push_notification", false).commit();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        assertEquals("Current subtitle size : 20f", activity.binding.subtitleSize.getText().toString());
        // No aspect ratio is stored, so the label reads default, and software extensions is off by
        // default.
        assertEquals("Current aspect ratio : default", activity.binding.currentAspectRatio.getText().toString());
        assertTrue(activity.binding.wifiSwitch.isChecked());
        assertFalse(activity.binding.softwareExtensionsSwitch.isChecked());
        assertFalse(activity.binding.pushNotificationSwitch.isChecked());

        activity.binding.wifiSwitch.performClick();
        activity.binding.softwareExtensionsSwitch.performClick();
        activity.binding.pushNotificationSwitch.performClick();
        // Each click flips a switch and stores the new value: wifi goes from true to false, and
        // the other two go from false to true.
        assertFalse(prefs().getBoolean("wifi_check", true));
        assertTrue(prefs().getBoolean("enable_software_extentions", false));
        assertTrue(prefs().getBoolean("switch_push_notification", false));
    }

    @Test
    public void settingsButtonOfADialogOpensSettingsAndDismissesIt() {
        // The splash activity is only created, not set up, so it serves purely as a host for the
        // dialog and the started intent.
        SplashActivity host = Robolectric.buildActivity(SplashActivity.class).get();
        Dialog dialog = new Dialog(host);
        dialog.show();

        // The view argument is null; the listener starts SettingsActivity and dismisses the dialog
        // it was given.
        new SettingsDialogClickListener(host, dialog, 1).onClick(null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void endedSubscriptionRestartsAtSplash() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        new SubscriptionEndedSubscriber(activity).onNext(new Account());
        // The looper is idled so that anything the subscriber posted to the main thread runs
        // before the checks.
        ShadowLooper.idleMainLooper();

        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
