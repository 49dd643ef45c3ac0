/*
 * Appodeal initialization callback that ignores the reported list and only reads the episode
 * holder's view type.
 */
package app.player.ads2;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public class AppodealInitCallback implements ApdInitializationCallback {
  @Override
  public final void onInitializationFinished(List list) {
    int viewType = EpisodeAdapter.EpisodeViewHolder.viewType;
  }
}
