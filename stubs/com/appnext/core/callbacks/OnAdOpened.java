// Stand-in for the Appnext SDK's OnAdOpened callback (no network, nothing drawn).
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
