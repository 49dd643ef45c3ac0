/*
 * Lets a screen take its dependencies from an AppComponent.
 */
package component;

/**
 * A screen that takes its members from the app's component itself (the home tab).
 */
public interface HomeScreen {
    void inject(AppComponent component);
}
