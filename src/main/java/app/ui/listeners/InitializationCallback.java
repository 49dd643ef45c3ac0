/*
 * Receives the end of ad SDK initialization and does nothing with the result: the list passed in
 * is ignored, and both switch branches return at once whatever type was given.
 */
package app.ui.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.zalmerix.ui.animes.AnimeDetailsActivity;

import java.util.List;


public final class InitializationCallback implements ApdInitializationCallback {
    public final int type;

    public InitializationCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializationFinished(List list) {
        int type = this.type;
        switch (type) {
            case 0: {
                int init = AnimeDetailsActivity.classInit;
                return;
            }
            default: {
                return;
            }
        }
    }
}
