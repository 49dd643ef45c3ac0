/*
 * Mode 0 shows ContentFragment in the activity's fragment container and reuses any instance
 * already tagged with the class's simple name. Any other mode opens the edit-profile screen. The
 * fragment branch hides the current primary navigation fragment, shows or adds the target, marks
 * it as the new primary, and commits synchronously.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.fragments.ContentFragment;

import com.zalmerix.R;
import com.zalmerix.ui.profile.EditProfileActivity;
import com.zalmerix.ui.settings.SettingsActivity;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;

    public final SettingsActivity activity;

    public ProfileClickListener(SettingsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // A new fragment is created on every click, but it is kept only when no fragment
                // with this tag exists yet.
                Fragment fragment = new ContentFragment();
                String simpleName = ContentFragment.class.getSimpleName();
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // Hiding rather than removing keeps the previous fragment and its state so it can
                // be shown again later.
                Fragment primaryFragment = supportFragmentManager.getPrimaryNavigationFragment();
                if (primaryFragment != null) {
                    transaction.hide(primaryFragment);
                }
                // The tag lookup makes a second click find the fragment added by the first, so
                // only one instance is ever added under this tag.
                Fragment existingFragment = supportFragmentManager.findFragmentByTag(simpleName);
                if (existingFragment == null) {
                    transaction.add(R.id.fragment_container, fragment, simpleName);
                } else {
                    transaction.show(existingFragment);
                    // Reassigning fragment points the primary-navigation setting at the instance
                    // actually shown, not the unused new one.
                    fragment = existingFragment;
                }
                // Make the fragment the primary one and commit the transaction right away.
                transaction.setPrimaryNavigationFragment(fragment);
                // Allowing reordering lets the fragment manager merge the hide, add and show
                // operations of this transaction.
                transaction.setReorderingAllowed(true);
                // commitNow runs the transaction before returning and throws IllegalStateException
                // if the activity state is already saved; nothing is added to the back stack,
                // which commitNow does not allow.
                transaction.commitNow();
                break;
            }
            default: {
                this.activity.startActivity(new Intent(this.activity, EditProfileActivity.class));
                break;
            }
        }
    }
}
