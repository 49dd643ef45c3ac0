package app.callbacks;

import com.zalmerix.ui.users.ProfileAdapter;

/**
 * The profile rows' listener: target is the screen whose picture picker a row's click opens.
 */
public final class ActionConsumer implements ProfileAdapter.ProfileListener {
    public final Object target;

    public ActionConsumer(Object target) {
        this.target = target;
    }
}
