/*
 * Reads an upcoming title from the launching intent and publishes it through a LiveData that an
 * a_2 observer, built with this screen and TITLE_KIND, receives once the screen starts. The class
 * itself only inflates the layout and supplies the value.
 */
package com.zalmerix.ui.upcoming;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2;
import com.zalmerix.databinding.ActivityUpcomingTitleBinding;
import com.zalmerix.di.Injectable;

import javax.inject.Inject;

import prefs.SessionManager;
import titles.UpcomingTitle;

/**
 * Shows the upcoming title its intent carries ("upcoming"), hands it to the release reminder and
 * closes.
 */
public class UpcomingTitlesActivity extends AppCompatActivity implements Injectable {

    /**
     * The observer kind whose branch shows an upcoming title (the holder's default branch).
     */
    public static final int TITLE_KIND = 26;

    @Inject
    public SessionManager settingsManager;

    public ActivityUpcomingTitleBinding binding;

    public final MutableLiveData<UpcomingTitle> upcomingTitle = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpcomingTitleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        upcomingTitle.observe(this, new a_2(this, TITLE_KIND));
        // getSerializableExtra returns null when "upcoming" is absent, and the observer then
        // receives null; a value of any other type throws ClassCastException at this cast.
        upcomingTitle.setValue((UpcomingTitle) getIntent().getSerializableExtra("upcoming"));
    }
}
