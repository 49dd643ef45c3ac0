/*
 * Does for the browse, genre, network, search, download and live-TV screens what
 * ScreenInjectors.register does for the detail screens. It adds view-model providers to
 * component.viewModels and puts an injector per screen class into the given map. Most injectors
 * are a single lambda that only sets viewModelFactory, while screens that need more go through a
 * static inject method. Provider fields referenced with :: must be set before register runs, while
 * providers used inside lambdas are read at injection time.
 */
package component;

import app.search.ui.SearchFragment;
import app.ui.browse.AnimesFragment;
import app.ui.browse.GenresFragment;
import app.ui.browse.GenresTabFragment;
import app.ui.browse.NetworksFragment;
import app.ui.browse.NetworksGridFragment;

import browse.BrowseFragment;

import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.zalmerix.ui.viewmodels.GenresViewModel;
import com.zalmerix.ui.viewmodels.GenresViewModel_Factory;
import com.zalmerix.ui.viewmodels.NetworksViewModel;
import com.zalmerix.ui.viewmodels.NetworksViewModel_Factory;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.zalmerix.ui.viewmodels.StreamingGenresViewModel;
import com.zalmerix.ui.viewmodels.StreamingGenresViewModel_Factory;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import prefs.UserPrefs;
import streaming.StreamingFragment;

/**
 * The part of AppComponent for the browse, search and live-TV tabs and the live-stream details
 * screen.
 */
final class TabScreenInjectors {

    private TabScreenInjectors() {
    }

    @SuppressWarnings("unchecked")
    static void register(AppComponent component, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        // GenresViewModel is the only view model here that takes the content source. The bound
        // references fix the provider objects now and call get later.
        component.viewModels.put(GenresViewModel.class, (Provider) new GenresViewModel_Factory(component.appRepositoryProvider::get,
                component.contentSourceProvider::get, component.sessionManagerProvider::get));
        component.viewModels.put(NetworksViewModel.class, (Provider) new NetworksViewModel_Factory(component.appRepositoryProvider::get));
        component.viewModels.put(StreamingGenresViewModel.class, (Provider) new StreamingGenresViewModel_Factory(component.appRepositoryProvider::get));
        component.viewModels.put(StreamingDetailViewModel.class, (Provider) new StreamingDetailViewModel_Factory(component.appRepositoryProvider::get,
                component.sessionManagerProvider::get));
        injectors.put(BrowseFragment.class, AppComponent.injectorOf(target -> injectBrowseFragment(component, (BrowseFragment) target)));
        // These single-field injectors get a fresh result from viewModelFactoryProvider at each
        // injection.
        injectors.put(GenresFragment.class, AppComponent.injectorOf(target -> ((GenresFragment) target).viewModelFactory = component.viewModelFactoryProvider.get()));
        injectors.put(GenresTabFragment.class, AppComponent.injectorOf(target -> ((GenresTabFragment) target).viewModelFactory = component.viewModelFactoryProvider.get()));
        injectors.put(AnimesFragment.class, AppComponent.injectorOf(target -> ((AnimesFragment) target).viewModelFactory = component.viewModelFactoryProvider.get()));
        injectors.put(NetworksFragment.class, AppComponent.injectorOf(target -> injectNetworksFragment(component, (NetworksFragment) target)));
        injectors.put(NetworksGridFragment.class, AppComponent.injectorOf(target -> ((NetworksGridFragment) target).viewModelFactory = component.viewModelFactoryProvider.get()));
        injectors.put(SearchFragment.class, AppComponent.injectorOf(target -> injectSearchFragment(component, (SearchFragment) target)));
        injectors.put(StreamingFragment.class, AppComponent.injectorOf(target -> ((StreamingFragment) target).viewModelFactory = component.viewModelFactoryProvider.get()));
        injectors.put(StreamingetailsActivity.class, AppComponent.injectorOf(target -> injectStreamingetailsActivity(component, (StreamingetailsActivity) target)));
        // DownloadListFragment gets only the app repository and no view-model factory.
        injectors.put(app.download3.DownloadListFragment.class, AppComponent.injectorOf(
                target -> ((app.download3.DownloadListFragment) target).repository = component.appRepositoryProvider.get()));
    }

    static void injectBrowseFragment(AppComponent component, BrowseFragment fragment) {
        fragment.settingsManager = component.sessionManagerProvider.get();
    }

    /**
     * networks receives the app repository object itself.
     */
    static void injectNetworksFragment(AppComponent component, NetworksFragment fragment) {
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        fragment.networks = component.appRepositoryProvider.get();
    }

    /**
     * userSession and settingsManager hold the same session manager, and the copy must follow the
     * line that sets userSession.
     */
    static void injectSearchFragment(AppComponent component, SearchFragment fragment) {
        fragment.viewModelFactory = component.viewModelFactoryProvider.get();
        fragment.prefs = component.tokenPrefsProvider.get();
        fragment.discoverRepository = component.appRepositoryProvider.get();
        fragment.genreRepository = component.adRepositoryProvider.get();
        fragment.settings = new UserPrefs(component.preferencesProvider.get());
        fragment.userSession = component.sessionManagerProvider.get();
        fragment.settingsManager = fragment.userSession;
    }

    /**
     * Unlike the other injectors, the UserPrefs here wraps the exact preferences object just
     * stored in sharedPreferences, so that line must come first. sessionManager, playbackType and
     * mediaRepository alias settingsManager, authManager and repository.
     */
    static void injectStreamingetailsActivity(AppComponent component, StreamingetailsActivity activity) {
        activity.settingsManager = component.sessionManagerProvider.get();
        activity.sessionManager = activity.settingsManager;
        activity.sharedPreferences = component.preferencesProvider.get();
        activity.authManager = new UserPrefs(activity.sharedPreferences);
        activity.playbackType = activity.authManager;
        activity.tokenManager = component.tokenPrefsProvider.get();
        activity.authRepository = component.authRepositoryProvider.get();
        activity.repository = component.appRepositoryProvider.get();
        activity.mediaRepository = activity.repository;
        activity.viewModelFactory = component.viewModelFactoryProvider.get();
    }
}
