// Stand-in for the Appodeal SDK's initialisation callback: the stand-in finishes with no errors.
package com.appodeal.ads.initializing;

import java.util.List;

public interface ApdInitializationCallback {
    void onInitializationFinished(List errors);
}
