package app.home;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.zalmerix.R;

/**
 * Passes the activity, drawer and toolbar unchanged to the superclass, with the open and close
 * descriptions of the toggle.
 */
public final class DrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
    public DrawerToggle(FragmentActivity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.nav_open, R.string.nav_close);
    }
}
