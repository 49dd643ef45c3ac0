package com.zalmerix.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void showsBottomNavigationWithFourTabs() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertNotNull(activity.findViewById(R.id.fragment_container));
        Menu menu = navigation.getMenu();
        assertEquals(4, menu.size());
        assertEquals("Browse", menu.findItem(R.id.navigation_browse).getTitle().toString());
        assertEquals("Live TV", menu.findItem(R.id.navigation_live).getTitle().toString());
        assertEquals("Search", menu.findItem(R.id.navigation_search).getTitle().toString());
        assertEquals("Downloads", menu.findItem(R.id.navigation_download).getTitle().toString());
    }
}
