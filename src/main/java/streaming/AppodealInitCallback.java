/*
 * Receives the Appodeal SDK's initialization-finished callback and ignores its list argument, so
 * no further action follows from initialization here.
 */
package streaming;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback {
    @Override
    public void onInitializationFinished(List list) {
        int unused = StreamingetailsActivity.REQUEST_CODE;
    }
}
