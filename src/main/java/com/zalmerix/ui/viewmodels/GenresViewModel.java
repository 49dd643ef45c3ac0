/*
 * Backs the genre screens with paged lists. For each genre, and for each sort order of the movie
 * and series grids, the constructor wires a content source, key flows from PagingKeys, a
 * PagingSourceFactory and a GenrePager in Scope.DEFAULT. It stores the resulting pagers in fields
 * the screens read. Order matters there: the paging configurations and the api and sessionManager
 * fields must be set before pagerOf runs, since it reads them. loadGenres fetches the genre list
 * into genresLiveData, getGenresByQuery and getGenresPaged both derive from genreQuery, and
 * onCleared clears the requests in disposables.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.applovin.exoplayer2.i.n_2;

import com.paypal.pyplcheckout.home.viewmodel.a_2;

import prefs.SessionManager;

import genre.GenreList;

import streams.DisposableHandle;

import flow.Flow;
import flow.FlowHelper;
import flow.Scope;

import disposable.CompositeDisposable;

import keys.Key;
import keys.KeyRef;
import keys.PagingKeys;

import collections.DocumentarySource;
import collections.FantasySource;
import collections.HorrorSource;
import collections.ThrillerSource;
import collections.VungleLoadCallback;

import observers.RewardAdController;
import app.observers.ValuePosterA;

import channels.ComedySource;
import channels.KidsSource;
import app.paging.MoviePageSourceFactory;
import channels.NewsSource;
import channels.SportsSource;

import consumers.ConsumerPair;

import catalog.ActionSource;
import catalog.AnimeSource;
import catalog.DramaSource;
import catalog.GenreSource;
import catalog.MovieSource;
import catalog.RomanceSource;

import rxutil.RxHelper;

import repository.AppRepository;

import schedulers.IoScheduler;

import content.ContentSource;

import paging.GenrePager;
import paging.PagingConfig;
import paging.PagingSourceFactory;
import paging.PagingSourceProvider;

public class GenresViewModel extends ViewModel {
    public final AppRepository genreRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenreList> genresLiveData = new MutableLiveData<>();
    /**
     * getGenresByQuery and getGenresPaged are both built over this value, so it is the one input
     * those two LiveData share.
     */
    public final MutableLiveData<String> genreQuery = new MutableLiveData<>();
    public final GenrePager documentaryPager;
    public final GenrePager thrillerPager;
    public final GenrePager horrorPager;
    public final GenrePager kidsPager;
    /**
     * musicPager pages through moviePageSourceFactory and scifiPager through vungleLoadCallback,
     * as the constructor wires them; every other genre pager uses the source its name matches.
     */
    public final GenrePager musicPager;
    public final GenrePager comedyPager;
    public final GenrePager newsPager;
    public final GenrePager sportsPager;
    /**
     * pagerOf uses pagingConfigWithoutPlaceholders; both configurations hold 12-item pages, a
     * first load of 12 and prefetchDistance 12, and differ only in placeholders.
     */
    public final PagingConfig.Config pagingConfigWithPlaceholders;
    public final PagingConfig.Config pagingConfigWithoutPlaceholders;
    public final GenrePager animePager;
    public final GenrePager actionPager;
    public final GenrePager dramaPager;
    public final GenrePager fantasyPager;
    public final GenrePager moviePager;
    public final GenrePager romancePager;
    public final GenrePager scifiPager;
    /**
     * The sort choices of the movie grid (GenresFragment): every genre in the catalogue's order,
     * latest added, by rating, by year and by views. The Tab lists are the same choices for the
     * series grid (GenresTabFragment).
     */
    public final GenrePager allGenresList;
    public final GenrePager latestAddedList;
    public final GenrePager byRatingList;
    public final GenrePager byYearList;
    public final GenrePager byViewsList;
    public final GenrePager allGenresTabList;
    public final GenrePager latestAddedTabList;
    public final GenrePager byRatingTabList;
    public final GenrePager byYearTabList;
    public final GenrePager byViewsTabList;
    /** The source of every pager of a genre or sort order. */
    public final ContentSource api;
    public final SessionManager sessionManager;

    /**
     * Builds every pager here, so each instance owns its own pagers and sources and constructing
     * one pays for all of them at once.
     */
    public GenresViewModel(AppRepository genreRepository, ContentSource api,SessionManager sessionManager) {
        new MutableLiveData<>();
        PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();
        builder.enablePlaceholders = true;
        builder.setPageSize(12);
        builder.initialLoadSize = 12;
        builder.prefetchDistance = 12;
        pagingConfigWithPlaceholders = builder.build();
        // Both configurations must be assigned before the pagerOf calls at the end of the
        // constructor, which read one of them; a final field read through a method before its
        // assignment gives null.
        PagingConfig.Config.Builder builder2 = new PagingConfig.Config.Builder();
        builder2.enablePlaceholders = false;
        builder2.setPageSize(12);
        builder2.initialLoadSize = 12;
        builder2.prefetchDistance = 12;
        pagingConfigWithoutPlaceholders = builder2.build();
        this.genreRepository = genreRepository;

        // The sources take the constructor's api and sessionManager parameters, since the fields
        // of the same names are set only further down.
        AnimeSource animeSource = new AnimeSource(api, sessionManager);
        MovieSource movieSource = new MovieSource(api, sessionManager);
        DramaSource dramaSource = new DramaSource(api, sessionManager);
        RomanceSource romanceSource = new RomanceSource(api, sessionManager);
        ActionSource actionSource = new ActionSource(api, sessionManager);
        new MutableLiveData<>();

        ComedySource comedySource  = new ComedySource(api, sessionManager);
        SportsSource sportsSource = new SportsSource(api, sessionManager);
        NewsSource newsSource  = new NewsSource(api, sessionManager);
        MoviePageSourceFactory moviePageSourceFactory  = new MoviePageSourceFactory(api, sessionManager);
        KidsSource kidsSource = new KidsSource(api, sessionManager);
        HorrorSource horrorSource  = new HorrorSource(api, sessionManager);
        ThrillerSource thrillerSource = new ThrillerSource(api, sessionManager);
      DocumentarySource documentarySource = new DocumentarySource(api, sessionManager);
       VungleLoadCallback vungleLoadCallback = new VungleLoadCallback(api, sessionManager);
        FantasySource fantasySource = new FantasySource(api, sessionManager);

        // mainConfig is given to the drama, movie, anime and romance pagers and listConfig to the
        // sports through action ones; the two are built apart with equal settings, so changing one
        // leaves the pagers on the other as they are.
        PagingConfig.Config.Builder builder3 = new PagingConfig.Config.Builder();
        builder3.enablePlaceholders = false;
        builder3.setPageSize(12);
        builder3.initialLoadSize = 12;
        builder3.prefetchDistance = 12;
        PagingConfig.Config mainConfig = builder3.build();
        PagingConfig.Config.Builder builder4 = new PagingConfig.Config.Builder();
        builder4.enablePlaceholders = false;
        builder4.setPageSize(12);
        builder4.initialLoadSize = 12;
        builder4.prefetchDistance = 12;
        PagingConfig.Config listConfig = builder4.build();

        // Every pager gets its own key flow and a source factory bound to that flow
        Scope scope = Scope.DEFAULT;
        // keyRef seeds the flow each pager pages with, and key seeds the separate flow passed as
        // the pager's fourth argument; toFlow is called anew for each pager rather than one flow
        // being reused.
        KeyRef keyRef = PagingKeys.keyRef;
        Flow defaultFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory defaultFactory = new PagingSourceFactory<>(defaultFlow, new PagingSourceProvider(defaultFlow, actionSource));
        Key key = PagingKeys.key;
        new GenrePager<>(scope, mainConfig, defaultFactory, FlowHelper.toFlow(key), defaultFlow);

        // Each block repeats one pattern: a flow, a factory whose provider shares that flow, and a
        // pager given the same flow last; a new genre needs its own source and such a block.
        Flow sportsFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory sportsFactory = new PagingSourceFactory<>(sportsFlow, new PagingSourceProvider(sportsFlow, sportsSource));
        sportsPager = new GenrePager<>(scope, listConfig, sportsFactory, FlowHelper.toFlow(key), sportsFlow);

        Flow newsFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory newsFactory = new PagingSourceFactory<>(newsFlow, new PagingSourceProvider(newsFlow, newsSource));
        newsPager = new GenrePager<>(scope, listConfig, newsFactory, FlowHelper.toFlow(key), newsFlow);

        Flow comedyFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory comedyFactory = new PagingSourceFactory<>(comedyFlow, new PagingSourceProvider(comedyFlow, comedySource));
        comedyPager = new GenrePager<>(scope, listConfig, comedyFactory, FlowHelper.toFlow(key), comedyFlow);

        Flow musicFlow = FlowHelper.toFlow(keyRef);
        // The music pager pages through moviePageSourceFactory.
        PagingSourceFactory musicFactory = new PagingSourceFactory<>(musicFlow, new PagingSourceProvider(musicFlow, moviePageSourceFactory));
        musicPager = new GenrePager<>(scope, listConfig, musicFactory, FlowHelper.toFlow(key), musicFlow);

        Flow kidsFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory kidsFactory = new PagingSourceFactory<>(kidsFlow, new PagingSourceProvider(kidsFlow, kidsSource));
        kidsPager = new GenrePager<>(scope, listConfig, kidsFactory, FlowHelper.toFlow(key), kidsFlow);

        Flow horrorFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory horrorFactory = new PagingSourceFactory<>(horrorFlow, new PagingSourceProvider(horrorFlow, horrorSource));
        horrorPager = new GenrePager<>(scope, listConfig, horrorFactory, FlowHelper.toFlow(key), horrorFlow);

        Flow thrillerFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory thrillerFactory = new PagingSourceFactory<>(thrillerFlow, new PagingSourceProvider(thrillerFlow, thrillerSource));
        thrillerPager = new GenrePager<>(scope, listConfig, thrillerFactory, FlowHelper.toFlow(key), thrillerFlow);

        Flow documentaryFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory documentaryFactory = new PagingSourceFactory<>(documentaryFlow, new PagingSourceProvider(documentaryFlow, documentarySource));
        documentaryPager = new GenrePager<>(scope, listConfig, documentaryFactory, FlowHelper.toFlow(key), documentaryFlow);

        Flow scifiFlow = FlowHelper.toFlow(keyRef);
        // The scifi pager pages through vungleLoadCallback.
        PagingSourceFactory scifiFactory = new PagingSourceFactory<>(scifiFlow, new PagingSourceProvider(scifiFlow, vungleLoadCallback));
        scifiPager = new GenrePager<>(scope, listConfig, scifiFactory, FlowHelper.toFlow(key), scifiFlow);

        Flow fantasyFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory fantasyFactory = new PagingSourceFactory<>(fantasyFlow, new PagingSourceProvider(fantasyFlow, fantasySource));
        fantasyPager = new GenrePager<>(scope, listConfig, fantasyFactory, FlowHelper.toFlow(key), fantasyFlow);

        Flow actionFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory actionFactory = new PagingSourceFactory<>(actionFlow, new PagingSourceProvider(actionFlow, actionSource));
        actionPager = new GenrePager<>(scope, listConfig, actionFactory, FlowHelper.toFlow(key), actionFlow);

        Flow myListFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory myListfactory = new PagingSourceFactory<>(myListFlow, new PagingSourceProvider(myListFlow, actionSource));
        new GenrePager<>(scope, listConfig, myListfactory, FlowHelper.toFlow(key), myListFlow);

        Flow dramaFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory dramaFactory = new PagingSourceFactory<>(dramaFlow, new PagingSourceProvider(dramaFlow, dramaSource));
        // From here on the pagers take mainConfig, whose settings equal listConfig's.
        dramaPager = new GenrePager<>(scope, mainConfig, dramaFactory, FlowHelper.toFlow(key), dramaFlow);

        Flow movieFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory moviefactory = new PagingSourceFactory<>(movieFlow, new PagingSourceProvider(movieFlow, movieSource));
        moviePager = new GenrePager<>(scope, mainConfig, moviefactory, FlowHelper.toFlow(key), movieFlow);

        Flow animeFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory animeFactory = new PagingSourceFactory<>(animeFlow, new PagingSourceProvider(animeFlow, animeSource));
        animePager = new GenrePager<>(scope, mainConfig, animeFactory, FlowHelper.toFlow(key), animeFlow);

        Flow romanceFlow = FlowHelper.toFlow(keyRef);
        PagingSourceFactory romanceFactory = new PagingSourceFactory<>(romanceFlow, new PagingSourceProvider(romanceFlow, romanceSource));
        romancePager = new GenrePager<>(scope, mainConfig, romanceFactory, FlowHelper.toFlow(key), romanceFlow);

        // Genre 0 stands for every genre; the sort order is the choice of the grids' spinner.
        this.api = api;
        // api and sessionManager must be set before the first pagerOf call, since pagerOf passes
        // these fields to every source; set after it, each source would get null for both.
        this.sessionManager = sessionManager;
        // Each call builds its own source, flow and factory, so none of these lists shares paging
        // objects with another; the movie and series lists differ only in kind.
        allGenresList = pagerOf(GenreSource.MOVIES, 0, null);
        latestAddedList = pagerOf(GenreSource.MOVIES, 0, "latest");
        byRatingList = pagerOf(GenreSource.MOVIES, 0, "rating");
        byYearList = pagerOf(GenreSource.MOVIES, 0, "year");
        byViewsList = pagerOf(GenreSource.MOVIES, 0, "views");
        allGenresTabList = pagerOf(GenreSource.SERIES, 0, null);
        latestAddedTabList = pagerOf(GenreSource.SERIES, 0, "latest");
        byRatingTabList = pagerOf(GenreSource.SERIES, 0, "rating");
        byYearTabList = pagerOf(GenreSource.SERIES, 0, "year");
        byViewsTabList = pagerOf(GenreSource.SERIES, 0, "views");

    }

    /**
     * Fetches the genre list from genreRepository on the io scheduler with no API key. The value
     * goes to a consumer over genresLiveData and errors to a handler bound to this view model. The
     * observer is tracked in disposables, which is what lets onCleared reach it.
     */
    public final void loadGenres() {
        DisposableHandle handle = RxHelper.bind(genreRepository.getGenres()
                .subscribeOn(IoScheduler.io));
        ValuePosterA poster = new ValuePosterA(genresLiveData, 1);
        n_2 errorHandler = new n_2(this, 21);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }


    /**
     * Passes genreQuery and a new RewardAdController bound to this view model to h1_2.c;
     * getGenresPaged makes the same call with a_2 instead, so the two differ only in that second
     * argument.
     */
    public final LiveData getGenresByQuery() {
        return h1_2.c(this.genreQuery, new RewardAdController(this));
    }


    public final LiveData getGenresPaged() {
        return h1_2.c(this.genreQuery, new a_2(this, 1));
    }

    /**
     * The paged titles of a kind (GenreSource.MOVIES, SERIES ...) of one genre (0 for every
     * genre) in a sort order (null for the catalogue's), twelve a page, built like the pagers
     * above; its pages load while it is observed.
     */
    public final GenrePager pagerOf(int kind, int genreId, String sort) {
        // The empty braces make an anonymous subclass of GenreSource; each call gets its own
        // source carrying kind, genreId and sort, e.g. kind SERIES, genre 0 and "year" for
        // byYearTabList.
        GenreSource source = new GenreSource(api, sessionManager, kind, genreId, sort) {
        };
        // One fresh flow from PagingKeys.keyRef, shared by the factory, its provider and the
        // pager, as in the constructor's blocks.
        Flow flow = FlowHelper.toFlow(PagingKeys.keyRef);
        PagingSourceFactory factory = new PagingSourceFactory<>(flow, new PagingSourceProvider(flow, source));
        // Reads pagingConfigWithoutPlaceholders, so this must not run before that field is
        // assigned; every list made here has no placeholders and twelve items a page.
        return new GenrePager<>(Scope.DEFAULT, pagingConfigWithoutPlaceholders, factory, FlowHelper.toFlow(PagingKeys.key), flow);
    }
}
