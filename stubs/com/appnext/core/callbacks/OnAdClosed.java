// Stand-in for the Appnext SDK's OnAdClosed callback (no network, nothing drawn).
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
