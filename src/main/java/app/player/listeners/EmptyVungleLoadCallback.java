/*
 * Vungle load callback whose success and error handlers both do nothing.
 */
package app.player.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class EmptyVungleLoadCallback implements LoadAdCallback {
   @Override
   public final void onAdLoad(String id) {
   }

   @Override
   public final void onError(String id, VungleException error) {
   }
}
