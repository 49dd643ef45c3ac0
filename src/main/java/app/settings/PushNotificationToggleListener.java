/*
 * Saves the push-notification switch as the "switch_push_notification" preference. Then, on each
 * change, it calls FirebaseMessaging.c() and chains a continuation onto its field j with
 * onSuccessTask: f_2 when the switch is turned on and e_2 when it is turned off. A continuation
 * added with onSuccessTask runs only if that task succeeds.
 */
package app.settings;

import android.widget.CompoundButton;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.e_2;
import com.google.firebase.messaging.f_2;
import com.zalmerix.ui.settings.SettingsActivity;

public final class PushNotificationToggleListener
        implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public PushNotificationToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The preference is written before the messaging call, so the stored state follows the
        // switch even if the task later fails.
        if (isChecked) {
            this.activity.editor.putBoolean(
                    "switch_push_notification",
                    true).apply();
            FirebaseMessaging messaging = FirebaseMessaging.c();
            f_2 enableContinuation = new f_2();
            messaging.j.onSuccessTask(enableContinuation);
        } else {
            this.activity.editor.putBoolean(
                    "switch_push_notification",
                    false).apply();
            FirebaseMessaging messaging = FirebaseMessaging.c();
            e_2 disableContinuation = new e_2();
            messaging.j.onSuccessTask(disableContinuation);
        }
    }
}
