/*
 * Page-keyed source that turns a GenreSource's pages into list pages. The first load asks for page
 * 1. Later loads ask for the page at the given key and pass on the neighbouring key.
 */
package catalog;

import consumers.ConsumerPair;

import model.GenrePage;

import paging.InitialLoadCallback;
import paging.LoadCallback;
import paging.PageKeyedDataSource;

import serie.MediaItem2;

/**
 * Pages of a genre keyed by page number, from 1. As with the other page sources, a failed request
 * leaves its callback uncalled, so the list just stops growing.
 */
public final class GenrePageSource extends PageKeyedDataSource<Integer, MediaItem2> {
    public final GenreSource genre;

    public GenrePageSource(GenreSource genre) {
        this.genre = genre;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, InitialLoadCallback<Integer, MediaItem2> callback) {
        // Channels have a single page, so there is no key after it.
        Integer next = genre.kind == GenreSource.CHANNELS ? null : 2;
        // Any kind other than channels offers 2 as the key for the next load.
        genre.page(1).subscribe(new ConsumerPair<GenrePage>(page -> callback.onResult(page.getData(), next), error -> {
        }));
    }

    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, MediaItem2> callback) {
        int key = params.key;
        // Loads the page at the key itself and reports the key before it. Example: key 3 loads
        // page 3 and offers 2; key 1 offers null.
        genre.page(key).subscribe(new ConsumerPair<GenrePage>(page -> callback.onResult(key > 1 ? key - 1 : null, page.getData()), error -> {
        }));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, MediaItem2> callback) {
        int key = params.key;
        // Example: key 4 loads page 4 and offers 5. The code sets no last page, so the key only
        // ever grows by one.
        genre.page(key).subscribe(new ConsumerPair<GenrePage>(page -> callback.onResult(key + 1, page.getData()), error -> {
        }));
    }
}
