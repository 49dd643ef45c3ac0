/*
 * Turns the category value into paged movie lists. getMovies maps each category to a fresh
 * LiveData of PagedList backed by a CategoryMovieSource factory, which uses the repository's api.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.home.CategoryMovieSource;

import repository.AppRepository;

import serie.MediaItem2;

/**
 * The home screen's movie lists by category: setting category picks the list, and getMovies
 * follows it with that category's paged movies (twelve a page, no placeholders).
 */
public class MoviesViewModel extends ViewModel {
    public final AppRepository repository;
    public final MutableLiveData<String> category = new MutableLiveData<>();
    /**
     * Pages of 12 with a first load of 12. The next page is requested once scrolling comes within
     * 12 items of the end of what is loaded.
     */
    public final PagedList.Config config = new PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(12)
            .setInitialLoadSizeHint(12)
            .setPrefetchDistance(12)
            .build();

    public MoviesViewModel(AppRepository repository) {
        this.repository = repository;
    }

    public LiveData<PagedList<MediaItem2>> getMovies() {
        // Emits nothing until category has a value. Each new category drops the previous paged
        // list for a new one. Every getMovies call builds its own separate mapping.
        return Transformations.switchMap(category,
                value -> new LivePagedListBuilder<>(new CategoryMovieSource.Factory(repository.api, value), config).build());
    }
}
