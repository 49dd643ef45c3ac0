/*
 * Holds the views of the login layout, found once by id when inflate builds the binding, so
 * callers reach the form fields, buttons and spinner as fields; getRoot gives the FrameLayout to
 * set as content.
 */
package com.zalmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.zalmerix.R;

/**
 * Binding for activity_login: the form (email, password, sign-in button) and the spinner shown
 * in its place while a sign-in runs.
 */
public final class ActivityLoginBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final LinearLayout loginForm;

    public final EditText email;

    public final EditText password;

    public final Button signInButton;
    public final Button signUpButton;

    public final ProgressBar progressBar;

    private ActivityLoginBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById yields null for an id missing from this layout, and the field then stays
        // null.
        this.loginForm = rootView.findViewById(R.id.login_form);
        this.email = rootView.findViewById(R.id.email);
        this.password = rootView.findViewById(R.id.password);
        this.signInButton = rootView.findViewById(R.id.sign_in_button);
        this.signUpButton = rootView.findViewById(R.id.sign_up_button);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so no LayoutParams are built from the root's layout_
        // attributes; the cast throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivityLoginBinding((FrameLayout) inflater.inflate(R.layout.activity_login, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
