package adstate;

/**
 * What the player's progress tick asks of the ad manager once a scheduled time is reached.
 */
public enum AdEvent {
    /** Load the next ad ahead of its slot. */
    MAKE_AD_CALL,
    /** Show the loaded ad now. */
    SHOW_ADS,
    /** The ad loaded. */
    AD_LOADED,
    /** The ad could not be loaded or shown. */
    AD_FAILED,
    /** The shown ad was closed. */
    AD_CLOSED
}
