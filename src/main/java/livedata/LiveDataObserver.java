package livedata;

import androidx.lifecycle.Observer;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2;
import com.zalmerix.ui.settings.SettingsActivity;

/**
 * A merged-lambda LiveData observer; kind picks the screen. Kind 23: the settings screen's
 * refreshed account, shown in its account panel (the same update as the account's first load).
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
        SettingsActivity activity = (SettingsActivity) target;
        new a_2(activity, 25).onChanged(value);
    }
}
