package com.zalmerix.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmerix.R;

/**
 * Main screen: a fragment container above the bottom navigation (browse, live, search,
 * downloads). Each tab's fragment is shown through showFragment.
 */
public class BaseActivity extends AppCompatActivity {

    public BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        navigation = findViewById(R.id.navigation);
    }

    /**
     * Replaces the fragment shown in the container; tag names it in the fragment manager.
     */
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
    }
}
