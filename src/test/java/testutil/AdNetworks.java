/*
 * Lets a test decide which ad network serves an ad. It sets the static noFill flags of the eight
 * ad SDK classes on the classpath, matching each flag against the network names the app's strings
 * give. names() reads the strings in IDS order, and fillOnly pairs index i of that array with one
 * fixed class, so the two must stay in step.
 */
package testutil;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;
import com.zalmerix.R;

import org.robolectric.RuntimeEnvironment;

/**
 * The ad networks the settings can name (the app's network strings) and the no-fill switches of
 * their stand-ins.
 */
public final class AdNetworks {
    /**
     * The order matters: index 0 is paired with AdRequest, 1 with MaxInterstitialAd, and so on up
     * to 7 with Vungle in fillOnly.
     */
    private static final int[] IDS = {R.string.admob, R.string.applovin, R.string.appnext, R.string.appodeal,
            R.string.facebook, R.string.ironsource, R.string.unityads, R.string.vungle};

    private AdNetworks() {
    }

    public static String[] names() {
        String[] names = new String[IDS.length];
        for (int i = 0; i < IDS.length; i++) names[i] = RuntimeEnvironment.getApplication().getString(IDS[i]);
        return names;
    }

    /** Only the named network's stand-in fills; none when null. */
    public static void fillOnly(String network) {
        String[] names = names();
        // With network null every equals is false, so all eight flags become true and no network
        // fills.
        AdRequest.noFill = !names[0].equals(network);
        MaxInterstitialAd.noFill = !names[1].equals(network);
        Appnext.noFill = !names[2].equals(network);
        Appodeal.noFill = !names[3].equals(network);
        InterstitialAd.noFill = !names[4].equals(network);
        IronSource.noFill = !names[5].equals(network);
        UnityAds.noFill = !names[6].equals(network);
        Vungle.noFill = !names[7].equals(network);
    }

    public static void fillAll() {
        // A chained assignment sets all eight flags to false, undoing any earlier fillOnly.
        AdRequest.noFill = MaxInterstitialAd.noFill = Appnext.noFill = Appodeal.noFill = InterstitialAd.noFill
                = IronSource.noFill = UnityAds.noFill = Vungle.noFill = false;
    }
}
