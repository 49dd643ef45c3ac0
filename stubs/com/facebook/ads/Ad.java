// Stand-in for Facebook Audience Network's Ad interface (no network, nothing drawn).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
