/*
 * Dialog button listener keyed by kind; kind 11 casts the target to Activity and closes it along
 * with the activities beneath it in its task, and other kinds do nothing.
 */
package com.facebook.login;

import android.view.View;

import android.app.Activity;

/**
 * Click listener of dialog buttons; kind picks the action, target is what it acts on.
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
            case 11:
                // The detected-app dialog's other button ends the app as well, as the app does
                // wherever a sniffer app is found.
                ((Activity) target).finishAffinity();
                return;
            default:
                return;
        }
    }
}
