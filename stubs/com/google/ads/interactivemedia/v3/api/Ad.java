// Stand-in for the IMA SDK's Ad: the ad an event is about.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {

    boolean isSkippable();
}
