/*
 * Sends a single permission through the platform's multi-permission request and reads back only
 * the first grant result.
 */
package contracts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission; the result is true when it was granted. A permission already
 * held is answered at once, without asking.
 */
public final class RequestPermissionContract extends ActivityResultContract<String, Boolean> {

    @Override
    public Intent createIntent(Context context, String permission) {
        // The permission goes in a one-element array because the request action takes a list.
        return new Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, new String[]{permission});
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; a cancelled request or missing data counts as denied.
        if (intent == null || resultCode != -1) {
            return false;
        }
        int[] grantResults = intent.getIntArrayExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        // Only the first entry is checked, since a single permission was sent.
        return grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        // A null permission is answered false without launching anything.
        if (permission == null) {
            return new SynchronousResult<>(false);
        }
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return new SynchronousResult<>(true);
        }
        // Returning null tells the launcher to start the request intent.
        return null;
    }
}
