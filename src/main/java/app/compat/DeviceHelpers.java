/*
 * Forwarding helpers. One checks whether the app holds the update-device-stats permission,
 * returning PERMISSION_GRANTED or PERMISSION_DENIED. The others tint an icon with a color state
 * list and route an audio track to a preferred output device.
 */
package app.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Icon;
import android.media.AudioDeviceInfo;
import android.media.AudioTrack;

public final class DeviceHelpers {

    public static int checkUpdateDeviceStatsPermission(Context context) {
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static void applyTintList(Icon icon, ColorStateList tints) {
        icon.setTintList(tints);
    }

    public static void setPreferredOutputDevice(AudioTrack track, AudioDeviceInfo device) {
        track.setPreferredDevice(device);
    }
}
