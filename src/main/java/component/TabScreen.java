package component;

/**
 * A screen of the browse, search or live-TV tab (or the live-stream details screen) that takes
 * its members from the app's component itself: these join the build with the big import cycle,
 * so AppComponent names them by class name only.
 */
public interface TabScreen {
    void inject(AppComponent component);
}
