/*
 * A set of static helpers used from unrelated screens: member injection through the application's
 * injector, a check that Play services are available, and building the list of quality links a
 * host parser returns. None keeps state; each works only on its arguments.
 */
package androidx.datastore.preferences.protobuf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;

import di.HasInjector;
import quality.QualityOption;

/**
 * Outlined helpers: n is dagger-android's inject (sets the @Inject fields of an activity or
 * fragment from the application's injector); i tells whether Cast can be used (Google Play services
 * present); q and s serve the host parsers.
 */
public final class i1_2 {

    private i1_2() {
    }

    /**
     * Any target that is not an Activity is cast to Fragment, so other types throw
     * ClassCastException. A fragment must already be attached, since requireActivity throws
     * otherwise, and the application must implement HasInjector.
     */
    public static void n(Object target) {
        Application application = target instanceof Activity
                ? ((Activity) target).getApplication()
                : ((Fragment) target).requireActivity().getApplication();
        ((HasInjector) application).androidInjector().inject(target);
    }

    public static boolean i(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /** Adds a link with its quality label to the list. */
    public static void q(String url, String label, ArrayList<QualityOption> list) {
        QualityOption option = new QualityOption();
        option.quality = label;
        option.url = url;
        list.add(option);
    }

    /** The list of links as handed to the holder. */
    public static ArrayList<QualityOption> s(ArrayList<QualityOption> list) {
        return list;
    }
}
