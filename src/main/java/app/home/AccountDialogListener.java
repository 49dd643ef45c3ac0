/*
 * Builds and shows a new password-reset dialog on every click, so nothing is kept between opens. A
 * single ConfirmDialogClickListener serves both the send and retry buttons. It is given the done,
 * retry and icon views, the message and the layout params, so it can change the dialog as the
 * answer arrives. The done and close buttons both just dismiss the dialog.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.ui.listeners.CastQueueUtil;

import com.zalmerix.R;

/**
 * The drawer's account shortcuts for the home screen (fragment): a click opens the password-reset
 * dialog, whose send (and retry) button requests the reset mail (ConfirmDialogClickListener; its
 * ConfirmationObserver shows the answer). The subscription check reports to
 * SubscriptionErrorObserver through it too.
 */
public final class AccountDialogListener implements View.OnClickListener {
    public final AppConstants fragment;

    public AccountDialogListener(AppConstants fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(fragment.requireActivity());
        WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_password_reset, true));
        CastQueueUtil.prepareWindow(dialog, params);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView message = dialog.findViewById(R.id.reset_message);
        Button done = dialog.findViewById(R.id.reset_done);
        Button retry = dialog.findViewById(R.id.reset_retry);
        ImageButton doneIcon = dialog.findViewById(R.id.reset_done_icon);
        ConfirmDialogClickListener request = new ConfirmDialogClickListener(this, done, retry, doneIcon, dialog, message, params);
        // Retrying sends the request again; done closes the dialog.
        retry.setOnClickListener(request);
        dialog.findViewById(R.id.reset_send).setOnClickListener(request);
        done.setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The full-width, content-height layout is applied to the window only once the dialog is
        // showing.
        dialog.getWindow().setAttributes(params);
    }
}
