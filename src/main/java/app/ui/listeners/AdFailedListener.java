/*
 * Google Mobile Ads listener whose one override, the load-failure callback, ignores the error it
 * receives.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class AdFailedListener extends AdListener {
    @Override
    public void onAdFailedToLoad(@NotNull LoadAdError adError) {
    }
}
