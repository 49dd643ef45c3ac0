/*
 * Lets Android components reach the app's injector; androidInjector() is narrowed to
 * DispatchingAndroidInjector<Object>.
 */
package di;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Implemented by the application: hands out the injector of the app's one component.
 */
public interface HasInjector extends HasAndroidInjector {

    @Override
    DispatchingAndroidInjector<Object> androidInjector();
}
