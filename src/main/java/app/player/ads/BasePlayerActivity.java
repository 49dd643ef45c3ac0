/*
 * Holds the player screen's shared state: its view binding, ExoPlayer, injected preferences,
 * settings, IMA ads loader and user account, plus the active flag that onStart raises and onStop
 * lowers. Code that drives the player reads these public fields directly.
 */
package app.player.ads;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;

import app.databinding.EasyPlexPlayerBinding;

import javax.inject.Inject;

import prefs.SessionManager;
import prefs.UserPrefs;

/**
 * Base of the player screen: its views (binding) and its ExoPlayer. {@code active} is true while
 * the screen is started; the controller only touches the player and the views while it is set.
 */
public abstract class BasePlayerActivity extends AppCompatActivity {

    public boolean active;

    public ExoPlayer exoPlayer;

    public EasyPlexPlayerBinding binding;

    /** The app's "Preferences" file (the licence gate, the autoplay setting ...). */
    @Inject
    public SharedPreferences preferences;

    /** The stored settings. */
    public SessionManager sessionManager;

    @Override
    protected void onStart() {
        super.onStart();
        // Set after super.onStart, so the flag turns true only once the screen has started.
        active = true;
    }

    @Override
    protected void onStop() {
        // Cleared before super.onStop, so anything that checks the flag while the screen stops
        // already sees it as inactive.
        active = false;
        super.onStop();
    }

    /** The IMA ads loader, built on the first ads request (AdsLoaderProvider) and reused. */
    public ImaAdsLoader imaAdsLoader;

    /** The signed-in user's stored account and subscription. */
    public UserPrefs authManager;
}
