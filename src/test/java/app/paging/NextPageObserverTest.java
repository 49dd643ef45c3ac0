/*
 * Checks which key NextPageObserver reports to its callback for a loaded page. For page 3 it
 * reports 2, and for page 1 it reports null because no page precedes it. An empty successful
 * response with a null call is enough to drive it.
 */
package app.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import model.MoviePageResponse;
import paging.LoadCallback;
import paging.PageKeyedDataSource;
import retrofit2.Response;
import serie.MediaItem2;

import org.junit.Test;

public class NextPageObserverTest {

    /**
     * Starting at -1 rather than null means that if the callback is never called, assertNull fails
     * instead of passing.
     */
    private Integer reportedKey = -1;

    private Integer keyBefore(int page) {
        LoadCallback<Integer, MediaItem2> callback = new LoadCallback<Integer, MediaItem2>() {
            @Override
            public void onResult(Integer adjacentPageKey, List<MediaItem2> data) {
                reportedKey = adjacentPageKey;
            }
        };
        // Only the page number in LoadParams matters here; 20 is the load size.
        new NextPageObserver(callback, new PageKeyedDataSource.LoadParams<>(page, 20))
                .onResponse(null, Response.success(new MoviePageResponse()));
        return reportedKey;
    }

    @Test
    public void thePageBeforeIsOneLessAndPageOneHasNone() {
        assertEquals(Integer.valueOf(2), keyBefore(3));
        assertNull(keyBefore(1));
    }
}
