package module;

import di.RewardAdController;

/**
 * The app's module, handed to AppComponent and from there to every di provider.
 */
public final class AppModule extends RewardAdController {
}
