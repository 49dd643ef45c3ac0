/*
 * Each test starts a local BackendServer on a free port, points ApiUrls at it and builds the API
 * and a SessionManager for it. pagedList wires a source into a GenrePager, observes it and idles
 * the main looper to obtain the first list. Responses arrive on OkHttp threads, so tests poll with
 * awaitSize rather than assert at once. The failure case points at a server that is already
 * stopped and watches the request itself through a proxy.
 */
package paging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.paging.PagedList;

import api.BackendApi;
import app.paging.MoviePageSourceFactory;
import backend.BackendServer;
import catalog.ActionSource;
import catalog.MovieSource;
import content.ContentSource;
import di.BackendApiProvider;
import flow.Flow;
import io.reactivex.rxjava3.core.Observable;
import flow.FlowHelper;
import flow.Scope;
import keys.PagingKeys;
import module.AppModule;
import network.ApiUrls;
import prefs.SessionManager;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;
import serie.MediaItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Await;

/**
 * The sources GenresViewModel pages, joined as it joins them (source provider, factory, pager),
 * against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class GenrePagerTest {

    private BackendServer backend;
    private BackendApi api;
    private SessionManager session;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl reports the one chosen.
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        // The supplier gives the access token sent with requests; returning null means none is
        // sent.
        api = (BackendApi) new BackendApiProvider(new AppModule(), () -> null).get();
        session = new SessionManager(RuntimeEnvironment.getApplication()
                .getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The pager's list, as GenresViewModel's pagers make it; loads start on the calling thread. */
    private PagedList<MediaItem2> pagedList(DataSource.Factory<Integer, MediaItem2> source) {
        // Initial load and prefetch both equal the page size of 12. The first load brings 12
        // items, and loadAround(11), the last index, falls within the prefetch distance, so the
        // next page is requested.
        PagingConfig.Config.Builder builder = new PagingConfig.Config.Builder();
        builder.enablePlaceholders = false;
        builder.setPageSize(12);
        builder.initialLoadSize = 12;
        builder.prefetchDistance = 12;
        // Runnable::run executes every task on the calling thread.
        Flow flow = FlowHelper.toFlow(Runnable::run);
        GenrePager<Integer, MediaItem2> pager = new GenrePager<>(Scope.DEFAULT, builder.build(),
                new PagingSourceFactory<>(flow, new PagingSourceProvider<>(flow, source)),
                FlowHelper.toFlow(PagingKeys.key), flow);
        // The observer makes the pager active so it builds its list, and idling then runs the work
        // posted to the main looper.
        pager.observeForever(list -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return pager.getValue();
    }

    /** Requests answer on OkHttp's threads and results reach the list on the main looper. */
    private static void awaitSize(PagedList<MediaItem2> list, int size) throws InterruptedException {
        Await.until(() -> list.size() >= size);
    }

    @Test
    public void genrePagesLoadTheFirstPageThenTheNextWhenTheEndIsNear() throws Exception {
        PagedList<MediaItem2> movies = pagedList(new MovieSource(api, session));
        awaitSize(movies, 12);
        assertEquals(12, movies.size());

        movies.loadAround(11);
        // The backend's second page holds 2 titles, so the list grows from 12 to 14 and the last
        // item, at index 13, has id 14.
        awaitSize(movies, 14);

        assertEquals(14, movies.size());
        assertEquals("14", String.valueOf(movies.get(13).getId()));
    }

    @Test
    public void moviePagesLoadTheFirstPageThenTheNext() throws Exception {
        PagedList<MediaItem2> movies = pagedList(new MoviePageSourceFactory(api, session));
        awaitSize(movies, 12);
        assertEquals(12, movies.size());

        movies.loadAround(11);
        awaitSize(movies, 14);

        assertEquals(14, movies.size());
        // Index 0 still has id 1, so the next page was appended rather than replacing the first.
        assertEquals("1", String.valueOf(movies.get(0).getId()));
    }

    @Test
    public void aFailedRequestLeavesTheListEmpty() throws Exception {
        // Starting then stopping the server leaves a base URL whose port no longer answers, so
        // every request fails.
        BackendServer down = BackendServer.start(0);
        ApiUrls.setBaseUrl(down.baseUrl());
        down.stop();
        BackendApi unreachable = (BackendApi) new BackendApiProvider(new AppModule(), () -> null).get();
        // Waits for the request's failure itself: the list has no signal for it.
        AtomicBoolean failed = new AtomicBoolean();
        // The proxy forwards each call to the real API and, when the call returns an Observable,
        // sets failed on that stream's error.
        ContentSource watched = (ContentSource) Proxy.newProxyInstance(ContentSource.class.getClassLoader(),
                new Class<?>[] {ContentSource.class}, (proxy, method, args) -> {
                    Object result = method.invoke(unreachable, args);
                    return result instanceof Observable ? ((Observable<?>) result).doOnError(e -> failed.set(true)) : result;
                });

        PagedList<MediaItem2> movies = pagedList(new ActionSource(watched, session));
        Await.until(failed::get);
        // Lets any result posted after the failure reach the list before its size is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, movies.size());
    }
}
