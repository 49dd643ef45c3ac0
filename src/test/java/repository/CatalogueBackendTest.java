/*
 * Each test starts a BackendServer on a free port, points ApiUrls at it and wraps the tokenless
 * API in an AppRepository. It then calls the catalogue endpoints directly.
 */
package repository;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;
import di.BackendApiProvider;
import api.BackendApi;
import module.AppModule;
import network.ApiUrls;
import retrofit2.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The catalogue calls of the repositories against the backend replacement.
 */
public class CatalogueBackendTest {

    private BackendServer backend;
    private AppRepository repository;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        repository = new AppRepository((BackendApi) new BackendApiProvider(new AppModule(), () -> null).get(), null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void moviesComeTwelveAPage() throws Exception {
        assertEquals(12, repository.api.getMoviesPage(0, 1).execute().body().getResults().size());
        // Page 1 is full at 12 and page 2 holds the remaining 2, the same split the genre pager
        // tests rely on.
        assertEquals(2, repository.api.getMoviesPage(0, 2).execute().body().getResults().size());
    }

    @Test
    public void searchFindsTheTitleHoldingTheQuery() {
        // Lower-case "harbor" finds "Harbor Lights", so the match ignores case.
        assertEquals("Harbor Lights", new AdRepository(repository.api).search("harbor").blockingFirst().getTitle());
    }

    /**
     * A search with no match answers with an HTTP error status, which blockingFirst throws as
     * HttpException.
     */
    @Test(expected = HttpException.class)
    public void searchWithoutMatchFails() {
        new AdRepository(repository.api).search("no such title").blockingFirst();
    }

    @Test
    public void castDetailComesFromTheData() {
        assertEquals("Milo Ortega", repository.apiService.getCastDetail("2", null).blockingFirst().getName());
    }
}
