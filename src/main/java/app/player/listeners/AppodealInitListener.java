/*
 * Receives the Appodeal SDK's initialization result; the error list is ignored and the body only
 * reads a constant from the details activity.
 */
package app.player.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import java.util.List;

public final class AppodealInitListener implements ApdInitializationCallback {
    @Override
    public void onInitializationFinished(List errors) {
        int ZERO_CODE = SerieDetailsActivity.ZERO_CODE;
    }
}
