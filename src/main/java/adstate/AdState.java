/*
 * The base that every ad state extends; the manager keeps the returned state, so returning this
 * means no change.
 */
package adstate;

import admanager.AdManager;

/**
 * One state of the player's ad manager. Each state handles the events that make sense in it and
 * answers the state the manager moves to; any other event leaves it where it is.
 */
public abstract class AdState {

    public abstract AdState onAdEvent(AdManager manager, AdEvent event);
}
