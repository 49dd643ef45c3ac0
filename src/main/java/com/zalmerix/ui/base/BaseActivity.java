/*
 * Hosts the main screen. The bottom navigation decides which fragment fills the container, and the
 * activity keeps the shared cast context used by the tabs. A cast state listener is created once
 * in onCreate and is registered only between onResume and onPause, so cast state changes reach
 * this screen only while it is in front. onCastUnavailable anchors the cast introduction on
 * whichever castButton is set when it runs.
 */
package com.zalmerix.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.applovin.exoplayer2.a.f0_2;
import com.applovin.exoplayer2.i.n_2;
import com.zalmerix.R;

/**
 * Main screen: a fragment container above the bottom navigation (browse, live, search,
 * downloads). Each tab's fragment is shown through showFragment.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Read by the dialog listeners before they act for this screen, left from the checks that
     * made sure the class was set up; it carries no state.
     */
    public static int CODE;

    public BottomNavigationView navigation;
    /** The cast button of the tab on show (the home tab's toolbar has one), or null. */
    public View castButton;
    /** The one-time cast introduction while it is on screen; dismissing it clears this. */
    public IntroductoryOverlay introOverlay;
    public CastContext castContext;
    public CastStateListener castStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The listener is set before the first selection below, so that setSelectedItemId triggers
        // it and the home tab opens.
        navigation = findViewById(R.id.navigation);
        // The holder opens the tab's fragment; any id other than browse, live, search and
        // downloads opens the home tab.
        navigation.setOnItemSelectedListener(new n_2(this, 0));
        // getSharedInstance sets up the cast framework on first use; onResume and onPause both
        // rely on castContext being set here.
        castContext = CastContext.getSharedInstance(this);
        castStateListener = new f0_2(this, 0);
        if (savedInstanceState == null) {
            // The first start shows the home tab; a recreated activity keeps its fragment.
            navigation.setSelectedItemId(R.id.navigation_home);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and removing in onPause keeps the adds and removes paired, so
        // the listener is never added twice.
        if (castStateListener != null) {
            castContext.addCastStateListener(castStateListener);
        }
    }

    @Override
    protected void onPause() {
        // Removal comes before super.onPause, mirroring the registration after super.onResume.
        if (castStateListener != null) {
            castContext.removeCastStateListener(castStateListener);
        }
        super.onPause();
    }

    /**
     * Replaces the fragment shown in the container; tag names it in the fragment manager.
     */
    public void showFragment(Fragment fragment, String tag) {
        // replace removes whatever fragment the container held, so only one tab's fragment stays
        // attached; commit schedules the change on the main thread instead of running it at once.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
    }

    /**
     * The cast state changed to one with devices around: the cast button of the tab on show gets
     * its one-time introduction (a previous one is removed first, so two never overlap).
     */
    public void onCastUnavailable() {
        // Any overlay still on screen is removed first, so a second call never stacks one
        // introduction on another.
        if (introOverlay != null) {
            introOverlay.remove();
        }
        // Only a visible button gets an overlay, since the overlay is drawn around the button's
        // place on screen.
        if (castButton != null && castButton.getVisibility() == View.VISIBLE) {
            // The overlay is built and shown in a later message on the main thread, and castButton
            // is read again at that time.
            new Handler(Looper.getMainLooper()).post(() -> {
                // setSingleTime lets the cast framework show this introduction once, so later
                // calls may build an overlay that never appears; the dismiss listener receives
                // this activity.
                introOverlay = new IntroductoryOverlay.Builder(this, castButton)
                        .setTitleText(getString(R.string.introducing_cast))
                        .setOverlayColor(R.color.colorAccent)
                        .setSingleTime()
                        .setOnOverlayDismissedListener(new app.compat.CallbackDispatcher(this, 0))
                        .build();
                introOverlay.show();
            });
        }
    }
}
