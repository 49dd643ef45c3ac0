/*
 * Holds the state of an anime's details screen in MutableLiveData fields that the screen observes.
 * loadEpisodes, loadDetails and fetchComments read the API key from the session settings and call
 * dataSource's api, while searchAnime goes through animeRepository without a key. Each load
 * subscribes on the io scheduler. It hands its value to a consumer built over one field and its
 * error to a handler bound to this view model. It then adds that consumer pair to disposables,
 * which onCleared clears. Episode pages go to nextEpisodes, details and search results to
 * animeDetails, and comments to commentsLiveData.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.applovin.exoplayer2.a.ActionCallback;
import com.applovin.exoplayer2.h.m0_2;

import anime.AnimeInfo;

import prefs.SessionManager;

import streams.DisposableHandle;

import disposable.CompositeDisposable;

import repository.AppRepository;
import repository.AdRepository;

import paging.PagingConfig;

import serie.MediaItem2;

import ad.AdSlot;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import logging.AppLogger;

import app.model.Notice;

import responses.ApiResponse;

import app.observers.ValuePosterC;

import consumers.ConsumerPair;

import observers.ValueForwarder;

public class AnimeViewModel extends ViewModel {
    public final AdRepository animeRepository;
    public final AppRepository dataSource;
    public final SessionManager sessionManager;
    /**
     * compositeDisposable further down is initialised from this field, so both names are one
     * object; requests added through either are cleared together in onCleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<MediaItem2> animeDetails = new MutableLiveData<>();
    public final MutableLiveData<Notice> episodeList = new MutableLiveData<>();
    public final MutableLiveData<String> statusMessage = new MutableLiveData<>();
    public final MutableLiveData<AnimeInfo> animeInfo = new MutableLiveData<>();
    public final MutableLiveData<AdSlot> previousEpisodes = new MutableLiveData<>();
    public final MutableLiveData<AdSlot> nextEpisodes = new MutableLiveData<>();
    public final PagingConfig.Config pagingConfig;
    public AnimeViewModel(AdRepository animeRepository, AppRepository dataSource,SessionManager sessionManager) {
        new MutableLiveData<>();
        new MutableLiveData<>();

        PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();
        builder.enablePlaceholders = true;
        builder.setPageSize(12);
        builder.initialLoadSize = 12;
        builder.prefetchDistance = 12;
        builder.build();

        PagingConfig.Config.Builder builder2 = new PagingConfig.Config.Builder();
        builder2.enablePlaceholders = false;
        builder2.setPageSize(4);
        builder2.initialLoadSize = 4;
        builder2.prefetchDistance = 5;
        // Only this second configuration is kept: 4 items a page, a first load of 4, no
        // placeholders, and prefetchDistance 5, one more than the page size.
        pagingConfig =  builder2.build();


        this.animeRepository = animeRepository;
        this.dataSource = dataSource;
        this.sessionManager = sessionManager;
        // repository and dataSource hold the same AppRepository, so code using either name reaches
        // the same api.
        this.repository = dataSource;
    }


    /**
     * Requests the page numbered page with the API key read at call time, so a key changed in the
     * settings is used from the next call on; the value goes to a consumer over nextEpisodes and
     * errors to the handler bound to this view model.
     */
    public final void loadEpisodes(int page) {
        String token = sessionManager.getSettings().apiKey;
        DisposableHandle handle = RxHelper.bind(dataSource.api.getEpisodes(page, token)
                .subscribeOn(IoScheduler.io));
        ValuePosterC poster = new ValuePosterC(nextEpisodes, 0);
        m0_2 errorHandler = new m0_2(this, 21);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        // Without this add, onCleared would not reach the request.
        this.disposables.add(observer);
    }

    /**
     * Unlike the other loads it sends no API key and goes through animeRepository; its value goes
     * to a consumer over animeDetails, the same field loadDetails feeds.
     */
    public final void searchAnime(String query) {
        DisposableHandle handle = RxHelper.bind(this.animeRepository.search(query)
                .subscribeOn(IoScheduler.io));
        m0_2 poster = new m0_2(animeDetails, 20);
        ActionCallback errorHandler = new ActionCallback(this, 17);
        ConsumerPair observer = new ConsumerPair<>(poster, errorHandler);
        handle.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * Logs just the throwable's message as the one argument for the pattern's %s; HomeViewModel's
     * version adds the cause as well.
     */
    public static void logError(AnimeViewModel animeViewModel, Throwable th) {
        String message = th.getMessage();
        Object[] objArr = {message};
        AppLogger.instance.error("In onError()%s", objArr);
    }


    @Override
    public final void onCleared() {
        // The base cleanup runs first, then clearing disposables reaches every request the loads
        // here still track.
        super.onCleared();
        this.disposables.clear();
    }

    /** The repository, as the comment and download calls name it: the same as dataSource. */
    public final AppRepository repository;
    /** The requests, as the details screen's callers name them. */
    public final CompositeDisposable compositeDisposable = disposables;
    /** The answer to the last comment posted on the anime. */
    public final MutableLiveData<ApiResponse> commentLiveData = new MutableLiveData<>();
    /** The id of the season picked; its episodes follow it. */
    public final MutableLiveData<String> selectedId = new MutableLiveData<>();

    /**
     * The error handler's name for logError.
     */
    public static void handleError(AnimeViewModel animeViewModel, Throwable th) {
        logError(animeViewModel, th);
    }

    /** The anime's comments, as the comments sheet shows them. */
    public final MutableLiveData<AdSlot> commentsLiveData = new MutableLiveData<>();

    /**
     * Fetches the anime (its id) on the io scheduler and posts it to animeDetails; a failure is
     * logged. The request is tracked, so onCleared stops it.
     */
    public final void loadDetails(String id) {
        DisposableHandle handle = RxHelper.bind(dataSource.api.getAnimeDetails(id, sessionManager.getSettings().apiKey)
                .subscribeOn(IoScheduler.io));
        ConsumerPair observer = new ConsumerPair<>(new ValueForwarder(animeDetails, 12), error -> logError(this, (Throwable) error));
        handle.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * Fetches the comments of the anime (its id) and posts them to commentsLiveData; a failure is
     * logged.
     */
    public final void fetchComments(String id) {
        DisposableHandle handle = RxHelper.bind(dataSource.api.getAnimeComments(id, sessionManager.getSettings().apiKey)
                .subscribeOn(IoScheduler.io));
        ConsumerPair observer = new ConsumerPair<>(new ValueForwarder(commentsLiveData, 13), error -> logError(this, (Throwable) error));
        handle.subscribe(observer);
        this.disposables.add(observer);
    }

    /**
     * Turns the number into its decimal text, so 42 becomes "42" and both overloads make the same
     * request and feed commentsLiveData.
     */
    public final void fetchComments(int id) {
        fetchComments(String.valueOf(id));
    }
}
