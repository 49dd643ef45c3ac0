/*
 * Lists the account's profiles on the account form layout, with the name, username and email
 * fields hidden. The list is filled from one account refresh. Tapping a row calls select, which
 * stores the profile's id, copies its name into the profile-name field and sends true on editMode.
 * The editMode subscription shows or hides the name field and both buttons. The submit, second and
 * title views get click listeners built with this activity and a code. Every subscription is held
 * in disposables and dropped in onDestroy.
 */
package com.zalmerix.ui.users;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.account.Profile;
import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.ClickActionListener;
import app.ui.callbacks.NavigationClickListener;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import component.AccountScreen;

import databinding.ActivityAccountFormBinding;

import events.BooleanSubject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import prefs.SessionManager;
import repository.AuthRepository;

/**
 * The account's profiles. Tapping one selects it and turns edit mode on: its name can be changed
 * (save: ActionClickListener default kind) and its picture picked (NavigationClickListener default
 * kind); the title ends edit mode (ClickActionListener default kind).
 */
public class UserProfiles extends AppCompatActivity implements Injectable, AccountScreen {
    public static final int CLASS_INIT = 0;
    /** ActionClickListener, NavigationClickListener and ClickActionListener take their default branch. */
    public static final int SAVE_NAME = 17;
    public static final int PICK_PICTURE = 9;
    public static final int END_EDIT = 12;

    /**
     * Set only through injectAccount. onCreate reads its api, so injection must have happened
     * before onCreate reaches the refresh request, or that line throws a NullPointerException.
     */
    public AuthRepository authRepository;
    public ActivityAccountFormBinding binding;
    public ProfilesViewModel viewModel;
    /** The id of the profile chosen last. */
    public String selectedProfileId;
    /**
     * Created with the activity, so onCreate can attach it before any data arrives. Its row clicks
     * call this activity's select.
     */
    public final ProfileRows rows = new ProfileRows();
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Whether the screen is editing a profile.
     */
    public static final class ProfilesViewModel extends ViewModel {
        /**
         * Editing flags that the screen both feeds (false at start, true on select) and listens to
         * for the edit views' visibility.
         */
        public final BooleanSubject<Boolean> editMode = new BooleanSubject<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(R.string.profiles_title);
        binding.nameLayout.setVisibility(View.GONE);
        binding.usernameLayout.setVisibility(View.GONE);
        binding.emailLayout.setVisibility(View.GONE);
        binding.secondButton.setText(R.string.change_avatar);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(rows);
        // Obtained through ViewModelProvider, so the same ProfilesViewModel instance outlives
        // configuration changes of this activity, while the subscription below is made anew on
        // each onCreate.
        viewModel = new ViewModelProvider(this).get(ProfilesViewModel.class);
        disposables.add(viewModel.editMode.subscribe(editing -> {
            int visibility = editing ? View.VISIBLE : View.GONE;
            binding.profileNameLayout.setVisibility(visibility);
            binding.submitButton.setVisibility(visibility);
            binding.secondButton.setVisibility(visibility);
        }));
        // Sent after the subscription above is in place, so the name field and both buttons start
        // hidden until a profile is picked.
        viewModel.editMode.emit(Boolean.FALSE);
        binding.submitButton.setOnClickListener(new ActionClickListener(this, SAVE_NAME));
        binding.secondButton.setOnClickListener(new NavigationClickListener(this, PICK_PICTURE));
        binding.title.setOnClickListener(new ClickActionListener(this, END_EDIT));
        // The list's only load. On success the account's profiles replace the rows. On any failure
        // the list is emptied, since submit(null) clears without adding.
        disposables.add(authRepository.api.refresh()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> rows.submit(account.getProfiles()), e -> rows.submit(null)));
    }

    /**
     * Selects the profile and edits it.
     */
    public void select(Profile profile) {
        // Replaces any earlier selection and is stored as text; for example, an id of 7 becomes
        // "7".
        selectedProfileId = String.valueOf(profile.getId());
        // Throws a NullPointerException if the profile-name layout holds no EditText, and then
        // editMode is not changed.
        Objects.requireNonNull(binding.profileNameLayout.getEditText()).setText(profile.getName());
        viewModel.editMode.emit(Boolean.TRUE);
    }

    @Override
    protected void onDestroy() {
        // Disposes the refresh request and the editMode subscription, so neither calls back into
        // the views of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * The profile rows: each profile's name.
     */
    public final class ProfileRows extends RecyclerView.Adapter<ProfileRows.Row> {
        public final List<Profile> profiles = new ArrayList<>();

        public void submit(List<Profile> newProfiles) {
            profiles.clear();
            if (newProfiles != null) {
                profiles.addAll(newProfiles);
            }
            notifyDataSetChanged();
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_row, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            Profile profile = profiles.get(position);
            row.name.setText(profile.getName());
            // The click captures the profile object rather than the position, so it selects
            // whatever profile was bound to the row at that moment.
            row.itemView.setOnClickListener(v -> select(profile));
        }

        @Override
        public int getItemCount() {
            return profiles.size();
        }

        public final class Row extends RecyclerView.ViewHolder {
            public final TextView name;

            public Row(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.download_row_title);
            }
        }
    }

    @Override
    public void injectAccount(AuthRepository authRepository, SessionManager settings) {
        this.authRepository = authRepository;
    }
}
