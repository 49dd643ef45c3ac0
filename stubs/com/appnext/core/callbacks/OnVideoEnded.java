// Stand-in for the Appnext SDK's OnVideoEnded callback (no network, nothing drawn).
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
