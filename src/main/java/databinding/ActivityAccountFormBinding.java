/*
 * Inflates activity_account_form and looks up each of its views once by id into a final field, so
 * the sign-up, profile-edit and profiles screens share one layout and one binding. inflate()
 * builds the view tree, the private constructor fills the fields, and getRoot() returns the
 * LinearLayout the whole tree hangs from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalmerix.R;

/**
 * Binding for activity_account_form, the form of the account screens (sign-up, profile edit,
 * profiles): a title, the name, user name, email and profile name fields (each screen shows the
 * ones it uses), a list, the save and second buttons and the progress.
 */
public final class ActivityAccountFormBinding {
    public final LinearLayout root;
    public final TextView title;
    public final TextInputLayout nameLayout;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout profileNameLayout;
    public final RecyclerView list;
    public final Button submitButton;
    /** The same button as submitButton, under the name the profile screen uses. */
    public final Button buttonSave;
    public final Button secondButton;
    public final ProgressBar progressBar;

    private ActivityAccountFormBinding(View root) {
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        this.root = (LinearLayout) root;
        // findViewById returns null for an id the layout lacks, so a missing view surfaces later
        // as a null field, not here.
        this.title = root.findViewById(R.id.account_form_title);
        this.nameLayout = root.findViewById(R.id.name_layout);
        this.usernameLayout = root.findViewById(R.id.username_layout);
        this.emailLayout = root.findViewById(R.id.email_layout);
        this.profileNameLayout = root.findViewById(R.id.profile_name_layout);
        this.list = root.findViewById(R.id.account_form_list);
        this.submitButton = root.findViewById(R.id.submit_button);
        // No second lookup is made: both fields point at one Button, so a listener set through
        // either applies to the same view.
        this.buttonSave = this.submitButton;
        this.secondButton = root.findViewById(R.id.second_button);
        this.progressBar = root.findViewById(R.id.account_form_progress);
    }

    public static ActivityAccountFormBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams from the root's layout_
        // attributes, and nothing is attached; whoever shows getRoot() attaches it.
        return new ActivityAccountFormBinding(inflater.inflate(R.layout.activity_account_form, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
