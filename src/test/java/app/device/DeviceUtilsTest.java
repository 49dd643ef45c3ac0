/*
 * Checks DeviceUtils.isNetworkAllowed against Robolectric's connectivity shadow and the default
 * preferences. It also checks that isFileUri rejects a URI without a scheme by throwing.
 */
package app.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import app.storage.NetworkInspector;

import com.zalmerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import policy.NetworkPolicy;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    @Test
    public void meteredNetworkIsRefusedOnlyWhenUnmeteredIsRequired() {
        // A connected, available mobile network is the metered network here, and with default
        // preferences it is allowed.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        NetworkInspector inspector = new NetworkInspector(context);
        NetworkPolicy policy = new NetworkPolicy(context);
        assertTrue(DeviceUtils.isNetworkAllowed(policy, inspector));

        // commit writes synchronously, and the same policy object then refuses the network, so the
        // preference is read when the check runs, not when NetworkPolicy is built.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(context.getString(R.string.pref_key_umnetered_connections_only), true).commit();
        assertFalse(DeviceUtils.isNetworkAllowed(policy, inspector));
    }

    @Test
    public void noActiveNetworkIsRefused() {
        // With no active network the check fails, even though no preference restricts it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(DeviceUtils.isNetworkAllowed(new NetworkPolicy(context), new NetworkInspector(context)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void uriWithoutSchemeIsNoFileUri() {
        // A relative path parses with a null scheme, and isFileUri throws IllegalArgumentException
        // instead of returning false.
        DeviceUtils.isFileUri(Uri.parse("downloads/movie.mp4"));
    }
}
