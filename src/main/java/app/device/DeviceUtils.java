/*
 * Static helpers for device queries. They decide whether the active network meets a policy's
 * metering and roaming limits, with the checks chosen by API level. They also read battery charge,
 * the primary clip, the system low-battery threshold, the URI scheme, the HTML type and a
 * screen-size resource flag. No state is shared; each call reads only its arguments or system
 * resources.
 */
package app.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;

import com.zalmerix.R;

import app.storage.NetworkInspector;

import java.util.regex.Pattern;

import policy.NetworkPolicy;
import policy.NetworkPolicyBase;

public final class DeviceUtils {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // The compiled pattern is not kept.
        Pattern.compile("(?i)((?:http|https|file|chrome)://|(?:inline|data|about|javascript):)(.*)");
    }

    /**
     * Returns false at once when no connected network exists; otherwise both typeOk and roamOk
     * must hold. The policy is cast to NetworkPolicy, so any other subtype throws
     * ClassCastException.
     */
    public static boolean isNetworkAllowed(NetworkPolicyBase policy, NetworkInspector inspector) {
        NetworkInfo activeNetwork = inspector.getNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return false;
        }
        NetworkPolicy p = (NetworkPolicy) policy;
        boolean blockRoaming = p.isBlockRoaming();
        boolean requireUnmetered = p.isRequireUnmetered();
        boolean typeOk, roamOk;

        // From API 23 the network counts as unmetered if either the capabilities report
        // NOT_METERED or the inspector says it is not metered. For example, null caps with
        // isMetered() false still passes requireUnmetered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities caps = inspector.getNetworkCapabilities();
            boolean isUnmetered = (caps != null
                    && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED))
                    || !inspector.isMetered();
            typeOk = !(requireUnmetered && !isUnmetered);

            // From API 28 a policy that blocks roaming needs the NOT_ROAMING capability, so null
            // caps fails it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (blockRoaming) {
                    roamOk = (caps != null
                            && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING));
                } else {
                    roamOk = true;
                }
            } else {
                // On API 23 to 27 a null NetworkInfo fails the roaming check even when roaming is
                // not blocked.
                NetworkInfo netInfo = inspector.getNetworkInfo();
                if (netInfo != null) {
                    roamOk = !blockRoaming || !netInfo.isRoaming();
                } else {
                    roamOk = false;
                }
            }
        } else {
            NetworkInfo netInfo = inspector.getNetworkInfo();
            if (netInfo == null) {
                return false;
            }
            typeOk = !(requireUnmetered && inspector.isMetered());
            roamOk = !blockRoaming || !netInfo.isRoaming();
        }

        return typeOk && roamOk;
    }

    /**
     * Registering a null receiver returns the last sticky battery intent without keeping a
     * registration; level 45 of scale 50 gives 90.0, and a missing extra gives 50.
     */
    public static float getBatteryPercent(Context context) {
        Intent batteryStatus = context.registerReceiver(
                null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );

        int level     = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale     = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (level == -1 || scale == -1) {
            return 50f;
        }

        return ((float) level / scale) * 100.0f;
    }

    public static ClipData getClipData(Context context) {
        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        }

        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() != 0) {
            return clip;
        }

        return null;
    }

    /**
     * Looks the framework integer up by name in the android package; if the name is not found the
     * id is 0 and getInteger throws Resources.NotFoundException.
     */
    public static int getLowBatteryLevel() {
        Resources sys = Resources.getSystem();
        int resId = sys.getIdentifier(
                "config_lowBatteryWarningLevel",
                "integer",
                "android"
        );
        return sys.getInteger(resId);
    }

    /**
     * The comparison is case-sensitive, so a FILE scheme gives false; a relative URI with no
     * scheme throws.
     */
    public static boolean isFileUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            throw new IllegalArgumentException("Scheme of " + uri.getPath() + " is null");
        }
        return scheme.equals("file");
    }

    /**
     * Matches are exact and case-sensitive, so ext HTML or .html gives false.
     */
    public static boolean isHtmlMimeOrExtension(String mime, String ext) {
        return "text/html".equals(mime)
                || "html".equals(ext)
                || "htm".equals(ext);
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getBoolean(R.bool.isLargeScreenDevice);
    }

    /**
     * Read by the merged holders' class-init steps; carries no setting.
     */
    public static final int ZERO = 0;
}
