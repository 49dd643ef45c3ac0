/*
 * Static pass-through that hands a dialog, kind, close view and window params to
 * DialogHelper.bindClose unchanged; it keeps no state and adds no checks.
 */
package com.google.android.exoplayer2;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.ui.listeners.DialogHelper;

/**
 * Outlined dialog show: the close view dismisses the dialog, which is shown and then takes params.
 */
public final class a_2 {

    public static void g(Dialog dialog, int kind, View close, WindowManager.LayoutParams params) {
        DialogHelper.bindClose(dialog, kind, close, params);
    }
}
