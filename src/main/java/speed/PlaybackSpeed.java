/*
 * Lists seven fixed speed factors in ascending order, so each constant's ordinal is also its
 * position in the speed list. getText turns a factor into its label, and
 * getPlaybackSpeedPositionBySpeedValue maps a factor back to that position.
 */
package speed;

import android.content.Context;

import com.zalmerix.R;

import java.util.Locale;

/**
 * The playback speeds the player's speed dialog offers, slowest first.
 */
public enum PlaybackSpeed {
    SPEED_0_25(0.25F),
    SPEED_0_5(0.5F),
    SPEED_0_75(0.75F),
    NORMAL(1.0F),
    SPEED_1_25(1.25F),
    SPEED_1_5(1.5F),
    SPEED_2(2.0F);

    private final float speedValue;

    PlaybackSpeed(float speedValue) {
        this.speedValue = speedValue;
    }

    public float getSpeedValue() {
        return speedValue;
    }

    /** The dialog's label: "Normal" for 1x, else the factor, e.g. "1.5x". */
    public String getText(Context context) {
        if (this == NORMAL) {
            return context.getString(R.string.speed_normal);
        }
        // Example: 2.0F becomes "2.0", then "2", and the label "2x"; 0.25F stays "0.25" and gives
        // "0.25x".
        String factor = String.valueOf(speedValue);
        if (factor.endsWith(".0")) {
            factor = factor.substring(0, factor.length() - 2);
        }
        return String.format(Locale.US, "%sx", factor);
    }

    public static PlaybackSpeed[] getAllPlaybackSpeedEnums() {
        // values() returns a new array on each call, so a caller may change it without touching
        // the enum.
        return values();
    }

    /** The index of the speed equal to speedValue; normal speed's index when none is. */
    public static int getPlaybackSpeedPositionBySpeedValue(float speedValue) {
        PlaybackSpeed[] speeds = values();
        for (int i = 0; i < speeds.length; i++) {
            // Exact float equality: 1.5F matches index 5, while 1.4F matches nothing.
            if (speeds[i].speedValue == speedValue) {
                return i;
            }
        }
        // NORMAL's ordinal is 3, the index of the 1x speed.
        return NORMAL.ordinal();
    }
}
