/*
 * Dispatches on kind. Kind 18 treats the target as a Context and the value as a ResultStatus.
 * Every other kind treats the target as a SettingsActivity and passes the value to a new a_2 built
 * with 25.
 */
package livedata;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2;
import com.zalmerix.ui.settings.SettingsActivity;

import download.ResultStatus;

/**
 * A merged-lambda LiveData observer; kind picks the screen. Kind 23: the settings screen's
 * refreshed account, shown in its account panel (the same update as the account's first load).
 * Kind 18: the movie screen's status answer, its message shown when it has one.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final Object target;
    public final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 18) {
            ResultStatus status = (ResultStatus) value;
            // A null status or a null message shows nothing; otherwise the message appears as a
            // short toast.
            if (status != null && status.getMessage() != null) {
                Toast.makeText((Context) target, status.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Every kind other than 18 reaches this cast, so such a target must be a SettingsActivity
        // or this throws ClassCastException.
        SettingsActivity activity = (SettingsActivity) target;
        new a_2(activity, 25).onChanged(value);
    }
}
