package androidx.datastore.preferences.protobuf;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import di.HasInjector;

/**
 * Outlined helpers; n is dagger-android's inject: sets the @Inject fields of an activity or
 * fragment from the application's injector.
 */
public final class i1_2 {

    private i1_2() {
    }

    public static void n(Object target) {
        Application application = target instanceof Activity
                ? ((Activity) target).getApplication()
                : ((Fragment) target).requireActivity().getApplication();
        ((HasInjector) application).androidInjector().inject(target);
    }
}
