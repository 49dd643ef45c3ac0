/*
 * Dispatches a button click on kind, and only kind 18 does anything. That kind needs target to be
 * a Dialog, or the cast throws ClassCastException; every other kind ignores the click.
 */
package common;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener of a dialog's button; kind picks what the button does to target.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 18:
                // The OK button of the "no download" message closes it.
                ((Dialog) target).dismiss();
                return;
            default:
                return;
        }
    }
}
