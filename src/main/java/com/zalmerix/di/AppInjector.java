/*
 * Builds the dependency component once at application start and stores its database and repository
 * on the application object. It then registers activity lifecycle callbacks. As each activity is
 * created, those callbacks pass activities marked Injectable to i1_2.n, and they register fragment
 * lifecycle callbacks on every FragmentActivity. Activities created before inject runs are never
 * seen by these callbacks, so the order of calls at startup matters.
 */
package com.zalmerix.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.i1_2;
import androidx.fragment.app.FragmentActivity;

import com.zalmerix.EasyPlexApp;

import org.jetbrains.annotations.NotNull;

import injection.FragmentInjectionCallbacks;

import component.AppComponent;

import module.AppModule;

public class AppInjector {

    private AppInjector() {
    }

    public static void inject(EasyPlexApp application) {
        // Each call builds a new component and registers another set of callbacks, so calling
        // inject twice doubles the work done for every activity.
        AppComponent item = new AppComponent(new AppModule(), application);
        SharedPreferences preferences = item.preferencesProvider.get();
        application.appDatabase = item.appDatabase();
        application.appRepository = item.repositoryProvider.get();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public final void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
                if (activity instanceof Activity) {
                    activity.getFragmentManager();
                }
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager();
                }
                // Only activities that implement Injectable reach this call; all other
                // activities skip it.
                if (activity instanceof Injectable) {
                    i1_2.n(activity);
                }
                // Passing true for recursive makes FragmentInjectionCallbacks also receive events
                // for child fragments nested inside this activity's fragments.
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentInjectionCallbacks(), true);
                }
            }

            // The remaining lifecycle methods are required by the interface and do nothing.
            @Override
            public final void onActivityStarted(@NotNull Activity activity) {
            }

            @Override
            public final void onActivityResumed(@NotNull Activity activity) {
            }

            @Override
            public final void onActivityPaused(@NotNull Activity activity) {
            }

            @Override
            public final void onActivityStopped(@NotNull Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(@NotNull Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityDestroyed(@NotNull Activity activity) {
            }
        });
    }
}
