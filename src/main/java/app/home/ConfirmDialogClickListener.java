/*
 * Sends a password reset request on click and opens a dialog. It enqueues the call with a
 * LiveDataCallback bound to a new LiveData and lets a ConfirmationObserver, given the same buttons
 * kept here, react to the result.
 */
package app.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zalmerix.R;

import repository.AuthRepository;
import repository.LiveDataCallback;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final ImageButton imageButton;
    public final TextView titleView;
    public final AccountDialogListener owner;
    public final WindowManager.LayoutParams layoutParams;
    public final Button primaryButton;
    public final Dialog dialog;
    public final Button secondaryButton;

    @Override
    public final void onClick(View view) {
        AppConstants fragment = owner.fragment;
        AuthRepository repository = fragment.accountViewModel.authRepository;
        // A fresh LiveData per click gives each request its own result, so an earlier click's
        // outcome never reaches a later observer.
        MutableLiveData result = new MutableLiveData<>();
        repository.api.requestPasswordReset().enqueue(new LiveDataCallback(result));
        Button button = primaryButton;
        ImageButton imageButton = this.imageButton;
        // Observing after enqueueing loses nothing, since LiveData delivers its latest value to a
        // newly active observer; the view lifecycle owner stops delivery once the fragment's view
        // is gone.
        result.observe(fragment.getViewLifecycleOwner(), new ConfirmationObserver(owner, button, secondaryButton, imageButton));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new com.paypal.pyplcheckout.home.view.customviews.f_2(2, titleView, button, imageButton));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    public ConfirmDialogClickListener(AccountDialogListener owner, Button button, Button button2, ImageButton imageButton, Dialog dialog, TextView textView, WindowManager.LayoutParams layoutParams) {
        this.owner = owner;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.imageButton = imageButton;
        this.dialog = dialog;
        this.titleView = textView;
        this.layoutParams = layoutParams;
    }
}
