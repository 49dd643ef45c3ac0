/*
 * Holds the browser screen's views and its view model for a concrete subclass. searchInput and
 * progressBar are bindings of included layouts, so their inner views are reached through those
 * bindings.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;

import viewmodel.BrowserViewModel;

/**
 * Base binding of the browser layout: the page, the bottom bar with the address bar, and the
 * progress bar, both included layouts with bindings of their own.
 */
public abstract class BrowserBaseBinding extends ViewDataBinding {
    public final SearchInputBinding searchInput;
    public final BottomAppBar bottomAppBar;
    public final CoordinatorLayout coordinatorLayout;
    public final BrowserProgressBarBinding progressBar;
    public final WebView webView;
    /**
     * Neither final nor set here, so it stays null until something assigns it after construction.
     */
    public BrowserViewModel viewModel;

    public BrowserBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              SearchInputBinding searchInput, BottomAppBar bottomAppBar,
                              CoordinatorLayout coordinatorLayout, BrowserProgressBarBinding progressBar,
                              WebView webView) {
        // localFieldCount is passed through as given and tells the base class how many observable
        // slots the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.bottomAppBar = bottomAppBar;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
