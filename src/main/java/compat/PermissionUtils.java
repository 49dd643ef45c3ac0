/*
 * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for one permission by forwarding
 * to ContextCompat.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether the app holds a runtime permission (ContextCompat.checkSelfPermission).
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
