/*
 * Holds the repository, session manager and a cache, plus live data named featured and upcoming.
 * cache is not a constructor argument: UpcomingViewModel_Factory sets it after construction.
 * onCleared empties the CompositeDisposable.
 */
package com.zalmerix.ui.viewmodels;

import ad.AdSlot;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cache.CacheStore;

import repository.AppRepository;

import disposable.CompositeDisposable;

import prefs.SessionManager;

import upcoming.UpcomingItems;

public class UpcomingViewModel extends ViewModel {

    public final AppRepository repository;
    public final SessionManager preferences;

    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Not final and not set by the constructor, so it stays null until the factory assigns it;
     * constructor code must not use it.
     */
    public CacheStore cache;

    public final MutableLiveData<AdSlot> featured = new MutableLiveData<>();
    public final MutableLiveData<UpcomingItems> upcoming = new MutableLiveData<>();

    public UpcomingViewModel(
            final AppRepository repository,
            final SessionManager preferences
    ) {
        this.repository = repository;
        this.preferences = preferences;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
