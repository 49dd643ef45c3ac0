/*
 * Reuses the shared account form layout for a profile edit: onCreate hides the fields and buttons
 * this form does not use, fills name and email from the subscription stored in the "Preferences"
 * file, and wires Save. save() posts the trimmed values through the repository on an IO thread and
 * publishes the outcome on the main thread into updateResult, which the observer registered in
 * onCreate reacts to. authRepository is only set by injectAccount, which must run before Save is
 * tapped.
 */
package com.zalmerix.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.model.account.Account;

import com.paypal.android.platform.authsdk.stepup.ui.a_2;
import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import component.AccountScreen;

import databinding.ActivityAccountFormBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import prefs.SessionManager;
import prefs.UserPrefs;
import repository.AuthRepository;
import resource.Resource;

/**
 * Edits the signed-in user's name and email. Save sends them; the answer (a_2 kind 19) goes back
 * to the settings on success, or brings Save back on failure.
 */
public class EditProfileActivity extends AppCompatActivity implements Injectable, AccountScreen {

    public AuthRepository authRepository;
    public ActivityAccountFormBinding binding;
    /**
     * Carries one Resource per save: SUCCESS with the returned account, or ERROR with null data.
     */
    public final MutableLiveData<Resource<Account>> updateResult = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(R.string.edit_profile_title);
        binding.usernameLayout.setVisibility(View.GONE);
        binding.profileNameLayout.setVisibility(View.GONE);
        binding.list.setVisibility(View.GONE);
        binding.secondButton.setVisibility(View.GONE);
        UserPrefs userPrefs = new UserPrefs(getSharedPreferences("Preferences", Context.MODE_PRIVATE));
        // Read once; the text fields start from this account and are not refreshed if the stored
        // one changes while the screen is open.
        Account account = userPrefs.loadSubscription();
        Objects.requireNonNull(binding.nameLayout.getEditText()).setText(account.getName());
        Objects.requireNonNull(binding.emailLayout.getEditText()).setText(account.getEmail());
        // Observed with this activity as lifecycle owner, so results reach the observer only while
        // the screen is at least started, and it is dropped when the screen is destroyed.
        updateResult.observe(this, new a_2(this, 19));
        binding.buttonSave.setOnClickListener(v -> save(userPrefs));
    }

    /**
     * Sends the name and email; a changed account is stored before the answer is shown.
     */
    public void save(UserPrefs userPrefs) {
        String name = Objects.requireNonNull(binding.nameLayout.getEditText()).getText().toString().trim();
        String email = Objects.requireNonNull(binding.emailLayout.getEditText()).getText().toString().trim();
        // Save is hidden while the request runs, which keeps a second tap from sending it twice;
        // nothing in this class shows it again.
        binding.buttonSave.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        authRepository.api.updateProfile(name, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    userPrefs.saveSubscription(account);
                    updateResult.setValue(new Resource<>(Resource.Status.SUCCESS, account));
                }, e -> updateResult.setValue(new Resource<>(Resource.Status.ERROR, null)));
    }

    @Override
    public void injectAccount(AuthRepository authRepository, SessionManager settings) {
        this.authRepository = authRepository;
    }
}
