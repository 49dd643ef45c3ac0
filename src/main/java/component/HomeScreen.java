package component;

/**
 * A screen that takes its members from the app's component itself (the home tab, which joins the
 * build only with the big import cycle and so is not named in AppComponent).
 */
public interface HomeScreen {
    void inject(AppComponent component);
}
