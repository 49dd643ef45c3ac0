/*
 * Dialog button listener keyed by kind: kind 7 finishes only the target activity, kind 10 finishes
 * it together with the activities beneath it in its task, and other kinds are ignored.
 */
package com.facebook.login.widget;

import android.view.View;

import android.app.Activity;

/**
 * Click listener of dialog buttons; kind picks the action, target is what it acts on.
 */
public final class c_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
                // Close on the password-updated dialog: the reset screen is done.
                ((Activity) target).finish();
                return;
            case 10:
                // Close on the detected-app dialog: the app does not go on.
                ((Activity) target).finishAffinity();
                return;
            default:
                return;
        }
    }
}
