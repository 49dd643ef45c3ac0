/*
 * Builds the search screen. onCreateView creates both view models from the injected factory and
 * chooses between the genre grid and the results list by a stored setting. It then turns each
 * non-empty edit of the search input into a debounced, deduplicated Rx query whose answers arrive
 * on the main thread. The one subscription lives in disposables, and onDestroyView clears it
 * before dropping the binding. viewModelFactory, userSession and discoverRepository are read in
 * onCreateView, so they must be assigned before it runs.
 */
package app.search.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.exoplayer2.u0_2;
import com.zalmerix.R;
import com.zalmerix.di.Injectable;
import com.zalmerix.ui.viewmodels.GenresViewModel;
import com.zalmerix.ui.viewmodels.SearchViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.compat.CallbackDispatcher;
import app.network.CallbackAdapter;
import databinding.FragmentSearchBinding;
import livedata.DataObserver;
import serie.MediaItem2;
import observers.FragmentObserver;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AdRepository;
import repository.AppRepository;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;

public class SearchFragment extends Fragment implements Injectable {
    public static final int DEFAULT_STATE = 0;
    /** How long the typed text must rest before it is searched. */
    public static final long SEARCH_DEBOUNCE_MS = 300;
    public FragmentSearchBinding binding;
    public TokenPrefs prefs;
    public DiscoverAdapter discoverAdapter;
    public AppRepository discoverRepository;
    public AdRepository genreRepository;
    public GenresViewModel genresViewModel;
    /**
     * May be null. SearchTextWatcher clears it when the input becomes empty.
     */
    public List<MediaItem2> results;
    public MovieListRenderer resultsAdapter;
    public UserPrefs settings;
    public SessionManager userSession;
    /** The stored settings, as the query pipeline reads the key: the same store as userSession. */
    public SessionManager settingsManager;
    public ViewModelProvider.Factory viewModelFactory;
    public SearchViewModel viewModel;
    /**
     * Holds the query subscription. It is cleared when the view is destroyed, so answers stop
     * reaching views that have gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * With no focused view there is no window token, so nothing is hidden.
     */
    public final void hideKeyboard() {
        View currentFocus = requireActivity().getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Runs from onCreateView and again from onResume when a network is present.
     */
    public final void setupResults() {
        this.binding.resultsRecycler.setAdapter(this.resultsAdapter);
        this.binding.resultsRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        this.binding.resultsRecycler.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(requireActivity(), 0)));
        this.binding.resultsRecycler.setHasFixedSize(true);
        this.binding.resultsRecycler.setItemViewCacheSize(8);
        // The observer is tied to the view lifecycle, so LiveData stops calling it once the view
        // is destroyed.
        this.viewModel.searchLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(this, 21));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = requireActivity();
        requireActivity();
        context.setTheme(R.style.AppTheme_Translucent_Dark);
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search, viewGroup, false, null);
        // Both view models are scoped to this fragment and come from the same factory.
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(SearchViewModel.class);
        this.genresViewModel = new ViewModelProvider(this, this.viewModelFactory).get(GenresViewModel.class);
        this.viewModel.loadDefaults();
        // This one renderer backs both searchRecycler and resultsRecycler. It must exist before
        // setupResults attaches it.
        this.resultsAdapter = new MovieListRenderer();
        this.discoverAdapter = new DiscoverAdapter(this.discoverRepository);
        // A value of 1 loads genres and shows only the genre grid. Any other value shows the
        // results list and its header, and genres are never loaded.
        if (this.userSession.getSettings().getSearchGenres() == 1) {
            this.genresViewModel.loadGenres();
            this.genresViewModel.genresLiveData.observe(getViewLifecycleOwner(), new DataObserver(this, 22));
            this.binding.resultsRecycler.setVisibility(View.GONE);
            this.binding.resultsHeader.setVisibility(View.GONE);
            this.binding.genresRecycler.setVisibility(View.VISIBLE);
        } else {
            this.binding.genresRecycler.setVisibility(View.GONE);
            this.binding.resultsRecycler.setVisibility(View.VISIBLE);
            this.binding.resultsHeader.setVisibility(View.VISIBLE);
        }
        AppUtils.setupToolbar((AppCompatActivity) requireActivity(), this.binding.toolbar, null);
        AppUtils.applySystemUi(getActivity());
        this.binding.searchRecycler.setAdapter(this.resultsAdapter);
        this.binding.searchRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
        this.binding.searchRecycler.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(requireActivity(), 0)));
        this.binding.searchRecycler.setHasFixedSize(true);
        this.binding.searchRecycler.setItemViewCacheSize(8);
        setupResults();
        this.binding.noResultsLayout.setVisibility(View.GONE);
        TextView textView = this.binding.searchInput;
        // SearchTextWatcher pushes each non-empty text change here.
        PublishSubject<String> querySubject = PublishSubject.create();
        textView.addTextChangedListener(new SearchTextWatcher(this, querySubject));
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Built in order: querySubject, then the debounce in milliseconds, then the filter with
        // queryFilter, then distinctUntilChanged, then the mapping through searchMapper.
        Observable<String> debounced = querySubject.debounce(SEARCH_DEBOUNCE_MS, timeUnit, scheduler);
        u0_2 queryFilter = new u0_2(26);
        Observable<String> filtered = debounced.filter(queryFilter);
        // Example: ava, then avat, then a quick delete back to ava debounces to ava again, which
        // is dropped as equal to the previous value.
        Observable<String> distinct = filtered.distinctUntilChanged();
        com.applovin.exoplayer2.i.o_2 searchMapper = new com.applovin.exoplayer2.i.o_2(this, 23);
        // switchMap drops the answer to a query once a newer query is mapped.
        Observable<Object> switched = distinct.switchMap(query -> (ObservableSource<Object>) searchMapper.apply(query));
        // onNext and onError therefore run on the main thread.
        Observable<Object> observed = switched.observeOn(AndroidSchedulers.mainThread());
        CallbackAdapter onNext = new CallbackAdapter(this, 15);
        CallbackDispatcher onError = new CallbackDispatcher(this, 16);
        // After one error the subscription ends, so later typing is not searched until the view is
        // created again.
        Disposable observer = observed.subscribe(onNext::accept, onError::accept);
        this.disposables.add(observer);
        setHasOptionsMenu(true);
        // Starting state, before any text is typed: no progress, no result list, no no-results
        // message and no clear button.
        this.binding.progressBar.setVisibility(View.GONE);
        this.binding.searchRecycler.setVisibility(View.GONE);
        this.binding.noResultsLayout.setVisibility(View.GONE);
        this.binding.clearButton.setVisibility(View.GONE);
        // Genres are laid out four per row.
        this.binding.genresRecycler.setLayoutManager(new GridLayoutManager((Context) requireActivity(), 4));
        this.binding.genresRecycler.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(requireActivity(), 0)));
        this.binding.genresRecycler.setItemAnimator(new DefaultItemAnimator());
        this.binding.genresRecycler.setAdapter(this.discoverAdapter);
        this.binding.clearButton.setOnClickListener(new com.appodeal.consent.view.e_2(this, 10));
        this.binding.contentLayout.setOnTouchListener(new com.paypal.pyplcheckout.addressbook.view.customviews.c_2(this, 2));
        return this.binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // clear rather than dispose, so the same container can accept the new subscription when
        // the view is created again.
        this.disposables.clear();
        this.binding.searchRecycler.setAdapter(null);
        this.binding.resultsRecycler.setAdapter(null);
        this.binding.bannerContainer.removeAllViews();
        this.binding.contentLayout.removeAllViews();
        // Any code that reads binding, such as SearchTextWatcher, must not run after this.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppUtils.hasNetwork(requireActivity())) {
            setupResults();
        }
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // setHasOptionsMenu(true) makes this run, and it removes every item so the screen shows no
        // menu.
        menu.clear();
    }
}
