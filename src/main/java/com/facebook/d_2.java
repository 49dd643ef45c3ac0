/*
 * Click listener pairing a target with a kind number; only kind 8 acts, casting the target to
 * PasswordForget, and any other kind is ignored.
 */
package com.facebook;

import android.content.Intent;
import android.view.View;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.login.PasswordForget;

/**
 * Click listener holder; kind picks the action, target is what it acts on.
 */
public final class d_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8: {
                // The password-updated dialog's main button: on to sign-in with the new password.
                PasswordForget passwordForget = (PasswordForget) target;
                passwordForget.startActivity(new Intent(passwordForget, LoginActivity.class));
                // Finishing after startActivity drops the reset screen from the back stack, so
                // Back from sign-in does not come back to it.
                passwordForget.finish();
                return;
            }
            default:
                return;
        }
    }
}
