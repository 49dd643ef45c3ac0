/*
 * Wraps PopupMenu: the constructor captures the menu as b, and the listener e is applied only
 * inside b(), so assigning e after b() has no effect until b() runs again.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import popup.PopupController;

/**
 * PopupMenu under its R8 name: a() is getMenuInflater, b the menu, b() show, e the item-click
 * listener (set before b()), and d the popup's display options: h forces the item icons on, j the
 * controller that shows them. It hands on to the real PopupMenu.
 */
public class j1_2 extends PopupMenu {

    /** The popup's menu, to inflate into and to look items up in. */
    public final Menu b;

    /** Receives the tapped item once the popup is shown. */
    public PopupMenu.OnMenuItemClickListener e;

    /**
     * Created with h false and j null.
     */
    public final Options d = new Options();

    public j1_2(Context context, View anchor) {
        super(context, anchor);
        this.b = getMenu();
    }

    public MenuInflater a() {
        return getMenuInflater();
    }

    /** Shows the popup with the listener e. */
    public void b() {
        // Setting the listener just before show means the latest e is the one used; a null e
        // leaves item clicks unhandled.
        setOnMenuItemClickListener(e);
        show();
    }

    public static final class Options {
        /** Whether item icons show beside their titles. */
        public boolean h;
        /** The controller of the shown popup; null until one is attached. */
        public PopupController j;
    }
}
