/*
 * Handles two dialog clicks chosen by kind, with three captured values whose types depend on the
 * kind: kind 2 restores the password-reset dialog's views, and kind 5 deletes a history entry and
 * closes its confirmation dialog. Other kinds return without acting.
 */
package com.paypal.pyplcheckout.home.view.customviews;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import app.playback.AdsManager;
import serie.CastMediaRequest;

/**
 * Click listener holder; kind picks the action, first to third are what the lambda captured.
 */
public final class f_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public f_2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Here first must be a TextView, second a Button and third an ImageButton; GONE also
            // frees their space in the layout.
            case 2:
                // Closing the password-reset dialog undoes what a successful reset showed, so
                // the next opening starts from the request again.
                ((TextView) first).setVisibility(View.VISIBLE);
                ((Button) second).setVisibility(View.GONE);
                ((ImageButton) third).setVisibility(View.GONE);
                return;
            case 5: {
                // Confirmed: the entry leaves the resume/history list.
                AdsManager.AdsManagerCallback holder = (AdsManager.AdsManagerCallback) first;
                // The repository is reached through the callback's outer object; deletion runs
                // before dismiss, so if deleteHistory throws, the dialog stays open.
                holder.outer.repository.deleteHistory((CastMediaRequest) second);
                ((Dialog) third).dismiss();
                return;
            }
            default:
                return;
        }
    }
}
