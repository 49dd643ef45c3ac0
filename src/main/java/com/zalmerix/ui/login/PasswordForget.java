/*
 * Shows the password-reset form. onCreate binds the view and the login view model, then hands the
 * submit tap to ClickActionListener with this activity and kind 9.
 */
package com.zalmerix.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zalmerix.databinding.ActivityPasswordForgetBinding;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.LoginViewModel;

import java.util.HashMap;

import javax.inject.Inject;

import app.ui.callbacks.ClickActionListener;

/**
 * Password reset: the code sent to the phone and a new password go to the backend; on success a
 * dialog leads on to sign-in, else an error dialog shows over the form.
 */
public class PasswordForget extends AppCompatActivity implements Injectable {

    /**
     * Filled by the injector; onCreate builds viewModel from it, so injection must come first.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public ActivityPasswordForgetBinding binding;

    public LoginViewModel viewModel;

    /**
     * The form's field errors of the last request, by field.
     */
    public final HashMap<String, String> errors = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordForgetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // The listener gets the whole activity rather than single fields, and kind 9 selects its
        // action.
        binding.submitButton.setOnClickListener(new ClickActionListener(this, 9));
    }
}
