/*
 * Picks a popup menu item by id. It walks the window roots newest first, finds the first ListView
 * in each, and clicks the row whose MenuItem carries that id. AssertionError is thrown when no
 * such row is on screen.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

/**
 * Picks an item of the popup menu on screen, as a tap on its row would.
 */
public final class Popups {
    private Popups() {
    }

    public static void choose(int itemId) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        String[] names = windows.getViewRootNames();
        // Starting from the last root searches the most recently added window, which is where an
        // open popup sits, before the activity's own windows.
        for (int i = names.length - 1; i >= 0; i--) {
            ListView list = listIn(windows.getRootView(names[i]));
            for (int row = 0; list != null && row < list.getAdapter().getCount(); row++) {
                // The cast assumes the found list's adapter holds MenuItems, as a popup menu's
                // list does; any other ListView reached first would throw ClassCastException.
                if (((MenuItem) list.getAdapter().getItem(row)).getItemId() == itemId) {
                    // A null view is passed, and the row is given as both the position and the id.
                    list.performItemClick(null, row, row);
                    // Idling runs the work the item click posted, so the caller sees its effect at
                    // once.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no popup menu item " + itemId + " on screen");
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The search is depth-first in child order, so the first ListView found in a window wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
