/*
 * Turns the result of a reset request into UI feedback. On success it shows the success button and
 * image button, hides the error button and toasts a confirmation with the account's email; any
 * other status only toasts.
 */
package app.home;

import android.widget.Button;
import android.widget.ImageButton;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ui.AppUtils;

import com.zalmerix.R;

import resource.Resource;

public final class ConfirmationObserver implements Observer {
    public final AccountDialogListener owner;
    public final ImageButton imageButton;
    public final Button errorButton;
    public final Button successButton;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource.status == Resource.Status.SUCCESS) {
            this.successButton.setVisibility(View.VISIBLE);
            this.errorButton.setVisibility(View.GONE);
            this.imageButton.setVisibility(View.VISIBLE);
            FragmentActivity requireActivity = this.owner.fragment.requireActivity();
            // The email is appended directly after the resource string, with nothing inserted
            // between them.
            AppUtils.showToast(requireActivity, this.owner.fragment.requireActivity().getString(R.string.rest_confirmation_mail) + this.owner.fragment.userPrefs.getAccount().getEmail());
            return;
        }
        // The toast shows the name of Status.ERROR, not the status actually received, so any
        // non-success value gives the same text.
        AppUtils.showToast(this.owner.fragment.requireActivity(), Resource.Status.ERROR.toString());
    }

    public ConfirmationObserver(AccountDialogListener owner, Button button, Button button2, ImageButton imageButton) {
        this.owner = owner;
        this.successButton = button;
        this.errorButton = button2;
        this.imageButton = imageButton;
    }
}
