/*
 * Appnext open listener that branches on the screen code given at construction, with the same
 * three-way split as the load listener: 0, 1 or anything else.
 */
package app.player.ads2;

import com.appnext.core.callbacks.OnAdOpened;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import app.search.ui.MovieListRenderer;

public class AppnextOpenedListener implements OnAdOpened {

  public final int screen;

  public AppnextOpenedListener(int screen) {
    this.screen = screen;
  }

  @Override
  public final void adOpened() {

    // Values other than 0 and 1, such as 5, take the default branch.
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
