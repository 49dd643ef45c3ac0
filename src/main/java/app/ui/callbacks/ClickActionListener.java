/*
 * Runs one of thirteen screen-specific click actions, chosen by an integer fixed at construction
 * and applied to an untyped target object. Each branch casts the target to the type its id
 * expects, so a mismatched id and target only fails, with a ClassCastException, when the click
 * happens. The branches forward to static handlers, start activities, click buttons on view
 * bindings, perform a full sign-out, send a password-reset request, or build a confirmation
 * dialog. Any id outside 0 to 11, including negatives, takes the default branch, which leaves
 * user-profile edit mode.
 */
package app.ui.callbacks;

import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.TextUtil;

import app.home.AppConstants;
import app.home.NoOpCompleteListener;
import app.home.SignOutAction;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.MutableLiveData;

import app.ui.browse.GenresTabFragment;

import com.facebook.login.LoginManager;
import com.my.target.h7_2;
import com.paypal.android.platform.authsdk.otplogin.ui.login.OtpLoginFragment;
import com.stripe.android.stripe3ds2.views.InformationZoneView;
import com.zalmerix.R;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.login.PasswordForget;
import com.zalmerix.ui.payment.PaymentStripe;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.splash.SplashActivity;
import com.zalmerix.ui.users.UserProfiles;

import java.util.Objects;

import app.download3.DownloadFragment;

import offline.OfflineFragment;

import app.ui.browse.NetworksGridFragment;

import repository.AuthRepository;
import auth.LiveDataCallback;

import downloads.DownloadDialogFragment;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Ids 0 to 11 have their own cases in onClick; every other value uses the default.
     */
    private final int actionId;
    /**
     * Kept untyped so one listener class can serve many screens; actionId implies its real type.
     */
    private final Object target;

    public ClickActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        Object target2 = this.target;
        // The action id selects which screen's click handler runs on the target.
        switch (action) {
            case 0:
                h7_2.c((h7_2) target2, view);
                return;
            case 1:
                OtpLoginFragment.k((OtpLoginFragment) target2, view);
                return;
            case 2:
                InformationZoneView.b((InformationZoneView) target2, view);
                return;
            case 3:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) target2;
                // The Uri comes from the dialog's argument item and is handed to the fragment's
                // result launcher, which receives the outcome wherever it was registered.
                Uri uri = downloadDialogFragment.args.item.uri;
                downloadDialogFragment.uriLauncher.launch(uri);
                return;
            case 4:
                OfflineFragment dialogFragmentT = (OfflineFragment) target2;
                // The application context is used only to build the Intent; the fragment itself
                // starts it.
                Intent intent = new Intent(dialogFragmentT.getActivity().getApplicationContext(), (Class<?>) DownloadFragment.class);
                // An existing instance is brought forward and the activities above it are removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dialogFragmentT.startActivity(intent);
                return;
            case 5:
                // Sign-out order: the sign-in client's sign-out task is started, with its
                // completion going to a no-op listener. Then the Facebook login session is logged
                // out and every local store and preference set is cleared. The local clears do not
                // wait for that task to finish.
                AppConstants profileContainerV3 = ((SignOutAction) target2).fragment;
                profileContainerV3.googleSignInClient.signOut().addOnCompleteListener(profileContainerV3.requireActivity(), new NoOpCompleteListener());
                LoginManager.getInstance().logOut();
                profileContainerV3.tokenStore.clearToken();
                profileContainerV3.sessionStore.clearSession();
                profileContainerV3.authStore.clearAuth();
                profileContainerV3.settingsStore.clearSettings();
                profileContainerV3.preferencesHelper.clearProfile();
                profileContainerV3.preferencesHelper.clearAll();
                // Only starts the splash screen; this branch does not finish the current activity.
                profileContainerV3.startActivity(new Intent(profileContainerV3.requireActivity(), (Class<?>) SplashActivity.class));
                return;
            case 6:
                ((NetworksGridFragment) target2).binding.networksButton.performClick();
                return;
            case 7:
                ((GenresTabFragment) target2).binding.genresButton.performClick();
                return;
            case 8:
                ((LoginActivity) target2).binding.signInButton.performClick();
                return;
            case 9:
                PasswordForget passwordForget = (PasswordForget) target2;
                // All four inputs are read before any state changes, so the request carries
                // exactly what was on screen at click time.
                Editable text = passwordForget.binding.otpInput.getEditText().getText();
                String otp = text.toString();
                String phone = passwordForget.binding.phoneInput.getEditText().getText().toString();
                String countryCode = passwordForget.binding.countryCodeInput.getEditText().getText().toString();
                String pass = passwordForget.binding.passwordInput.getEditText().getText().toString();
                // Old field errors and the error list are cleared so messages from a previous
                // attempt do not carry over to this one.
                passwordForget.binding.emailInput.setError((CharSequence) null);
                passwordForget.binding.otpInput.setError((CharSequence) null);
                passwordForget.binding.countryCodeInput.setError((CharSequence) null);
                passwordForget.binding.passwordInput.setError((CharSequence) null);
                passwordForget.errors.clear();
                // Hiding the keyboard needs a focused view's window token; with no focused view
                // the step is skipped.
                View currentFocus = passwordForget.getCurrentFocus();
                if (currentFocus != null) {
                    ((InputMethodManager) passwordForget.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // Showing progress and hiding the submit button keeps a second request from being
                // sent while this one is pending; this branch does not restore them.
                passwordForget.binding.progressBar.setVisibility(View.VISIBLE);
                passwordForget.binding.submitButton.setVisibility(View.GONE);
                AuthRepository authRepository = passwordForget.viewModel.authRepository;
                // A fresh LiveData is used for each click. The call's LiveDataCallback delivers
                // into it, and because LiveData keeps its latest value, a response arriving before
                // observe is called still reaches the observer. The observer is bound to the
                // activity's lifecycle.
                MutableLiveData liveData = new MutableLiveData();
                authRepository.apiService.resetPassword(otp, phone, countryCode, pass).enqueue(new LiveDataCallback(liveData));
                liveData.observe(passwordForget, new com.paypal.android.platform.authsdk.stepup.ui.a_2(passwordForget, 16));
                return;
            case 10:
                PaymentStripe paymentStripeActivity3 = (PaymentStripe) target2;
                // Finishing the payment activity after starting the splash screen keeps Back from
                // returning to it.
                paymentStripeActivity3.startActivity(new Intent(paymentStripeActivity3, (Class<?>) SplashActivity.class));
                paymentStripeActivity3.finish();
                return;
            case 11:
                final SettingsActivity settingsActivity3 = (SettingsActivity) target2;
                Dialog dialog = new Dialog(settingsActivity3);
                // FEATURE_NO_TITLE has to be requested before setContentView, or
                // the platform throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.clear_mylist);
                dialog.setCancelable(true);
                ((Window) Objects.requireNonNull(dialog.getWindow())).setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                CastQueueUtil.copyAttributes(dialog, layoutParams);
                // WRAP_CONTENT in both directions lets the layout decide the dialog size.
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The get-code button is handed the settings activity and this dialog through
                // DispatchClickListener id 15. The close view and layout params go to the helper
                // below.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DispatchClickListener(15,
                        settingsActivity3, dialog));
                View closeDialog3 = dialog.findViewById(R.id.bt_close);
                TextUtil.showWithCloseButton(dialog, 17, closeDialog3, layoutParams);
                return;
            default:
                ((UserProfiles) target2).viewModel.editMode.emit(Boolean.FALSE);
                return;
        }
    }
}
