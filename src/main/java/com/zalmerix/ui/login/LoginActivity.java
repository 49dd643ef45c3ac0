/*
 * Builds the sign-in form and sends the typed email and password through the login view model;
 * onLoggedIn then refreshes the token, stores the account and opens BaseActivity. onCreate has to
 * run first, because it fills binding and loginViewModel, which login and onLoggedIn both read.
 */
package com.zalmerix.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2;
import com.zalmerix.databinding.ActivityLoginBinding;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.register.RegisterActivity;
import com.zalmerix.ui.viewmodels.LoginViewModel;

import javax.inject.Inject;

import prefs.TokenPrefs;
import prefs.UserPrefs;

/**
 * Sign-in screen: email and password go to the backend; on success the issued tokens are saved
 * and the main screen opens, else an error dialog shows over the form.
 */
public class LoginActivity extends AppCompatActivity implements Injectable {

    /**
     * Filled by the injector; onCreate builds loginViewModel from it, so injection has to happen
     * before onCreate runs.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Its prefs back the UserPrefs that onLoggedIn writes the refreshed account into.
     */
    @Inject
    public TokenPrefs tokenPrefs;

    public ActivityLoginBinding binding;

    public LoginViewModel loginViewModel;

    public GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Scoped to this activity, so the same view model outlives a configuration change.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // Built with the default sign-in options, which ask for the account id and basic profile.
        googleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN);
        binding.signInButton.setOnClickListener(view -> login());
        // Registration opens on top, and this screen stays underneath it.
        binding.signUpButton.setOnClickListener(view -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    /**
     * The form has no name fields, so only the email and the password are sent.
     */
    public final void login() {
        // The text is taken as typed, with no trimming and no empty check, so blank fields still
        // go to the backend and its answer decides.
        String email = binding.email.getText().toString();
        String password = binding.password.getText().toString();
        // The first, second and last arguments go as null; the result is observed with this
        // activity as owner, so the observer goes away when the activity is destroyed.
        loginViewModel.signIn(null, null, email, password, null).observe(this, new a_2(this, 20));
    }

    /**
     * Does nothing when no view has focus.
     */
    public final void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Signed in: the account is read again with the new token and stored (premium flag, name,
     * email) where the screens read it; then back to the main screen, and the sign-in screen
     * leaves the back stack.
     */
    public final void onLoggedIn() {
        // The observer is registered before the refresh starts; each call adds another observer on
        // the same LiveData.
        loginViewModel.tokenRefreshResult.observe(this, account -> {
            new UserPrefs(tokenPrefs.prefs).saveSubscription(account);
            startActivity(new Intent(this, BaseActivity.class));
            finish();
        });
        loginViewModel.refreshToken();
    }
}
