/*
 * Builds the settings screen from injected preferences and repositories. onCreate first writes the
 * stored values into the labels and switches, then attaches listeners, and ends with showAccount,
 * which either shows the sign-in row or observes accountViewModel and asks it to refresh. Most
 * rows go to listener classes built with this activity and a kind number, which reach back through
 * its public fields; only the autoplay switch writes its preference inline through the shared
 * editor. checkSubscriptionExpiry and StatusObserver serve callers outside onCreate, and deleteDir
 * is a static recursive delete.
 */
package com.zalmerix.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import android.content.Intent;
import android.widget.Toast;

import app.model.account.Account;
import app.model.account.ApiStatus;

import com.zalmerix.ui.splash.SplashActivity;
import com.zalmerix.ui.viewmodels.AccountViewModel;
import com.zalmerix.ui.viewmodels.PlansViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.AppLogger;
import repository.AccountRepository;
import repository.AppRepository;
import settings.LocalStorage;

import javax.inject.Inject;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2;

import app.settings.AppMenuClickListener;
import app.settings.ClearCacheClickListener;
import app.settings.LoginDialogClickListener;
import app.settings.PreferenceToggleListener;
import app.settings.ProfileClickListener;
import app.settings.SettingsLinkClickListener;
import app.settings.PushNotificationToggleListener;
import databinding.ActivitySettingsBinding;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AuthRepository;

/**
 * Settings screen: shows the stored player choices (subtitle size, aspect ratio, subtitle
 * background) and the software-extensions, Wi-Fi-only and push-notification switches, each
 * written back to the shared preferences as it is flipped.
 */
public class SettingsActivity extends AppCompatActivity implements Injectable {

    public static final int CODE = 0;
    public static final int classInit = 0;
    public static final int CLASS_INIT = 0;
    public static final int selectedOption = 0;
    public static final int REQUEST_CODE = 0;

    @Inject
    public SessionManager sessionManager;

    @Inject
    public TokenPrefs tokenManager;

    @Inject
    public UserPrefs authManager;

    @Inject
    public AuthRepository authRepository;

    @Inject
    public SharedPreferences preferences;

    /**
     * Created once in onCreate from preferences and shared by the writes on this screen; each
     * write calls apply, so changes are saved asynchronously.
     */
    public SharedPreferences.Editor editor;

    public ActivitySettingsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Needs the injected preferences to be in place by now.
        editor = preferences.edit();

        // The same defaults the pickers fall back to when nothing is stored.
        binding.subtitleSize.setText(String.format(getString(R.string.current_subtitle),
                preferences.getString("subs_size", "16f")));
        binding.currentAspectRatio.setText(String.format(getString(R.string.current_aspect_ratio),
                preferences.getString("player_aspect_ratio", "default")));
        binding.currentColorText.setText(String.format(getString(R.string.current_color),
                preferences.getString("subs_background", "Transparent")));

        // The stored states are set before the listeners, so opening the screen writes nothing.
        binding.softwareExtensionsSwitch.setChecked(preferences.getBoolean("enable_software_extentions", false));
        binding.wifiSwitch.setChecked(preferences.getBoolean("wifi_check", false));
        // Unlike the two switches above, push notifications read as on when the key is missing.
        binding.pushNotificationSwitch.setChecked(preferences.getBoolean("switch_push_notification", true));
        binding.softwareExtensionsSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 0));
        binding.wifiSwitch.setOnCheckedChangeListener(new PreferenceToggleListener(this, 1));
        binding.pushNotificationSwitch.setOnCheckedChangeListener(new PushNotificationToggleListener(this));
        showAccount();
        // The autoplay switch is looked up by id rather than through binding, and reads as on when
        // nothing is stored.
        SwitchCompat autoplay = findViewById(R.id.switch_autoplay);
        autoplay.setChecked(preferences.getBoolean("autoplay_check", true));
        autoplay.setOnCheckedChangeListener((button, checked) -> editor.putBoolean("autoplay_check", checked).apply());
        binding.subtitleSize.setOnClickListener(new AppMenuClickListener(this, 0));
        findViewById(R.id.settings_about).setOnClickListener(new AppMenuClickListener(this, 1));
        findViewById(R.id.settings_login).setOnClickListener(new LoginDialogClickListener(this, 0));
        findViewById(R.id.settings_clear_mylist).setOnClickListener(new LoginDialogClickListener(this, 1));
        findViewById(R.id.settings_clear_cache).setOnClickListener(new ClearCacheClickListener(this, 1));
        binding.subscribeButton.setOnClickListener(new ClearCacheClickListener(this, 0));
        findViewById(R.id.settings_edit_profile).setOnClickListener(new ProfileClickListener(this, 1));
        findViewById(R.id.settings_account_status).setOnClickListener(new SettingsLinkClickListener(this, 0));
        findViewById(R.id.settings_gdpr).setOnClickListener(new SettingsLinkClickListener(this, 1));
    }

    /**
     * Signed in: the account is read again and shown in the account panel (a_2 kind 25, which
     * also stores its premium flag); else the sign-in link.
     */
    private void showAccount() {
        // Signed-in is judged only by a non-null access token in TokenPrefs; its value is not
        // checked.
        if (tokenManager.loadTokens().getAccessToken() == null) {
            binding.loginLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.loginLayout.setVisibility(View.GONE);
        // A new observer is added each time showAccount runs; it is only called from onCreate, so
        // there is one per screen instance.
        accountViewModel.response.observe(this, new a_2(this, 25));
        accountViewModel.refresh();
    }

    /**
     * Deletes a directory with everything under it, or a single file.
     */
    public static boolean deleteDir(File dir) {
        // Children are deleted depth first, because a directory can only be removed once empty, so
        // the directory itself goes last.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null on an I/O error; the loop is then skipped and dir.delete()
            // decides the result.
            if (children != null) {
                for (String child : children) {
                    // The first child that cannot be deleted stops the walk and returns false,
                    // leaving later siblings and the directory in place.
                    if (!deleteDir(new File(dir, child))) {
                        return false;
                    }
                }
            }
            return dir.delete();
        }
        // Null, a missing path, or something that is neither a directory nor a file returns false
        // without touching the disk.
        return dir != null && dir.isFile() && dir.delete();
    }

    // Account, plans and storage of the settings screen, set by the component's injector.
    public AccountRepository accountRepository;
    public AccountViewModel accountViewModel;
    public PlansViewModel plansViewModel;
    public LocalStorage storage;
    public UserPrefs userManager;
    public AppRepository mediaRepository;

    /**
     * When the account's subscription end (yyyy-MM-dd HH:mm:ss, or a date alone) has passed, the
     * backend is told, the stored premium flag goes back to 0 and the app restarts at the splash
     * screen. A date that does not parse throws.
     */
    public void checkSubscriptionExpiry(Account account) throws ParseException {
        String expiry = account.getExpiryDate();
        if (expiry == null || expiry.trim().isEmpty()) {
            return;
        }
        // The pattern is picked by trimmed length: a ten-character yyyy-MM-dd value is read as
        // midnight of that day, anything longer is parsed with the time pattern.
        String pattern = expiry.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        // Locale.US keeps the digits and separators fixed whatever the device locale; the time
        // zone is the device default, so the cut-off moves with it.
        Date end = new SimpleDateFormat(pattern, Locale.US).parse(expiry.trim());
        // Only an end already passed sends the request; a future or exactly equal time returns
        // silently.
        if (end != null && new Date().after(end)) {
            authRepository.api.isExpired()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> {
                        // Nothing changes until the backend answers: only then is "premuim" reset
                        // to 0, the toast shown and the splash screen started; the returned status
                        // itself is ignored.
                        preferences.edit().putInt("premuim", 0).apply();
                        Toast.makeText(this, R.string.subscription_ended, Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(this, SplashActivity.class));
                        // Closes this screen after starting the splash, so it does not stay under
                        // it on the back stack.
                        finish();
                    }, e -> AppLogger.logger.error("In onError()%s", e.getMessage()));
        }
    }

    /**
     * Shows the account status message the backend sends (the settings' status link).
     */
    public static final class StatusObserver implements Observer<ApiStatus> {
        public final SettingsActivity activity;

        public StatusObserver(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ApiStatus status) {
            String message = status.getMessage();
            // A null or empty message shows nothing, so a blank reply gives the user no feedback.
            if (message != null && !message.isEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any error shows the same fixed text.
            Toast.makeText(activity, R.string.status_unavailable, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete() {
        }
    }
}
