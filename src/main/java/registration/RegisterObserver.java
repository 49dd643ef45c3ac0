/*
 * Both callbacks first hide the progress bar. Success then shows a toast, starts the sign-in
 * screen and finishes the form, while failure brings back the submit button and toasts the error
 * message.
 */
package registration;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.register.RegisterActivity;

import org.jetbrains.annotations.NotNull;

import observers.ResultObserver;

/**
 * The answer to a sign-up (ActionClickListener kind 14): on success the account exists and the
 * sign-in screen opens in place of the form; on an error the form comes back with the message.
 */
public final class RegisterObserver implements ResultObserver {
    public final RegisterActivity activity;

    public RegisterObserver(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(@NotNull Object value) {
        activity.binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Your account has been created, you can now sign in", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing removes the form from the back stack, so Back from sign-in does not return to
        // it.
        activity.finish();
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        activity.binding.progressBar.setVisibility(View.GONE);
        // The submit button comes back so the user can try again.
        activity.binding.submitButton.setVisibility(View.VISIBLE);
        // getMessage may return null, in which case the toast ends with the word null.
        Toast.makeText(activity, "Registration failed: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
