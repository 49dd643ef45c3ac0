/*
 * Vungle load callback that ignores both its load and error events, so loading triggers nothing
 * here.
 */
package app.player.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleLoadCallback implements LoadAdCallback {

  @Override
  public final void onAdLoad(String id) {
  }

  @Override
  public final void onError(String id, VungleException e) {
  }
}
