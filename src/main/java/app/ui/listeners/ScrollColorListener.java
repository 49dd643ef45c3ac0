/*
 * Fades the toolbar in and swaps its title as the anime details content scrolls. On each scroll
 * change it reads the content view's vertical offset. Below 256 pixels it masks the alpha of a
 * fixed toolbar color by that offset and hides the title. From 256 on it uses the full color and
 * shows the anime's description as the title.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.view.View;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import serie.MediaItem2;

public final class ScrollColorListener implements ViewTreeObserver.OnScrollChangedListener {
    public final MediaItem2 anime;
    public final AnimeDetailsActivity activity;

    public ScrollColorListener(AnimeDetailsActivity animeDetailsActivity, MediaItem2 anime) {
        this.activity = animeDetailsActivity;
        this.anime = anime;
    }

    @Override
    public final void onScrollChanged() {
        AnimeDetailsActivity animeDetailsActivity = this.activity;
        int scrollY = animeDetailsActivity.binding.contentView.getScrollY();
        int parseColor = Color.parseColor("#E6070707");
        // Below 256 the offset fits in one byte, so it can act as an alpha mask: at 0 the toolbar
        // is fully transparent, and at 255 the parsed alpha is kept unchanged.
        if (scrollY < 256) {
            // Toolbar alpha follows the scroll offset until it is fully opaque.
            parseColor &= (scrollY << 24) | 16777215;
            animeDetailsActivity.binding.titleView.setText("");
            animeDetailsActivity.binding.titleView.setVisibility(View.GONE);
        } else {
            animeDetailsActivity.binding.titleView.setText(anime.getDescription());
            animeDetailsActivity.binding.titleView.setVisibility(View.VISIBLE);
        }
        animeDetailsActivity.binding.toolbar.setBackgroundColor(parseColor);
    }
}
