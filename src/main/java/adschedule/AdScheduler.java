/*
 * Holds the slot times and one-shot flags that the player's progress tick checks; isTimeReached is
 * the only logic here, and the pending flags are read and set by the caller, never changed by this
 * class.
 */
package adschedule;

import admanager.AdManager;

/**
 * When the player's mid-roll ads are due. Each slot has a show time (adTimes) and a call time a
 * little earlier (adCallTimes), at which its ad is loaded. The progress tick asks, about once a
 * second, whether a time has been reached; the pending flags make each crossing of a slot fire
 * once, and are re-armed when the position falls back before it.
 */
public final class AdScheduler {
    /** How long after its time a slot still counts as reached (a few progress ticks). */
    public static final long SLOT_WINDOW_MS = 5000L;

    public final AdManager adManager;
    /**
     * Empty until set, so no slot is ever reached; adTimes and adCallTimes pair up by index.
     */
    public long[] adTimes = new long[0];
    public long[] adCallTimes = new long[0];
    /** The slot whose call time was reached last, or -1 when there is none. */
    public int adIndex = -1;
    public boolean adCallPending = true;
    public boolean adShowPending = true;

    public AdScheduler(AdManager adManager) {
        this.adManager = adManager;
    }

    /**
     * Whether position lies in the window of one of times. For the call times it also records
     * which slot that is (adIndex).
     */
    public boolean isTimeReached(long[] times, long position) {
        for (int i = 0; i < times.length; i++) {
            // A slot matches from its time up to, but not including, five seconds later: with a
            // time of 60000 ms, positions 60000 to 64999 match and 65000 does not. The first
            // matching slot wins.
            if (times[i] <= position && position < times[i] + SLOT_WINDOW_MS) {
                // A reference comparison, so only the adCallTimes array itself updates adIndex,
                // not a copy holding the same values.
                if (times == adCallTimes) {
                    adIndex = i;
                }
                return true;
            }
        }
        return false;
    }
}
