/*
 * Shows the shared account form as a sign-up form, hiding the profile-name field, the list and the
 * second button. The submit click goes to an ActionClickListener built with this activity, which
 * can reach the fields through binding, the validator and authManager. authManager is only set
 * once injectAccount runs.
 */
package com.zalmerix.ui.register;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.ActionClickListener;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import component.AccountScreen;

import databinding.ActivityAccountFormBinding;

import java.util.Objects;

import prefs.SessionManager;
import repository.AuthRepository;

/**
 * Sign-up: name, user name and email; the submit button (ActionClickListener kind 14) checks them
 * with the validator and sends them to the backend, which mails the password.
 */
public class RegisterActivity extends AppCompatActivity implements Injectable, AccountScreen {

    public AuthRepository authManager;
    public ActivityAccountFormBinding binding;
    /**
     * Built in onCreate with this activity, so it reads the live form fields each time validate
     * runs.
     */
    public FormValidator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(R.string.register_title);
        binding.profileNameLayout.setVisibility(View.GONE);
        binding.list.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.GONE);
        validator = new FormValidator(this);
        binding.submitButton.setOnClickListener(new ActionClickListener(this, 14));
    }

    /**
     * Checks the sign-up fields: all three filled in, the email an email address. Each field that
     * fails shows why.
     */
    public static final class FormValidator {
        public final RegisterActivity activity;

        public FormValidator(RegisterActivity activity) {
            this.activity = activity;
        }

        public boolean validate() {
            // The non-short-circuit &= checks every field, so all failing fields show their errors
            // at once rather than only the first.
            boolean valid = required(activity.binding.nameLayout);
            valid &= required(activity.binding.usernameLayout);
            // The email pattern is tested only on a non-empty value, so an empty email shows the
            // required message, not the invalid one; "a@b" passes required but fails the pattern
            // and gets form_invalid_email.
            if (required(activity.binding.emailLayout)) {
                String email = text(activity.binding.emailLayout);
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    activity.binding.emailLayout.setError(activity.getString(R.string.form_invalid_email));
                    valid = false;
                }
            } else {
                valid = false;
            }
            return valid;
        }

        private boolean required(TextInputLayout layout) {
            // Whitespace-only input counts as empty because text() trims.
            if (text(layout).isEmpty()) {
                layout.setError(activity.getString(R.string.form_required));
                return false;
            }
            return true;
        }

        private static String text(TextInputLayout layout) {
            return Objects.requireNonNull(layout.getEditText()).getText().toString().trim();
        }
    }

    @Override
    public void injectAccount(AuthRepository authRepository, SessionManager settings) {
        this.authManager = authRepository;
    }
}
