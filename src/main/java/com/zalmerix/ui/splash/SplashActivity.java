/*
 * Shows the splash screen with an image taken from stored settings, then takes one of three paths:
 * a full-screen warning dialog when an app was detected, closing the app when VPN blocking
 * applies, or loading data. Loading fetches settings on the IO scheduler and handles the result on
 * the main thread. Only after that response is saved does the ad-config request start, handled by
 * SplashDataObserver, alongside a main-thread task posted 500 ms later. onCreate reads the
 * injected fields directly, so they must be populated before it runs.
 */
package com.zalmerix.ui.splash;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.h_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.m_2;
import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.p_2;

import com.bumptech.glide.Glide;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import app.ui.AppUtils;

import data.SplashRepository;

import databinding.AdManagerHost;

import app.ui.listeners.CastQueueUtil;

import observers.ResultObserver;

import disposable.Disposable;

import prefs.AdPrefs;

import prefs.SessionManager;

import app.ui.AppSettings;

import app.image.ImageOptionsHolder;

import app.image.CenterCropTransform;

import api.ApiResponse;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements Injectable {

    /**
     * Passed as the flags argument to AppUtils.setupWindow in onCreate.
     */
    public static final int NO_FLAGS = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set from the splash layout in onCreate; its splashLayout and splashLogo views are used right
     * after.
     */
    public AdManagerHost binding;

    @Inject
    public SessionManager configStore;

    @Inject
    public SplashRepository repository;

    /**
     * Read by SplashDataObserver through its parent reference when the ad config arrives.
     */
    @Inject

    public AdPrefs sessionStore;
    @Inject
    public FirebaseRemoteConfig remoteConfig;

    /**
     * When true and the settings' VpnBlock value is 1, onCreate closes the app instead of loading
     * data.
     */
    public boolean vpnChecked;

    /**
     * When non-null, its label becomes the detected app name and onCreate shows the warning dialog
     * instead of continuing.
     */
    public ApplicationInfo appInfo;

    @Override
    @SuppressLint("TimberArgCount")
    public final void onCreate(Bundle savedInstanceState) {
        i1_2.n(this);
        super.onCreate(savedInstanceState);

        // Wrap splash layout in binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Only a completion listener is attached; onCreate does not wait for it and carries on at
        // once.
        remoteConfig.a()
                .addOnCompleteListener(new h_2());
        AppUtils.setupWindow(this, true, NO_FLAGS);
        AppUtils.setupView(this, binding.splashLayout);

        // The image URL comes from stored settings; skipping the memory cache means a changed
        // splash image is not served from memory.
        Glide.with(getApplicationContext())
                .asDrawable()
                .load(configStore.getSettings().getSplashImage())
                .dontAnimate()
                .transform(CenterCropTransform.INSTANCE)
                .transition(ImageOptionsHolder.getOptions())
                .skipMemoryCache(true)
                .into(binding.splashLogo);

        // Detection logic (Sniffer/VPN)
        String detectedApp = null;
        if (appInfo != null) {
            detectedApp = appInfo.loadLabel(getPackageManager()).toString();
        }
        // A detected app takes priority, so neither the VPN check nor any network request runs in
        // this branch.
        if (detectedApp != null) {
            // Show sniffer dialog
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_sniffer);
            dialog.setCancelable(true);
            // The dialog window's attributes are copied into layout and widened to fill the
            // screen, but they are only applied after dialog.show() at the end of this branch.
            WindowManager.LayoutParams layout = p_2.d(0, dialog.getWindow());
            CastQueueUtil.copyAttributes(dialog, layout);
            layout.width = WindowManager.LayoutParams.MATCH_PARENT;
            layout.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.findViewById(R.id.bt_close).setOnClickListener(new com.facebook.login.widget.c_2(this, 10));
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new com.facebook.login.d_2(this, 11));

            TextView appSnifferName = dialog.findViewById(R.id.app_sniffer_name);
            // With a label such as "Foo", the text reads "Foo Detected !".
            appSnifferName.setText(String.format("%s Detected !", detectedApp));

            dialog.show();
            dialog.getWindow().setAttributes(layout);
        } else {
            // Blocking needs the setting to be exactly 1 and vpnChecked to be true; any other
            // combination falls through to loading.
            if (configStore.getSettings().getVpnBlock() == 1 && vpnChecked) {
                // finishAffinity closes this activity and those below it in the same task.
                finishAffinity();
                Toast.makeText(this, R.string.vpn_message, Toast.LENGTH_SHORT).show();
            } else {
// Observe two calls in sequence with RxJava
                String AdConfig = AppSettings.adConfig;
                // The API URL comes from stored settings, so what a previous run saved decides
                // which server is queried.
                repository.api.fetchSettings(repository.prefs.getSettings().apiUrl)
                        .subscribeOn(schedulers.IoScheduler.IO)
                        .observeOn(mainthread.MainScheduler.mainThread())
                        .subscribe(new ResultObserver() {
                            @Override
                            public void onSubscribe(@NotNull Disposable disposable) {

                            }

                            @Override
                            public void onNext(Object o) {

                                // The raw ResultObserver delivers Object, so the value is cast; a
                                // different emitted type would throw ClassCastException here.
                                ApiResponse response = (ApiResponse) o;
                                // Settings are saved before the ad config is requested, so later
                                // reads of configStore see this response.
                                configStore.saveSettings(response);
                                repository.api
                                        .fetchAdConfig()
                                        .subscribeOn(schedulers.IoScheduler.IO)
                                        .observeOn(mainthread.MainScheduler.mainThread())
                                        .subscribe(new SplashDataObserver(SplashActivity.this));
                                // The delayed task is scheduled independently of the ad-config
                                // request, which may still be in flight when it runs.
                                Handler handler = new Handler(Looper.getMainLooper());

// Postpone the task by 500 milliseconds
                                handler.postDelayed(new m_2(SplashActivity.this, 17), 500);
                            }

                            // On failure only a short toast appears; onNext never runs, so neither
                            // the ad-config request nor the delayed task happens.
                            @Override
                            public void onError(@NotNull Throwable e) {
                                Toast.makeText(SplashActivity.this, "Error Loading Api  , please check your correct api adress !", Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onComplete() {

                            }

                        });

            }
        }
    }
}
