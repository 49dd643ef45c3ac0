/*
 * Implements ProfileAdapter.ProfileListener and keeps only the object passed in as target; it
 * holds no other state.
 */
package app.callbacks;

import com.zalmerix.ui.users.ProfileAdapter;

/**
 * The profile rows' listener: target is the profiles screen (UserProfiles) whose image picker a
 * row's click opens.
 */
public final class ActionConsumer implements ProfileAdapter.ProfileListener {
    public final Object target;

    public ActionConsumer(Object target) {
        this.target = target;
    }
}
