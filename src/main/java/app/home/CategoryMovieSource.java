/*
 * Feeds a paged list with one category's movies, page by page, blocking on each backend call. The
 * factory builds a new source for each list, and every load goes through fetch, which turns any
 * failure into an empty page. The keys are page numbers, and an empty page gives no next key, so
 * loading stops there.
 */
package app.home;

import org.jetbrains.annotations.NotNull;
import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import api.BackendApi;

import logging.AppLogger;

import model.MoviePageResponse;

import retrofit2.Response;

import serie.MediaItem2;

/**
 * The movies of one home category ("popularmovies", "trending", "choosed" for the recommended
 * ones), a page at a time from page 1. The paging library calls it on its fetch thread, so each
 * page is asked for synchronously; a failed or empty page ends the list.
 */
public final class CategoryMovieSource extends PageKeyedDataSource<Integer, MediaItem2> {
    public final BackendApi api;
    public final String category;

    public CategoryMovieSource(BackendApi api, String category) {
        this.api = api;
        this.category = category;
    }

    @Override
    public void loadInitial(@NotNull LoadInitialParams<Integer> params, @NotNull LoadInitialCallback<Integer, MediaItem2> callback) {
        // Page 1 is loaded with no previous key, so loadBefore is never reached from the start;
        // the next key is 2 only when page 1 had items.
        List<MediaItem2> page = fetch(1);
        callback.onResult(page, null, page.isEmpty() ? null : 2);
    }

    @Override
    public void loadBefore(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Integer, MediaItem2> callback) {
        List<MediaItem2> page = fetch(params.key);
        // Key 1 gives a null previous key, so nothing loads before page 1; key 3 loads page 3 and
        // points back to 2.
        callback.onResult(page, params.key > 1 ? params.key - 1 : null);
    }

    @Override
    public void loadAfter(@NotNull LoadParams<Integer> params, @NotNull LoadCallback<Integer, MediaItem2> callback) {
        List<MediaItem2> page = fetch(params.key);
        // A page 5 with items gives key 6; an empty page 5 gives null and ends the list.
        callback.onResult(page, page.isEmpty() ? null : params.key + 1);
    }

    private List<MediaItem2> fetch(int page) {
        try {
            Response<MoviePageResponse> response = api.getMoviesByCategory(category, page).execute();
            // A non-2xx status, a missing body or missing results all fall through to the empty
            // list below, the same as a network failure.
            if (response.isSuccessful() && response.body() != null && response.body().getResults() != null) {
                return response.body().getResults();
            }
        } catch (IOException e) {
            AppLogger.logger.error("In onError()%s", e.getMessage());
        }
        return Collections.emptyList();
    }

    /**
     * A fresh source for the category each time the list is built or invalidated.
     */
    public static final class Factory extends DataSource.Factory<Integer, MediaItem2> {
        public final BackendApi api;
        public final String category;

        public Factory(BackendApi api, String category) {
            this.api = api;
            this.category = category;
        }

        @NotNull
        @Override
        public DataSource<Integer, MediaItem2> create() {
            return new CategoryMovieSource(api, category);
        }
    }
}
