/*
 * Receives ad load failures and drops them: onAdFailedToLoad is empty and the listener holds no
 * state.
 */
package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class AdLoadFailureListener extends AdListener {
    public AdLoadFailureListener() {
    }

    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
    }
}
