// Stand-in for the Appnext SDK's OnAdError callback (no network, nothing drawn).
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
