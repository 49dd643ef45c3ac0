/*
 * Runs one click handler, chosen by the integer id fixed at construction, against the stored
 * target object. Ids 0 to 9 pass the target and the clicked view to static methods on other
 * classes. Ids 10 to 16 act directly on the target's fields: they open a dialog, trigger existing
 * click handlers, start sign-in or submit registration. Any other id updates a profile name. Each
 * case casts the target without checking, so the id and the target must be paired correctly.
 */
package app.ui.callbacks;

import android.view.View;

import com.my.target.d_2;
import com.my.target.h7_2;
import com.paypal.android.platform.authsdk.otplogin.ui.phone.OtpPhoneFragment;
import com.paypal.pyplcheckout.addressbook.view.customviews.PayPalAddressBookInfoView;
import com.paypal.pyplcheckout.auth.ui.NativeAuthParentFragment;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsTermsHeaderView;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.register.RegisterActivity;
import com.zalmerix.ui.users.UserProfiles;

import dialogs.BaseAlertDialog;

import app.player.listeners.SeasonsAdapter;

import app.ui.browse.GenresFragment;

import java.util.Objects;

import mainthread.MainScheduler;

import registration.RegisterObserver;

import repository.AuthRepository;

import schedulers.IoScheduler;

import streaming.StreamingFragment;

import userprofiles.ProfileUpdateObserver;

/**
 * this class is a generic click listener that runs the click handler selected by id on the given target
 */
public final class ActionClickListener implements View.OnClickListener
{
	/**
	 * Selects the switch branch in onClick; any value outside 0 to 16 falls through to the
	 * profile-name update.
	 */
	public final int id;
	/**
	 * The chosen branch casts this object, so a mismatched type throws ClassCastException at click
	 * time rather than at construction.
	 */
	public final Object target;

	public ActionClickListener(Object target, int id)
	{
		this.id = id;
		this.target = target;
	}

	@Override
	public void onClick(View view)
	{
		switch (id)
		{
			case 0:
				d_2.a((d_2) target, view);
				break;
            case 1:
                h7_2.b((h7_2)target, view);
                break;

            case 2:
                OtpPhoneFragment.o((OtpPhoneFragment)target, view);
                break;

            case 3:
                PayPalAddressBookInfoView.d((PayPalAddressBookInfoView)target, view);
                break;

            case 4:
                NativeAuthParentFragment.l((NativeAuthParentFragment)target, view);
                break;

            case 5:
                PayPalBillingAgreementsTermsHeaderView.a((PayPalBillingAgreementsTermsHeaderView)target, view);
                break;

            case 6:
                DialogMaker.k((DialogMaker)target, view);
                break;

            case 7:
                // Id 7 expects the target to be a PrimaryButton.UIState, not a BaseSheetActivity.
                BaseSheetActivity.t((PrimaryButton.UIState) target, view);
                break;
            case 8:
                BaseSheetActivity.w((BaseSheetActivity) target, view);
                break;

            case 9:
                ChallengeFragment.l((ChallengeFragment) target, view);
                break;


            case 10:
            {
                FileManagerDialog dialog = (FileManagerDialog) target;
                // The tag lookup stops a second click from stacking another new-folder dialog
                // while one is already attached.
                if (dialog.getSupportFragmentManager().findFragmentByTag("input_name_dialog") == null)
                {
                    // Keeping the instance in inputNameDialog lets the rest of the file manager
                    // dialog reach the same dialog that is shown under the tag below.
                    dialog.inputNameDialog = BaseAlertDialog.newInstance(dialog.getString(R.string.dialog_new_folder_title),
                            null,
                            R.layout.dialog_text_input,
                            dialog.getString(R.string.ok),
                            dialog.getString(R.string.cancel),
                            false
                    );
                    dialog.inputNameDialog.show(dialog.getSupportFragmentManager(), "input_name_dialog");
                }
                break;
            }

            case 11:
            {
                GenresFragment fragmentGenres = (GenresFragment) target;
                // Reuses the back button's own click handling instead of duplicating it here.
                fragmentGenres.binding.backButton.performClick();
                break;
            }

            case 12:
            {
                LoginActivity activity = (LoginActivity) target;
                // Launches the Google sign-in intent from the activity's sign-in client, so the
                // result returns to the activity's result handling.
                activity.startActivityForResult(activity.googleSignInClient.getSignInIntent(), 9002);
                break;
            }

            case 13:
            {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) target;
                activity.binding.cancelButton.performClick();
                break;
            }

            case 14:
            {
                RegisterActivity activity = (RegisterActivity) target;
                // The three fields are read before validation; requireNonNull throws if a layout
                // has no EditText.
                String name = Objects.requireNonNull(activity.binding.nameLayout.getEditText()).getText().toString();
                String username = Objects.requireNonNull(activity.binding.usernameLayout.getEditText()).getText().toString();
                String mail = Objects.requireNonNull(activity.binding.emailLayout.getEditText()).getText().toString();

                // Clearing old errors first means only the errors the validator sets now stay
                // visible.
                activity.binding.nameLayout.setError(null);
                activity.binding.usernameLayout.setError(null);
                activity.binding.emailLayout.setError(null);

                if (activity.validator.validate())
                {
                    // Hiding the submit button and showing progress stops repeat submissions while
                    // the request is in flight.
                    activity.binding.submitButton.setVisibility(View.GONE);
                    activity.binding.progressBar.setVisibility(View.VISIBLE);
                    // The register call runs on the computation scheduler and is observed on the
                    // main thread, so RegisterObserver receives its result on the UI thread.
                    activity.authManager.api.register(
                            name,
                            username,
                            mail)
                            .subscribeOn(IoScheduler.computation)
                            .observeOn(MainScheduler.mainThread())
                            .subscribe(new RegisterObserver(activity));
                }
                break;
            }

            case 15:
            {
                SeasonsAdapter.EpisodeHolder holder = (SeasonsAdapter.EpisodeHolder) target;
                holder.binding.episodeItem.performClick();
                break;
            }

            case 16:
            {
                StreamingFragment fragment = (StreamingFragment) target;
                // The view model is observed again on every click, before the search icon's own
                // handler runs.
                fragment.observeViewModel();
                fragment.binding.searchIcon.performClick();
                break;
            }

            default:
            {
                // Sends the current profile-name text to updateProfileName on the io scheduler;
                // ProfileUpdateObserver gets the outcome on the main thread.
                UserProfiles profiles = (UserProfiles) target;
                AuthRepository authRepository = profiles.authRepository;
                authRepository.apiService.updateProfileName(Objects.requireNonNull(profiles.binding.profileNameLayout.getEditText()).getText().toString())
                        .subscribeOn(IoScheduler.io)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new ProfileUpdateObserver(profiles));
                break;
            }
        }
	}
}
