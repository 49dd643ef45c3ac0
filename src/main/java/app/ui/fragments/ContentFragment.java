/*
 * Inflates the account layout, reads the stored account from the private Preferences file through
 * UserPrefs, and fills two text views. Only when both name and email are null does it show the
 * not-signed-in text and hide the email view. Otherwise each field is set as stored.
 */
package app.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.account.Account;

import com.zalmerix.R;

import prefs.UserPrefs;

/**
 * The account panel the settings screen shows in its fragment container: the signed-in user's
 * name and email as stored by UserPrefs, or a note that nobody is signed in.
 */
public final class ContentFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_content, container, false);
        // Read once per view creation, so a sign-in made while the view exists shows only after
        // the view is recreated.
        Account account = new UserPrefs(requireContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE)).loadSubscription();
        String name = account.getName();
        String email = account.getEmail();
        TextView nameView = view.findViewById(R.id.content_user_name);
        TextView emailView = view.findViewById(R.id.content_user_email);
        // If only one of the two is null, the user still counts as signed in, and that text view
        // shows an empty line.
        if (name == null && email == null) {
            nameView.setText(R.string.not_signed_in);
            emailView.setVisibility(View.GONE);
        } else {
            nameView.setText(name);
            emailView.setText(email);
        }
        return view;
    }
}
