/*
 * Keeps the casters screen's state: the caster repository, the selectedCaster value, a paging
 * configuration of twelve-item pages with no placeholders, and a disposables set that onCleared
 * clears.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import disposable.CompositeDisposable;

import repository.AppRepository;

import paging.PagingConfig;

public class CastersViewModel extends ViewModel {
    public final AppRepository casterRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<String> selectedCaster = new MutableLiveData<>();

    public final PagingConfig.Config pagingConfig;

    public CastersViewModel(AppRepository casterRepository) {
        new MutableLiveData<>();
        new MutableLiveData<>();

        PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();

            builder.enablePlaceholders = false;
            builder.setPageSize(12);
            builder.initialLoadSize = 12;
            builder.prefetchDistance = 12;
            // pagingConfig is the only configuration kept; its first load and prefetchDistance
            // both equal the page size of 12.
            pagingConfig = builder.build();

        this.casterRepository = casterRepository;

    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Clearing after the base call reaches any request added to disposables.
        this.disposables.clear();
    }
}
