/*
 * Names of VAST tracking events, running from creativeView through the quartiles to close.
 */
package app.vast;

public enum VastTrackingEvent {
    creativeView, start, firstQuartile, midpoint, thirdQuartile, complete, mute, unmute, skip, pause, rewind,
    resume, fullscreen, expand, collapse, acceptInvitation, close
}
