/*
 * The home screen fragment. inject fills its dependencies from the app component, with several
 * fields naming the same SessionManager or UserPrefs instance. onCreate prepares the preferences
 * editor and licence key, and onCreateView inflates the binding and gets the view models.
 * onViewCreated wires the toolbar, drawer and sections, registers observers on the home content
 * and watch history, and then starts the loads. Order matters: setupSections builds the adapters
 * the observers fill, and setupDrawer sets accountListener before checkSubscription reads it.
 * onDestroyView releases the ad, the Rx work, the cast button and the binding.
 */
package app.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.ImageLoader;
import app.ads.MovieCardBindingBase;
import app.ads.MovieRowAdapter;
import app.model.account.Account;
import app.network.CallbackAdapter;
import app.playback.AdsManager;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import app.ui.callbacks.ClickActionListener;
import app.ui.listeners.EpisodeAdapter;

import com.applovin.exoplayer2.i.n_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.zalmerix.R;
import com.zalmerix.databinding.FragmentHomeBinding;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.viewmodels.AccountViewModel;
import com.zalmerix.ui.viewmodels.HomeViewModel;
import com.zalmerix.ui.viewmodels.MoviesViewModel;
import com.zalmerix.ui.viewmodels.PlansViewModel;
import com.zalmerix.ui.viewmodels.StreamingGenresViewModel;

import component.AppComponent;
import component.HomeScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import api.ApiResponse;

import integrity.IntegrityKeys;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import logging.AppLogger;

import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;

import repository.AppRepository;
import repository.AuthRepository;
import repository.ProfileRepository;

/**
 * The home tab, which the bottom navigation opens for every item other than browse, live, search
 * and downloads. It shows the featured cards, the latest episodes and the latest movies (from the
 * home content), the continue-watching row, the category and live TV dialogs, and a side drawer
 * with the account shortcuts (plans, password reset, sign-out) and the app's dialogs (about,
 * privacy, suggestions, settings). The observers of this package fill the sections.
 */
public class AppConstants extends Fragment implements Injectable, HomeScreen {

    /**
     * Read by the holders and observers before they act on this screen, left from the checks
     * that made sure the class was set up; they carry no state.
     */
    public static int CODE;
    public static int DISPATCH;
    public static int selectedPosition;
    public static int requestCode;
    public static int staticFlag;

    /**
     * onCreateView builds the view models with this factory, so inject must have set it first.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * The stored settings; the tab-title strategy reads them as settingsManager, the drawer's
     * dialogs through settingsProvider.
     */
    @Inject
    public SessionManager sessionManager;
    @Inject
    public SessionManager settingsManager;
    @Inject
    public Provider<ApiResponse> settingsProvider;
    /** The signed-in account and profile; the suggestion form reads it as accountProvider. */
    @Inject
    public UserPrefs userPrefs;
    @Inject
    public UserPrefs accountProvider;
    /** The tokens; someone is signed in while an access token is stored. */
    @Inject
    public Provider<TokenPrefs> authProvider;
    /** The shared "Preferences" file, where the licence check's answer is kept. */
    @Inject
    public SharedPreferences preferences;
    @Inject
    public AppRepository repository;
    /** The account side of the backend (subscription and payment tokens). */
    @Inject
    public AuthRepository adService;
    @Inject
    public ProfileRepository profileRepository;

    /** What sign-out clears, each store under the name the sign-out action uses. */
    public GoogleSignInClient googleSignInClient;
    @Inject
    public TokenPrefs tokenStore;
    @Inject
    public SessionManager sessionStore;
    @Inject
    public UserPrefs authStore;
    @Inject
    public SessionManager settingsStore;
    @Inject
    public UserPrefs preferencesHelper;

    /**
     * The licence gate (integrity.IntegrityKeys): the check's answer is written under prefKey
     * with prefValue (what the check was sent for) by HomeDataObserver, when the answer's code is
     * expectedCode.
     */
    public SharedPreferences.Editor prefsEditor;
    public String prefKey;
    public String prefValue;
    public String expectedCode = "200";

    public HomeViewModel homeViewModel;
    public MoviesViewModel moviesViewModel;
    public StreamingGenresViewModel streamingViewModel;
    public AccountViewModel accountViewModel;
    public PlansViewModel plansViewModel;

    /**
     * Null from onDestroyView until the next onCreateView, so nothing that runs after the view is
     * gone may read it.
     */
    public FragmentHomeBinding binding;
    public MovieCardBindingBase movieCardAdapter;
    public MovieRowAdapter movieRowAdapter;
    public AdsManager continueWatchingAdapter;
    public EpisodeAdapter episodeAdapter;
    /** The grid of the category dialogs. */
    public ImageLoader pagedAdapter;
    public AccountDialogListener accountListener;
    public DrawerToggle drawerToggle;
    /** The native ad shown in adContainer, destroyed when replaced or when the view goes. */
    public NativeAd nativeAd;
    /**
     * Holds the Rx work tied to the view; onDestroyView uses clear() rather than dispose(), so the
     * same container still accepts work when the view is recreated.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /** The licence check on its way; disposed once its answer (or refusal) is handled. */
    public io.reactivex.rxjava3.disposables.Disposable licenceCheck;

    /**
     * A fragment needs a public no-argument constructor so the system can recreate it.
     */
    public AppConstants() {
    }

    /**
     * Sets the members from the app's component, as the fragment injection callbacks ask before
     * the fragment attaches.
     */
    @Override
    public void inject(AppComponent component) {
        // One SessionManager is taken and shared by sessionManager, settingsManager, sessionStore
        // and settingsStore, so a change made through one name is seen through the others.
        viewModelFactory = component.viewModelFactoryProvider.get();
        sessionManager = component.sessionManagerProvider.get();
        settingsManager = sessionManager;
        sessionStore = sessionManager;
        settingsStore = sessionManager;
        // Looked up on each get, so the drawer's dialogs read the settings current at that moment,
        // not at injection.
        settingsProvider = () -> component.sessionManagerProvider.get().getSettings();
        // userPrefs wraps the same shared preferences that are stored in preferences below;
        // accountProvider, authStore and preferencesHelper are that same instance.
        userPrefs = new UserPrefs(component.preferencesProvider.get());
        accountProvider = userPrefs;
        authStore = userPrefs;
        preferencesHelper = userPrefs;
        tokenStore = component.tokenPrefsProvider.get();
        authProvider = component.tokenPrefsProvider::get;
        preferences = component.preferencesProvider.get();
        repository = component.appRepositoryProvider.get();
        adService = component.authRepositoryProvider.get();
        profileRepository = new ProfileRepository(component.backendApiProvider.get());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs preferences, so inject must have run before onCreate.
        prefsEditor = preferences.edit();
        prefKey = IntegrityKeys.prefKey();
        // The package name is both what the licence check sends and the value kept under prefKey.
        prefValue = requireActivity().getPackageName();
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(requireActivity(),
                com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // The provider is scoped to the fragment, not its view, so the same view models come back
        // after the view is recreated.
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        homeViewModel = provider.get(HomeViewModel.class);
        moviesViewModel = provider.get(MoviesViewModel.class);
        streamingViewModel = provider.get(StreamingGenresViewModel.class);
        accountViewModel = provider.get(AccountViewModel.class);
        plansViewModel = provider.get(PlansViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar and drawer are set up before the observers, and setupDrawer sets
        // accountListener, which checkSubscription below passes on.
        setupToolbar();
        setupDrawer();
        setupSections();

        binding.swipeRefreshLayout.setOnRefreshListener(new com.applovin.exoplayer2.a.MultiTypeCallback(this, 0));
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollShadowListener(this));

        binding.popularButton.setOnClickListener(new GenreDialogClickListener(this, 0));
        binding.trendingButton.setOnClickListener(new GenreDialogClickListener(this, 1));
        binding.recommendedButton.setOnClickListener(new RecommendedClickListener(this, 0));
        binding.liveButton.setOnClickListener(new MenuClickListener(this, 0));

        // The home content feeds three sections; each observer fills its own adapter.
        homeViewModel.featuredContent.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 1));
        homeViewModel.featuredContent.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 2));
        homeViewModel.featuredContent.observe(getViewLifecycleOwner(), new HomeLiveDataObserver(this, 2));
        homeViewModel.featuredContent.observe(getViewLifecycleOwner(), content -> binding.progressBar.setVisibility(View.GONE));
        // The watch history fills the continue-watching row, newest first.
        repository.getHistory().observe(getViewLifecycleOwner(), new HomeLiveDataObserver(this, 1));

        // LiveData delivers only once the view's lifecycle is started, which comes after
        // onViewCreated, so a value already held still hides the spinner shown here.
        binding.progressBar.setVisibility(View.VISIBLE);
        loadData();
        checkLicense();
        checkSubscription();
        loadNativeAd();
    }

    /**
     * The AdMob native ad of adContainer (com.applovin.exoplayer2.i.n_2 shows it), for users
     * without premium while the settings turn ads on with AdMob as their network.
     */
    public void loadNativeAd() {
        // Any one of premium, ads off, another network or a missing unit id stops the load. The
        // network is compared with the app's admob string, not with fixed text.
        ApiResponse settings = sessionManager.getSettings();
        if (userPrefs.getAccount().getPremium() == 1 || settings.getAdsEnabled() != 1
                || !getString(R.string.admob).equals(settings.getAdNetwork()) || settings.getAdmobUnitId() == null) {
            return;
        }
        new AdLoader.Builder(requireActivity(), settings.getAdmobUnitId()).forNativeAd(new n_2(this, 0)).build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Asks for the home content again (the pull to refresh does this too).
     */
    public void loadData() {
        String currency;
        // The currency follows the default locale; for example, en_US gives USD and fr_FR gives
        // EUR.
        try {
            currency = Currency.getInstance(Locale.getDefault()).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            // Locales without a country have no currency.
            currency = "USD";
        }
        homeViewModel.loadHomeContent(requireActivity().getPackageName(), currency);
    }

    private void setupToolbar() {
        // syncState runs after the listener is added, so the toggle starts in the drawer's current
        // open or closed state.
        drawerToggle = new DrawerToggle(requireActivity(), binding.drawerLayout, binding.toolbarLayout.toolbar);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        binding.toolbarLayout.logoImageTop.setOnClickListener(new MenuClickListener(this, 1));
        binding.toolbarLayout.websiteIcon.setOnClickListener(new MenuClickListener(this, 2));
        CastButtonFactory.setUpMediaRouteButton(requireActivity().getApplicationContext(), binding.toolbarLayout.mediaRouteButton);
        if (requireActivity() instanceof BaseActivity) {
            // The main screen anchors its cast introduction on this button.
            ((BaseActivity) requireActivity()).castButton = binding.toolbarLayout.mediaRouteButton;
        }
    }

    private void setupDrawer() {
        binding.navView.setNavigationItemSelectedListener(new CallbackAdapter(this, 0));
        View header = binding.navView.getHeaderView(0);
        Account account = userPrefs.getAccount();
        TextView name = header.findViewById(R.id.drawer_user_name);
        TextView email = header.findViewById(R.id.drawer_user_email);
        // A missing name leaves the header's layout text in place, while a null email is still
        // set, which a TextView shows as empty.
        if (account.getName() != null) {
            name.setText(account.getName());
        }
        email.setText(account.getEmail());
        header.findViewById(R.id.drawer_logo).setOnClickListener(new RecommendedClickListener(this, 1));
        header.findViewById(R.id.drawer_plans).setOnClickListener(v -> showPlans());
        accountListener = new AccountDialogListener(this);
        header.findViewById(R.id.drawer_reset_password).setOnClickListener(accountListener);
        header.findViewById(R.id.drawer_sign_out).setOnClickListener(new ClickActionListener(new SignOutAction(this), 5));
    }

    private void setupSections() {
        // Every row gets a horizontal LinearLayoutManager; only the episode row gets spacing, 4 dp
        // converted to pixels for the screen's density.
        movieCardAdapter = new MovieCardBindingBase();
        binding.movieCardsList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.movieCardsList.setAdapter(movieCardAdapter);

        movieRowAdapter = new MovieRowAdapter();
        binding.movieRowsList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.movieRowsList.setAdapter(movieRowAdapter);

        episodeAdapter = new EpisodeAdapter();
        binding.episodesList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.episodesList.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(requireActivity(), 4)));
        binding.episodesList.setAdapter(episodeAdapter);

        continueWatchingAdapter = new AdsManager(requireActivity(), sessionManager, userPrefs, authProvider.get(), repository);
        binding.continueWatchingList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        pagedAdapter = new ImageLoader(requireActivity(), 2);
    }

    /**
     * The plans sheet, from the plans the backend offers (shown once they have arrived).
     */
    public void showPlans() {
        // Old observers of the plans response are removed first, so repeated taps don't stack
        // them. The new observer removes itself on its first value, so each tap shows the sheet
        // once. A value already held is delivered at once, giving the plans already loaded.
        HomeLiveDataObserver observer = new HomeLiveDataObserver(this, 0);
        plansViewModel.response.removeObservers(getViewLifecycleOwner());
        plansViewModel.response.observe(getViewLifecycleOwner(), value -> {
            plansViewModel.response.removeObservers(getViewLifecycleOwner());
            observer.onChanged(value);
        });
    }

    /**
     * Sends the licence check; HomeDataObserver keeps its answer.
     */
    public void checkLicense() {
        // The answer goes through a fresh LiveData, so HomeDataObserver runs only while the view
        // is started and is dropped with the view. Errors are only logged, which leaves any stored
        // answer as it was.
        androidx.lifecycle.MutableLiveData<app.extractor.ConfigResult> answer = new androidx.lifecycle.MutableLiveData<>();
        answer.observe(getViewLifecycleOwner(), new HomeDataObserver(this, 0));
        // The request runs on the io scheduler and its answer is set on the main thread, which
        // setValue requires.
        licenceCheck = repository.api.checkLicense(prefValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer::setValue,
                        e -> AppLogger.logger.error("In onError()%s", e.getMessage()));
        // Adding it to disposables ends the call when the view is destroyed.
        disposables.add(licenceCheck);
    }

    /**
     * A premium account whose stored end date has passed asks the backend for the account; when
     * that one has ended too (or is not premium), the stored premium flag goes back to 0 and the
     * session ends (SubscriptionErrorObserver). A failure or a renewed account changes nothing.
     */
    public void checkSubscription() {
        // Only an account that has ended by its stored date triggers the network call, so a
        // current or non-premium account costs no request.
        if (hasEnded(userPrefs.getAccount())) {
            adService.api.refresh()
                    .subscribeOn(Schedulers.io())
                    .filter(fresh -> !Integer.valueOf(1).equals(fresh.getPremium()) || hasEnded(fresh))
                    .doOnNext(fresh -> preferences.edit().putInt("premuim", 0).commit())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriptionErrorObserver(accountListener));
        }
    }

    /** A premium account whose end date (a date, or a date and time) has passed. */
    private static boolean hasEnded(Account account) {
        // Returns false for a non-premium account, including a null premium value, for a blank end
        // date and for one that fails to parse, so every unclear case keeps the subscription. A
        // trimmed value longer than 10 characters is read as yyyy-MM-dd HH:mm:ss, and any other as
        // yyyy-MM-dd, meaning midnight in the device's time zone. The US locale keeps the digit
        // parsing the same on every device.
        String expiry = account.getExpiredIn();
        if (!Integer.valueOf(1).equals(account.getPremium()) || expiry == null || expiry.trim().isEmpty()) {
            return false;
        }
        try {
            String pattern = expiry.trim().length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            Date end = new SimpleDateFormat(pattern, Locale.US).parse(expiry.trim());
            // after is strict, so an end exactly equal to now does not yet count as passed.
            return end != null && new Date().after(end);
        } catch (ParseException e) {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // The native ad is destroyed and dropped with the view, so the next view starts without
        // it.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Pending Rx work is disposed before binding is nulled below, so no answer reaches a
        // released view.
        disposables.clear();
        // The activity's castButton is cleared so it holds no view of the destroyed layout.
        if (requireActivity() instanceof BaseActivity) {
            ((BaseActivity) requireActivity()).castButton = null;
        }
        // binding is nulled so the fragment keeps none of the released views between view
        // lifecycles.
        binding = null;
        super.onDestroyView();
    }
}
