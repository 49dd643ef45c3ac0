/*
 * Resolves the parent activity used for Up navigation. getParentActivityIntent asks the platform
 * first. If that yields nothing, it reads the manifest through getParentActivityName, which
 * prefers the parentActivityName attribute and falls back to the PARENT_ACTIVITY meta-data. A
 * parent with no parent of its own gets a main-activity launch Intent; otherwise it gets an
 * explicit Intent for its component. ActivityNavCompat holds direct calls to Activity's own
 * navigation methods.
 */
package app.compat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public final class NavigationHelpers {

    public static Intent getParentActivityIntent(Activity activity) {
        final Intent parent = ActivityNavCompat.getParentActivityIntent(activity);
        if (parent != null) {
            return parent;
        }

        String parentActivityName;
        try {
            // A missing manifest entry for the calling activity itself becomes an
            // IllegalArgumentException, while a bad parent name further down is only logged.
            parentActivityName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivityName == null) {
            return null;
        }
        final ComponentName target = new ComponentName(activity, parentActivityName);
        try {
            // If parent P declares no parent, the result is makeMainActivity(P), a root launch
            // Intent; if P names its own parent, an explicit Intent for P is returned.
            return getParentActivityName(activity, target) == null
                    ? Intent.makeMainActivity(target)
                    : new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException here means the declared parent cannot be found, so null is
            // returned instead of throwing.
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '"
                    + parentActivityName + "' in manifest");
            return null;
        }
    }

    /**
     * Unlike getParentActivityIntent, this skips the platform lookup and lets
     * NameNotFoundException reach the caller.
     */
    public static Intent getParentIntentFor(Context context, ComponentName childClass)
            throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, childClass);
        if (parentActivityName == null) {
            return null;
        }
        // The parent component is built in the child's package, not the context's.
        final ComponentName target = new ComponentName(childClass.getPackageName(),
                parentActivityName);
        return getParentActivityName(context, target) == null
                ? Intent.makeMainActivity(target)
                : new Intent().setComponent(target);
    }

    public static String getParentActivityName(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        final PackageManager pm = context.getPackageManager();
        // The flag value passed to getActivityInfo differs by SDK level: one for 29 and up, one
        // for 24 to 28, and one below 24.
        final int flags = Build.VERSION.SDK_INT >= 29
                ? 269222528
                : Build.VERSION.SDK_INT >= 24
                ? 787072
                : 640;
        final ActivityInfo info = pm.getActivityInfo(componentName, flags);
        // The manifest attribute wins over meta-data when both are set.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }
        if (info.metaData == null) {
            return null;
        }
        String parentClassName = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentClassName == null) {
            return null;
        }
        // A leading dot resolves against the context's package, so with package app and value
        // .ui.Main the result is app.ui.Main; an empty value throws
        // StringIndexOutOfBoundsException at charAt.
        if (parentClassName.charAt(0) == '.') {
            parentClassName = context.getPackageName() + parentClassName;
        }
        return parentClassName;
    }

    public static final class ActivityNavCompat {

        public static Intent getParentActivityIntent(Activity activity) {
            return activity.getParentActivityIntent();
        }

        public static boolean navigateUpTo(Activity activity, Intent upIntent) {
            return activity.navigateUpTo(upIntent);
        }

        public static boolean shouldUpRecreateTask(Activity activity, Intent targetIntent) {
            return activity.shouldUpRecreateTask(targetIntent);
        }
    }
}
