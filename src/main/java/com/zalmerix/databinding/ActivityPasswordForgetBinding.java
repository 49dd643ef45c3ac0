/*
 * Finds the password-reset layout's views by id once, in the constructor called from inflate;
 * callers read the input wrappers and controls as fields and get the root through getRoot. The
 * fields are TextInputLayout wrappers, so the typed text is reached through each wrapper's
 * getEditText().
 */
package com.zalmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmerix.R;

/**
 * Binding for activity_password_forget: the reset form (email, phone with its country code, the
 * code sent, the new password), its submit button and the spinner shown while a reset runs.
 */
public final class ActivityPasswordForgetBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final TextInputLayout emailInput;

    public final TextInputLayout countryCodeInput;

    public final TextInputLayout phoneInput;

    public final TextInputLayout otpInput;

    public final TextInputLayout passwordInput;

    public final Button submitButton;

    public final ProgressBar progressBar;

    private ActivityPasswordForgetBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // A missing id leaves its field null rather than failing here.
        this.emailInput = rootView.findViewById(R.id.email_input);
        this.countryCodeInput = rootView.findViewById(R.id.country_code_input);
        this.phoneInput = rootView.findViewById(R.id.phone_input);
        this.otpInput = rootView.findViewById(R.id.otp_input);
        this.passwordInput = rootView.findViewById(R.id.password_input);
        this.submitButton = rootView.findViewById(R.id.submit_button);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    public static ActivityPasswordForgetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root gets no LayoutParams from inflation; a root that is not
        // a FrameLayout makes the cast throw.
        return new ActivityPasswordForgetBinding((FrameLayout) inflater.inflate(R.layout.activity_password_forget, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
