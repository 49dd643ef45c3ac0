/*
 * Connects the detail, player and account screens to the shared providers of an AppComponent.
 * register runs once per component. It adds view-model providers to component.viewModels and puts
 * one injector per screen class into the given map, each wrapping a static inject method through
 * AppComponent.injectorOf. An inject method copies provider results into the screen's fields.
 * Where several fields should hold one object, the later fields are assigned from the earlier
 * field, so those lines must stay after the line that fills the source field. Map.put replaces any
 * earlier entry for the same class, so the last registration for a key wins.
 */
package component;

import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.casts.CastDetailsActivity;
import com.zalmerix.ui.login.PasswordForget;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.trailer.TrailerPreviewActivity;
import com.zalmerix.ui.upcoming.UpcomingTitlesActivity;
import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.AnimeViewModel_Factory;
import com.zalmerix.ui.viewmodels.PlayerViewModel;
import com.zalmerix.ui.viewmodels.SerieDetailViewModel;

import java.util.Map;

import javax.inject.Provider;

import app.ui.listeners.EpisodesFragment;
import dagger.android.AndroidInjector;
import prefs.UserPrefs;

/**
 * The part of AppComponent for the details, player and account screens and their view models.
 */
final class ScreenInjectors {

    private ScreenInjectors() {
    }

    @SuppressWarnings("unchecked")
    static void register(AppComponent component, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // The bound method references read component.adRepositoryProvider and the other provider
        // fields right away, so those fields must already be set when register runs; the get calls
        // themselves wait until the factory builds a view model. The unchecked suppression covers
        // the raw Provider cast.
        component.viewModels.put(AnimeViewModel.class, (Provider) new AnimeViewModel_Factory(component.adRepositoryProvider::get,
                component.appRepositoryProvider::get, component.sessionManagerProvider::get));
        // Unlike the factory above, this lambda reads the providers only when a PlayerViewModel is
        // requested, and it builds a new data.MediaRepository from the backend API and session
        // manager on every call.
        component.viewModels.put(PlayerViewModel.class, () -> new PlayerViewModel(new data.MediaRepository(component.backendApiProvider.get(),
                component.sessionManagerProvider.get()), component.appRepositoryProvider.get()));
        // This one also resolves its three dependencies at each call, not at registration.
        component.viewModels.put(SerieDetailViewModel.class, () -> new SerieDetailViewModel(component.appRepositoryProvider.get(),
                component.sessionManagerProvider.get(), component.tokenPrefsProvider.get()));
        // Each injector casts its target to the class it is keyed by, so a target of any other
        // class throws ClassCastException.
        injectors.put(TrailerPreviewActivity.class, AppComponent.injectorOf(target -> injectTrailerPreviewActivity(component, (TrailerPreviewActivity) target)));
        injectors.put(MovieDetailsActivity.class, AppComponent.injectorOf(target -> injectMovieDetailsActivity(component, (MovieDetailsActivity) target)));
        injectors.put(SerieDetailsActivity.class, AppComponent.injectorOf(target -> injectSerieDetailsActivity(component, (SerieDetailsActivity) target)));
        injectors.put(AnimeDetailsActivity.class, AppComponent.injectorOf(target -> injectAnimeDetailsActivity(component, (AnimeDetailsActivity) target)));
        injectors.put(EpisodeDetailsActivity.class, AppComponent.injectorOf(target -> injectEpisodeDetailsActivity(component, (EpisodeDetailsActivity) target)));
        injectors.put(CastDetailsActivity.class, AppComponent.injectorOf(target -> injectCastDetailsActivity(component, (CastDetailsActivity) target)));
        injectors.put(UpcomingTitlesActivity.class, AppComponent.injectorOf(target -> injectUpcomingTitlesActivity(component, (UpcomingTitlesActivity) target)));
        injectors.put(PasswordForget.class, AppComponent.injectorOf(target -> injectPasswordForget(component, (PasswordForget) target)));
        injectors.put(EpisodesFragment.class, AppComponent.injectorOf(target -> injectEpisodesFragment(component, (EpisodesFragment) target)));
        injectors.put(EasyPlexMainPlayer.class, AppComponent.injectorOf(target -> injectEasyPlexMainPlayer(component, (EasyPlexMainPlayer) target)));
    }

    static void injectTrailerPreviewActivity(AppComponent component, TrailerPreviewActivity activity) {
        activity.settingsManager = component.sessionManagerProvider.get();
    }

    /**
     * The fields take shared objects in pairs: appConfig holds the same session manager as
     * settingsManager, playbackType the same UserPrefs as authManager, and mediaRepository the
     * same repository as repository.
     */
    static void injectMovieDetailsActivity(AppComponent component, MovieDetailsActivity activity) {
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
        activity.settingsManager = component.sessionManagerProvider.get();
        activity.appConfig = activity.settingsManager;
        // A new UserPrefs wraps the preferences on every injection, so two injected activities
        // never share one.
        activity.authManager = new UserPrefs(component.preferencesProvider.get());
        activity.playbackType = activity.authManager;
        activity.tokenManager = component.tokenPrefsProvider.get();
        activity.repository = component.appRepositoryProvider.get();
        activity.mediaRepository = activity.repository;
        activity.preferences = component.preferencesProvider.get();
    }

    /**
     * settingsManager and sessionManager are copied from appConfig, and tokenManager from
     * sessionStore, so those copies must stay after the lines that fill appConfig and
     * sessionStore.
     */
    static void injectSerieDetailsActivity(AppComponent component, SerieDetailsActivity activity) {
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
        activity.appConfig = component.sessionManagerProvider.get();
        activity.settingsManager = activity.appConfig;
        activity.sessionManager = activity.appConfig;
        activity.themeConfig = new UserPrefs(component.preferencesProvider.get());
        activity.sessionStore = component.tokenPrefsProvider.get();
        activity.tokenManager = activity.sessionStore;
        activity.detailsRepository = component.appRepositoryProvider.get();
        activity.unusedConfig = component.authRepositoryProvider.get();
        activity.preferences = component.preferencesProvider.get();
    }

    /**
     * userAgent and sessionManager alias the session manager, userManager aliases the new
     * UserPrefs, and mediaRepository aliases repository.
     */
    static void injectAnimeDetailsActivity(AppComponent component, AnimeDetailsActivity activity) {
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
        activity.settingsManager = component.sessionManagerProvider.get();
        activity.sessionManager = activity.settingsManager;
        activity.userAgent = activity.settingsManager;
        activity.authManager = new UserPrefs(component.preferencesProvider.get());
        activity.userManager = activity.authManager;
        activity.tokenManager = component.tokenPrefsProvider.get();
        activity.repository = component.appRepositoryProvider.get();
        activity.mediaRepository = activity.repository;
        activity.authRepository = component.authRepositoryProvider.get();
        activity.preferences = component.preferencesProvider.get();
    }

    /**
     * The first five fields all end up holding the single session manager fetched here; only
     * tokenManager comes from another provider.
     */
    static void injectEpisodeDetailsActivity(AppComponent component, EpisodeDetailsActivity activity) {
        activity.settingsManager = component.sessionManagerProvider.get();
        activity.appConfig = activity.settingsManager;
        activity.settings = activity.settingsManager;
        activity.context = activity.settingsManager;
        activity.repository = activity.settingsManager;
        activity.tokenManager = component.tokenPrefsProvider.get();
    }

    /**
     * The cast, upcoming and password screens each need only one field.
     */
    static void injectCastDetailsActivity(AppComponent component, CastDetailsActivity activity) {
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
    }

    static void injectUpcomingTitlesActivity(AppComponent component, UpcomingTitlesActivity activity) {
        activity.settingsManager = component.sessionManagerProvider.get();
    }

    static void injectPasswordForget(AppComponent component, PasswordForget activity) {
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
    }

    /**
     * Each field gets its own get call, and every fragment gets a new UserPrefs.
     */
    static void injectEpisodesFragment(AppComponent component, EpisodesFragment fragment) {
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        fragment.providerSessionManager = component.sessionManagerProvider.get();
        fragment.userPrefs = new UserPrefs(component.preferencesProvider.get());
        fragment.preferences = component.preferencesProvider.get();
        fragment.appRepository = component.appRepositoryProvider.get();
        fragment.adController = component.tokenPrefsProvider.get();
    }

    static void injectEasyPlexMainPlayer(AppComponent component, EasyPlexMainPlayer activity) {
        activity.settingsManager = component.sessionManagerProvider.get();
        activity.preferences = component.preferencesProvider.get();
        activity.mediaRepository = component.appRepositoryProvider.get();
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
        activity.userPlan = new UserPrefs(component.preferencesProvider.get());
        activity.adController = component.tokenPrefsProvider.get();
        activity.adRepository = component.adRepositoryProvider.get();
        // authManager copies userPlan, so it must come after the UserPrefs line; moved above it,
        // it would copy whatever userPlan held before.
        activity.authManager = activity.userPlan;
    }
}
