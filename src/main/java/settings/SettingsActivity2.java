/*
 * Settings screen that applies the saved theme, reads a SettingsConfig from the "config" extra and
 * shows the matching preference fragment under a toolbar titled from that config. onCreate keeps a
 * fixed order: theme, then super.onCreate, then the large-screen exit, then layout, toolbar and
 * fragment. Five fragment classes are recognised, matched by simple class name, and an unknown
 * name leaves the container empty. The Up button closes the activity.
 */
package settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmerix.R;

import app.device.DeviceUtils;
import preferences.AboutPreferenceFragment;
import preferences.DisplayPreferenceFragment;
import preferences.GeneralPreferenceFragment;
import preferences.PlayerPreferenceFragment;
import preferences.SubtitlePreferenceFragment;
import util.AppUtils;

/**
 * Activity that shows the preference fragment named by the {@link SettingsConfig} in its intent.
 */
public final class SettingsActivity2 extends AppCompatActivity {

    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Set the custom theme
        Context context = getApplicationContext();
        // The stored theme is compared as an int against string resources parsed with
        // Integer.parseInt, so those resources must hold plain integers or onCreate throws
        // NumberFormatException.
        int theme = AppUtils.getSettings(context).getTheme();

        // A value matching none of the three resources falls back to the light settings theme, the
        // same as the light choice.
        if (theme == Integer.parseInt(context.getString(R.string.pref_theme_light_value))) {
            setTheme(R.style.AppTheme_Settings);
        } else if (theme == Integer.parseInt(context.getString(R.string.pref_theme_dark_value))) {
            setTheme(R.style.AppTheme_Settings_Dark);
        } else if (theme == Integer.parseInt(context.getString(R.string.pref_theme_black_value))) {
            setTheme(R.style.AppTheme_Settings_Black);
        } else {
            setTheme(R.style.AppTheme_Settings);
        }
        // Call super's onCreate method
        super.onCreate(savedInstanceState);
        // On a large screen the activity closes right after creation, before any layout is
        // inflated or fragment added.
        if (DeviceUtils.isLargeScreen(this)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_preference);

        // Get the fragment name and title for this activity via the configuration argument
        String fragmentClassID = null;
        String title = null;
        Intent intent = getIntent();
        // Without the extra, both values stay null, so the toolbar keeps its default title and no
        // fragment is added.
        if (intent.hasExtra("config")) {
            SettingsConfig config = intent.getParcelableExtra("config");
            fragmentClassID = config.fragmentName;
            title = config.title;
        }
        toolbar = findViewById(R.id.toolbar);


        //Check for a non-null title before replacing the title
        if (title != null) {
            toolbar.setTitle(title);
        }

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Replace the current fragment with one which is based on the given configuration arguments
        if ((fragmentClassID != null) && (savedInstanceState == null)) {
            // The fragment is only added on a fresh start; after recreation savedInstanceState is
            // non-null and the FragmentManager has already restored the previous fragment with its
            // state, which a new replace would discard.
            AppCompatActivity activity = this;
            Fragment f = null;


            // Matching uses getSimpleName(), so the config must carry the bare class name, for
            // example "GeneralPreferenceFragment", not a package-qualified one.
            if (fragmentClassID.equals(GeneralPreferenceFragment.class.getSimpleName())) {
                f = new GeneralPreferenceFragment();
                f.setArguments(new Bundle());
            } else if (fragmentClassID.equals(DisplayPreferenceFragment.class.getSimpleName())) {
                f = new DisplayPreferenceFragment();
                f.setArguments(new Bundle());
            } else if (fragmentClassID.equals(PlayerPreferenceFragment.class.getSimpleName())) {
                f = new PlayerPreferenceFragment();
                f.setArguments(new Bundle());
            } else if (fragmentClassID.equals(SubtitlePreferenceFragment.class.getSimpleName())) {
                f = new SubtitlePreferenceFragment();
                f.setArguments(new Bundle());
            } else if (fragmentClassID.equals(AboutPreferenceFragment.class.getSimpleName())) {
                f = new AboutPreferenceFragment();
                f.setArguments(new Bundle());
            }


            if (f != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // replace() removes any fragment already in fragment_container before adding this
                // one, without a tag.
                transaction.replace(R.id.fragment_container, f, null);
                transaction.commit();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled, but only the Up arrow (android.R.id.home) closes the
        // screen.
        return true;
    }


}
