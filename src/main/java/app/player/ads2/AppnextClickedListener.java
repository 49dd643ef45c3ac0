package app.player.ads2;

import com.appnext.core.callbacks.OnAdClicked;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import app.search.ui.MovieListRenderer;

// Appnext click listener shared by several screens; nothing is done when an ad is clicked.
public class AppnextClickedListener implements OnAdClicked {

  /**
   * Picks the adClicked branch: 0, 1, or any other value.
   */
  public final int screen;

  public AppnextClickedListener(int screen) {
    this.screen = screen;
  }

  @Override
  public final void adClicked() {

    // Every branch only copies a static field into a local, so a click changes no state.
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
