/*
 * Turns a millisecond count into a clock label for the player, clamping any negative value to zero
 * before splitting it into hours, minutes and seconds.
 */
package util;

import java.util.Locale;

/**
 * Formatting helpers of the player's time labels.
 */
public final class Tools {

    private Tools() {
    }

    /**
     * A time in milliseconds as "H:MM:SS", or "M:SS" under an hour. A remaining time below zero
     * (the duration not known yet) reads as zero; a position is never negative.
     */
    public static String formatTime(long timeMs, boolean remaining) {
        long ms = timeMs;
        if (ms < 0L) {
            ms = 0L;
        }
        // For example, 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, so
        // "1:02:05"; 65,000 ms gives "1:05".
        long totalSeconds = ms / 1000L;
        long seconds = totalSeconds % 60L;
        long minutes = (totalSeconds / 60L) % 60L;
        long hours = totalSeconds / 3600L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
