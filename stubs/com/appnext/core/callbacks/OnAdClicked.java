// Stand-in for the Appnext SDK's OnAdClicked callback (no network, nothing drawn).
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
