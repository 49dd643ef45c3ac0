/*
 * Stores only the root and passes a field count of 0 to ViewDataBinding. Any header views or
 * variables live in a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the drawer's header, included in the main screen's layout (MainBinding keeps it
 * as its own binding). It has no observable fields.
 */
public abstract class DrawerHeaderBinding extends ViewDataBinding {

    public DrawerHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
