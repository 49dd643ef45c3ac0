/*
 * Tints the toolbar as the page scrolls: each scroll change applies a dark colour to the toolbar,
 * its alpha taken from the scroll offset.
 */
package app.home;

import android.graphics.Color;
import android.view.ViewTreeObserver;

public final class ScrollShadowListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AppConstants fragment;

    @Override
    public final void onScrollChanged() {
        int scrollY = this.fragment.binding.scrollView.getScrollY();
        int parseColor = Color.parseColor("#E6070707");
        // Below 256px the scroll offset limits the toolbar alpha
        if (scrollY < 256) {
            // Bitwise AND on the alpha byte: offset 0 gives alpha 0, offset 255 keeps the colour's
            // own E6.
            parseColor &= (scrollY << 24) | 16777215;
        }
        this.fragment.binding.toolbarLayout.toolbar.setBackgroundColor(parseColor);
    }

    public ScrollShadowListener(AppConstants fragment) {
        this.fragment = fragment;
    }
}
