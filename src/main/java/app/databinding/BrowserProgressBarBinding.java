/*
 * Base for the progress bar include's binding: it stores the bar and leaves setViewModel to a
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import viewmodel.BrowserViewModel;

/**
 * Binding of the browser's progress bar layout; the view model tells how far the page has
 * loaded.
 */
public abstract class BrowserProgressBarBinding extends ViewDataBinding {
    public final ProgressBar progress;
    public BrowserViewModel mViewModel;

    public BrowserProgressBarBinding(Object bindingComponent, View root, ProgressBar progress) {
        // The fixed count of 1 gives the base class a single observable slot.
        super(bindingComponent, root, 1);
        this.progress = progress;
    }

    public abstract void setViewModel(BrowserViewModel viewModel);
}
