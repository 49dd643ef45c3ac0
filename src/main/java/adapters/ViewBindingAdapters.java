/*
 * A static binding helper, with no state, for padding plain views.
 */
package adapters;

import android.view.View;

/**
 * Binding adapters for plain views.
 */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    /**
     * Keeps the bottom of the view clear of a floating button: its bottom padding becomes offset
     * pixels, and its content may scroll under that space.
     */
    public static void applyOffset(View view, float offset) {
        // The cast truncates the float, so an offset of 56.7 gives 56 pixels; left, top and right
        // padding are kept as they are.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), (int) offset);
        // Only a ViewGroup can let its children draw into its padding.
        if (view instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view).setClipToPadding(false);
        }
    }
}
