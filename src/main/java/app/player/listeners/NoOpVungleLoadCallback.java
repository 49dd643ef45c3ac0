/*
 * Vungle load callback that takes no action on either load success or load error.
 */
package app.player.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class NoOpVungleLoadCallback implements LoadAdCallback {
   @Override
   public final void onAdLoad(String id) {
   }

   @Override
   public final void onError(String id, VungleException error) {
   }
}
