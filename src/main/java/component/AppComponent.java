/*
 * Wires the app's objects together in the constructor. Each binding is a Provider, wrapped by
 * oncePerApp when one instance must be shared, and later providers are built from earlier ones.
 * The view model providers go into one map that every ViewModelFactory reads. androidInjector maps
 * each injectable class to a fixed injector, and the inject methods copy provider values into the
 * public fields of activities, services and screens. The constructor stores that injector on the
 * application, so injection works as soon as the component exists.
 */
package component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalmerix.EasyPlexApp;
import com.zalmerix.data.local.EasyPlexDatabase;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.splash.SplashActivity;
import com.zalmerix.ui.viewmodels.CastersViewModel;
import com.zalmerix.ui.viewmodels.CastersViewModel_Factory;
import com.zalmerix.ui.viewmodels.HomeViewModel;
import com.zalmerix.ui.viewmodels.HomeViewModel_Factory;
import com.zalmerix.ui.viewmodels.LoginViewModel;
import com.zalmerix.ui.viewmodels.LoginViewModel_Factory;
import com.zalmerix.ui.viewmodels.MovieDetailViewModel;
import com.zalmerix.ui.viewmodels.MoviesViewModel;
import com.zalmerix.ui.viewmodels.SearchViewModel;
import com.zalmerix.ui.viewmodels.SearchViewModel_Factory;
import com.zalmerix.ui.viewmodels.SettingsViewModel;
import com.zalmerix.ui.viewmodels.UpcomingViewModel;
import com.zalmerix.ui.viewmodels.UpcomingViewModel_Factory;
import com.zalmerix.ui.viewmodels.UserViewModel;
import com.zalmerix.ui.viewmodels.UserViewModel_Factory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import api.BackendApi;
import cache.CacheStore;
import content.ContentSource;
import dao.ResumeDao;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import data.SplashRepository;
import di.BackendApiProvider;
import di.DatabaseProvider;
import di.PreferencesProvider;
import di.RemoteConfigProvider;
import di.RepositoryProvider;
import module.AppModule;
import prefs.AdPrefs;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AdRepository;
import repository.AppRepository;
import repository.AuthRepository;
import viewmodel.ViewModelFactory;

import app.download3.DownloadFragment;
import app.home.AppConstants;
import com.zalmerix.ui.payment.Payment;
import com.zalmerix.ui.payment.PaymentStripe;
import com.zalmerix.ui.profile.EditProfileActivity;
import com.zalmerix.ui.register.RegisterActivity;
import com.zalmerix.ui.users.UserProfiles;

import androidx.lifecycle.ViewModelProvider;

import com.zalmerix.ui.notifications.NotificationManager;

import com.zalmerix.ui.viewmodels.AccountViewModel;
import com.zalmerix.ui.viewmodels.PlansViewModel;

import repository.AccountRepository;
import settings.LocalStorage;

/**
 * The app's one component, written out by hand as Dagger would generate it: the providers of
 * every binding, and the injection of each injectable activity and fragment. Bindings marked
 * "one per app" are created on first use and then shared.
 */
public final class AppComponent {

    /**
     * Kept public; the constructor also passes it to each provider that is backed by the module.
     */
    public final AppModule module;
    /**
     * Always returns the one application passed to the constructor.
     */
    public final javax.inject.Provider<Application> applicationProvider;
    /** The shared "Preferences" file every store reads. */
    public final javax.inject.Provider<SharedPreferences> preferencesProvider;
    /**
     * It is not wrapped by oncePerApp, so whether each get returns a new session manager is up to
     * PreferencesProvider.
     */
    public final javax.inject.Provider<SessionManager> sessionManagerProvider;
    /** One per app. */
    public final javax.inject.Provider<EasyPlexDatabase> databaseProvider;
    /** The resume history of the database. */
    public final javax.inject.Provider<ResumeDao> repositoryProvider;
    /** The signed-in user's tokens. */
    public final javax.inject.Provider<TokenPrefs> tokenPrefsProvider;
    /** One per app; built on first use, so it takes the base URL set by then. */
    public final javax.inject.Provider<BackendApi> backendApiProvider;
    /** The backend API, as the genre lists page through it. */
    public final javax.inject.Provider<ContentSource> contentSourceProvider;
    /** One per app, each: the catalogue, the account and the search side of the backend. */
    public final javax.inject.Provider<AppRepository> appRepositoryProvider;
    public final javax.inject.Provider<AuthRepository> authRepositoryProvider;
    public final javax.inject.Provider<AdRepository> adRepositoryProvider;
    /** One per app. */
    public final javax.inject.Provider<CacheStore> cacheStoreProvider;
    /** One per app. */
    public final javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider;
    /** View models join this map with the screens that use them. */
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
    /**
     * Builds a new factory on each get, but all of them read the same viewModels map, so every
     * factory sees every registered view model.
     */
    public final javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The raw Provider casts below fit the factories into the map's Provider<ViewModel> type,
     * which is why unchecked warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    public AppComponent(AppModule module, EasyPlexApp application) {
        this.module = module;
        applicationProvider = () -> application;
        // Android caches preferences by name, so repeated calls return the same file object.
        preferencesProvider = () -> application.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        sessionManagerProvider = new PreferencesProvider(module, applicationProvider);
        // Order matters from here on: a provider passed as an argument must already be assigned,
        // so the database comes before the resume repository, and the API before the repositories.
        databaseProvider = oncePerApp(new DatabaseProvider(module, applicationProvider, 0));
        repositoryProvider = new RepositoryProvider(module, databaseProvider, 2);
        // Makes a new TokenPrefs on each get, all over the same preferences file.
        tokenPrefsProvider = () -> new TokenPrefs(preferencesProvider.get());
        // The API gets a supplier rather than a token, so the access token is read from
        // preferences each time the supplier is called, not when the component is built.
        backendApiProvider = oncePerApp(new BackendApiProvider(module, () -> tokenPrefsProvider.get().loadTokens().getAccessToken()));
        // This is the same shared instance as the API, handed out as a ContentSource.
        contentSourceProvider = backendApiProvider::get;
        // Each repository reads its dependencies only on its first get; after that the sharing
        // wrapper always returns that same instance.
        appRepositoryProvider = oncePerApp(() -> new AppRepository(backendApiProvider.get(), sessionManagerProvider.get(), databaseProvider.get(), tokenPrefsProvider.get()));
        authRepositoryProvider = oncePerApp(() -> new AuthRepository(backendApiProvider.get()));
        adRepositoryProvider = oncePerApp(() -> new AdRepository(backendApiProvider.get(), databaseProvider.get()));
        cacheStoreProvider = oncePerApp(CacheStore::new);
        remoteConfigProvider = oncePerApp(new RemoteConfigProvider(module));
        // The lambda puts off building the factory until get is called, by which time the map
        // below is complete.
        viewModelFactoryProvider = () -> new ViewModelFactory(viewModels);
        viewModels.put(HomeViewModel.class, (Provider) new HomeViewModel_Factory(appRepositoryProvider, sessionManagerProvider));
        viewModels.put(LoginViewModel.class, (Provider) new LoginViewModel_Factory(authRepositoryProvider));
        viewModels.put(CastersViewModel.class, (Provider) new CastersViewModel_Factory(appRepositoryProvider, contentSourceProvider, sessionManagerProvider));
        viewModels.put(UpcomingViewModel.class, (Provider) new UpcomingViewModel_Factory(appRepositoryProvider, sessionManagerProvider, cacheStoreProvider));
        viewModels.put(UserViewModel.class, (Provider) new UserViewModel_Factory(authRepositoryProvider, appRepositoryProvider, sessionManagerProvider));
        // Plain lambdas like this one make a new view model on every get; ViewModelProvider then
        // keeps one per owner.
        viewModels.put(MovieDetailViewModel.class, () -> new MovieDetailViewModel(appRepositoryProvider.get(), sessionManagerProvider.get()));
        viewModels.put(SettingsViewModel.class, SettingsViewModel::new);
        viewModels.put(AccountViewModel.class, () -> new AccountViewModel(authRepositoryProvider.get()));
        viewModels.put(PlansViewModel.class, () -> new PlansViewModel(authRepositoryProvider.get()));
        viewModels.put(MoviesViewModel.class, () -> new MoviesViewModel(appRepositoryProvider.get()));
        viewModels.put(SearchViewModel.class, (Provider) new SearchViewModel_Factory(appRepositoryProvider));
        // The application's own @Inject member, set as soon as its component exists.
        application.androidInjector = androidInjector();
    }

    private static <T> javax.inject.Provider<T> oncePerApp(Provider<T> provider) {
        // DoubleCheck calls the wrapped provider once, under a lock, and returns that result on
        // every later get.
        Provider<T> once = DoubleCheck.provider(provider);
        return once::get;
    }

    public EasyPlexDatabase appDatabase() {
        return databaseProvider.get();
    }

    /**
     * The injector per injectable class; i1_2.n dispatches through it.
     */
    public DispatchingAndroidInjector<Object> androidInjector() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        injectors.put(SplashActivity.class, injectorOf(target -> injectSplashActivity((SplashActivity) target)));
        injectors.put(LoginActivity.class, injectorOf(target -> injectLoginActivity((LoginActivity) target)));
        injectors.put(SettingsActivity.class, injectorOf(target -> injectSettingsActivity((SettingsActivity) target)));
        injectors.put(EmbedActivity.class, injectorOf(target -> ((EmbedActivity) target).presenter = sessionManagerProvider.get()));
        injectors.put(NotificationManager.class, injectorOf(target -> injectNotificationManager((NotificationManager) target)));
        // DownloadFragment is listed with an injector that does nothing, so injecting it succeeds
        // without setting any field.
        injectors.put(DownloadFragment.class, injectorOf(target -> { }));
        injectors.put(Payment.class, injectorOf(this::injectAccountScreen));
        injectors.put(PaymentStripe.class, injectorOf(this::injectAccountScreen));
        injectors.put(RegisterActivity.class, injectorOf(this::injectAccountScreen));
        injectors.put(EditProfileActivity.class, injectorOf(this::injectAccountScreen));
        injectors.put(UserProfiles.class, injectorOf(this::injectAccountScreen));
        // AppConstants instances are injected as a HomeScreen and must implement it, or the cast
        // throws ClassCastException.
        injectors.put(AppConstants.class, injectorOf(target -> injectHomeScreen((HomeScreen) target)));
        // Both registrars get this component and the same map before the map is handed to the
        // dispatcher.
        ScreenInjectors.register(this, injectors);
        TabScreenInjectors.register(this, injectors);
        // The second map is the string-keyed one that DispatchingAndroidInjector also accepts; it
        // is empty, so only class keys are looked up.
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /**
     * create ignores the instance and returns the same injector, and the Provider returns the same
     * factory each time, so one injector serves every instance of its class.
     */
    static Provider<AndroidInjector.Factory<?>> injectorOf(AndroidInjector<Object> injector) {
        AndroidInjector.Factory<Object> factory = instance -> injector;
        return () -> factory;
    }

    public void injectSplashActivity(SplashActivity activity) {
        activity.viewModelFactory = viewModelFactoryProvider.get();
        activity.configStore = sessionManagerProvider.get();
        // Makes a new SplashRepository for each injected activity, over the shared API and session
        // manager.
        activity.repository = new SplashRepository(backendApiProvider.get(), sessionManagerProvider.get());
        activity.sessionStore = new AdPrefs(preferencesProvider.get());
        activity.remoteConfig = remoteConfigProvider.get();
    }

    public void injectSettingsActivity(SettingsActivity activity) {
        activity.sessionManager = sessionManagerProvider.get();
        activity.tokenManager = tokenPrefsProvider.get();
        activity.authManager = new UserPrefs(preferencesProvider.get());
        activity.authRepository = authRepositoryProvider.get();
        activity.preferences = preferencesProvider.get();
        injectSettingsAccount(activity);
    }

    public void injectLoginActivity(LoginActivity activity) {
        activity.viewModelFactory = viewModelFactoryProvider.get();
        activity.tokenPrefs = tokenPrefsProvider.get();
    }

    /**
     * The settings screen's account, plans and storage members.
     */
    public void injectSettingsAccount(SettingsActivity activity) {
        activity.accountRepository = new AccountRepository(backendApiProvider.get(), tokenPrefsProvider.get());
        // ViewModelProvider keeps view models in the activity's store, so injecting the same
        // activity again returns the same AccountViewModel and PlansViewModel. Two factories are
        // built here, but both read the same map.
        activity.accountViewModel = new ViewModelProvider(activity, viewModelFactoryProvider.get()).get(AccountViewModel.class);
        activity.plansViewModel = new ViewModelProvider(activity, viewModelFactoryProvider.get()).get(PlansViewModel.class);
        // LocalStorage gets the application context, so it doesn't hold on to the activity.
        activity.storage = new LocalStorage(activity.getApplicationContext());
        activity.userManager = new UserPrefs(preferencesProvider.get());
        // This is the same AppRepository that the view models use.
        activity.mediaRepository = appRepositoryProvider.get();
    }

    public void injectNotificationManager(NotificationManager service) {
        // Only the session settings are injected into the service.
        service.preferences = sessionManagerProvider.get();
    }

    /**
     * Each screen registered with this method must implement AccountScreen, or the cast throws
     * ClassCastException.
     */
    public void injectAccountScreen(Object screen) {
        ((AccountScreen) screen).injectAccount(authRepositoryProvider.get(), sessionManagerProvider.get());
    }

    /**
     * The home tab: it takes its settings, account and token stores, the shared preferences, the
     * backend repositories and the view model factory from this component.
     */
    public void injectHomeScreen(HomeScreen screen) {
        // The screen pulls what it needs from this component's public providers, so this method
        // needs no knowledge of the screen's fields.
        screen.inject(this);
    }
}
