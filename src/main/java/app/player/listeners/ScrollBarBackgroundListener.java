/*
 * Fades the toolbar in as the details scroll view moves, and shows the series title once it has
 * scrolled far enough. On each scroll change it reads the vertical offset. Below 256 pixels the
 * title is cleared and hidden and only part of the color's alpha is kept. From 256 on, the title
 * is shown and the full color applies.
 */
package app.player.listeners;

import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.view.View;

import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import serie.MediaItem2;

public final class ScrollBarBackgroundListener implements ViewTreeObserver.OnScrollChangedListener {
   public final SerieDetailsActivity activity;

   public final MediaItem2 serie;

   public ScrollBarBackgroundListener(SerieDetailsActivity activity, MediaItem2 serie) {
      this.activity = activity;
      this.serie = serie;
   }

   // The toolbar background alpha follows the scroll offset until the title is shown.
   @Override
   public final void onScrollChanged() {
      SerieDetailsActivity activity = this.activity;
      int scrollY = activity.unityAdConfig.scrollView.getScrollY();
      int color = Color.parseColor("#E6070707");
      boolean belowThreshold;
      if (scrollY < 256) {
         belowThreshold = true;
      } else {
         belowThreshold = false;
      }

      if (belowThreshold) {
         // The 0xFFFFFF part leaves the RGB bits alone while the shifted offset masks the alpha
         // byte. At scrollY 0 the alpha is cleared, so the toolbar is transparent; larger offsets
         // let more alpha bits through by bitwise AND.
         color &= scrollY << 24 | 16777215;
         activity.unityAdConfig.toolbarTitle.setText((CharSequence)"");
         activity.unityAdConfig.toolbarTitle.setVisibility(View.GONE);
      } else {
         activity.unityAdConfig.toolbarTitle.setText((CharSequence)this.serie.getTitle());
         activity.unityAdConfig.toolbarTitle.setVisibility(View.VISIBLE);
      }

      // The color is set on every scroll change, above and below the threshold alike.
      activity.unityAdConfig.toolbar.setBackgroundColor(color);
   }
}
