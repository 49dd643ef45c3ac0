package app.settings;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.fragments.ContentFragment;

import com.zalmerix.R;
import com.zalmerix.ui.profile.EditProfileActivity;
import com.zalmerix.ui.settings.SettingsActivity;

/**
 * Mode 0 shows ContentFragment in fragment_container. Any other mode opens EditProfileActivity.
 */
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
                Fragment fragment = new ContentFragment();
                // The simple class name is used as the tag, so repeated clicks find the same
                // instance instead of stacking copies.
                String simpleName = ContentFragment.class.getSimpleName();
                FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                Fragment primaryFragment = supportFragmentManager.y;
                if (primaryFragment != null) {
                    transaction.o(primaryFragment);
                }
                Fragment existingFragment = supportFragmentManager.C(simpleName);
                // The first click adds a new instance under the tag. Later clicks reuse the one
                // found, and the freshly built fragment is dropped.
                if (existingFragment == null) {
                    transaction.e(R.id.fragment_container, fragment, simpleName, 1);
                } else {
                    transaction.s(existingFragment);
                    fragment = existingFragment;
                }
                // Make the fragment the primary one and commit the transaction right away.
                transaction.r(fragment);
                transaction.r = true;
                // Committing a transaction already marked for the back stack throws here instead
                // of committing twice.
                if (transaction.i) {
                    throw new IllegalStateException("This transaction is already being added to the back stack");
                }
                transaction.j = false;
                transaction.s.y(transaction, true);
                break;
            }
            default: {
                this.activity.startActivity(new Intent(this.activity, EditProfileActivity.class));
                break;
            }
        }
    }
}
