/*
 * Shows a short toast for the outcome of a profile update: onNext confirms it whatever value
 * arrives, onError reports failure; both take their context from the profile name field's view.
 */
package userprofiles;

import android.widget.Toast;

import com.zalmerix.ui.users.UserProfiles;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

/**
 * The answer to a profile name change (ActionClickListener's default kind): a toast says whether
 * the new name was saved.
 */
public final class ProfileUpdateObserver implements ResultObserver {
    public final UserProfiles profiles;

    public ProfileUpdateObserver(UserProfiles profiles) {
        this.profiles = profiles;
    }

    @Override
    public final void onNext(@NotNull Object value) {
        // Toast.makeText needs a thread with a Looper, so values must arrive on the main thread.
        Toast.makeText(profiles.binding.profileNameLayout.getContext(), "Your profile has been updated", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        Toast.makeText(profiles.binding.profileNameLayout.getContext(), "Your profile could not be updated", Toast.LENGTH_SHORT).show();
    }
}
