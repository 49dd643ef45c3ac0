/*
 * Loads the streaming genre list with the API key from the repository's session and keeps a paging
 * configuration of 12-item pages with placeholders off. loadGenres subscribes a consumer pair
 * built on the genres live data and adds it to the shared CompositeDisposable, which onCleared
 * empties.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import observers.ValueForwarder;

import app.compat.CallbackDispatcher;

import repository.AppRepository;

import disposable.CompositeDisposable;

import genre.GenreList;

import consumers.ConsumerPair;

import paging.PagingConfig;

import streams.DisposableHandle;

import rxutil.RxHelper;

import schedulers.IoScheduler;

public class StreamingGenresViewModel extends ViewModel{

    public final AppRepository repository;
    public final PagingConfig.Config config;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<GenreList> genres = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();

    public StreamingGenresViewModel(final AppRepository repository) {
        // Page size, prefetch distance and initial load size are all set to the same value, 12,
        // before build fixes them into config.
        final PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();
        builder.enablePlaceholders = false;
        builder.setPageSize(12);
        builder.prefetchDistance = 12;
        builder.initialLoadSize = 12;
        this.config = builder.build();

        this.repository = repository;
    }

    public final void loadGenres() {
        // The key is read from repository.session on each call, not from a separately injected
        // SessionManager as in the details view model.
        final DisposableHandle disposable = RxHelper.toHandle(repository.streaming
            .genres(repository.session.getSettings().apiKey)
            .subscribeOn(IoScheduler.IO)
        );

        final ConsumerPair observer = new ConsumerPair<>(
            new ValueForwarder(genres, 9),
            new CallbackDispatcher(this, 19)
        );
        disposable.subscribe(observer);
        // Each call adds one more subscription; all of them are disposed together in onCleared.
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }

}
