/*
 * Data-binding class for a layout holding a single toolbar view; it passes 0 up, so there are no
 * observable local fields to track.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the settings screen's included toolbar layout.
 */
public abstract class SettingsToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;

    public SettingsToolbarBinding(Object bindingComponent, View root, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }
}
