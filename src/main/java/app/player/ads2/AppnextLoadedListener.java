/*
 * Appnext load listener built with a screen code that picks one of three branches when an ad
 * loads; the placement id and creative type arguments are not read.
 */
package app.player.ads2;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import app.search.ui.MovieListRenderer;

// Appnext load listener shared by several screens; nothing is done when an ad loads.
public class AppnextLoadedListener implements OnAdLoaded {

  public final int screen;

  public AppnextLoadedListener(int screen) {
    this.screen = screen;
  }

  @Override
  public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {

    // Screen 0 reads the episode holder's view type, 1 the movie list holder's view type, and any
    // other value, such as 2, the streaming details screen state.
    switch(screen) {
      case 0: {
        int viewType = EpisodeAdapter.EpisodeViewHolder.viewType;
        break;
      }

      case 1: {
        int viewType = MovieListRenderer.MovieListHolder.viewType;
        break;
      }

      default: {
        int screenState = StreamingetailsActivity.screenState;
      }
    }

  }
}
