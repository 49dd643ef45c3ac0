/*
 * Each test starts a BackendServer, signs in and keeps the issued token in storedToken. The API
 * provider's supplier reads that field, so every later call carries the token. The checks then
 * follow what the backend keeps per token and user: account lookup, subscription status, sign-out,
 * comments and the watchlist.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import api.BackendApi;
import app.model.account.AuthTokens;
import backend.BackendServer;
import di.BackendApiProvider;
import module.AppModule;
import network.ApiUrls;
import retrofit2.HttpException;
import retrofit2.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The account calls against the backend replacement: the issued access token is accepted until
 * sign-out revokes it.
 */
public class SignInBackendTest {

    private BackendServer backend;
    /** The access token the API sends, as the app's stored token would be. */
    private String storedToken;
    private AuthRepository repository;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        // The lambda reads the storedToken field each time it is called, so assigning it after the
        // API is built still takes effect.
        repository = new AuthRepository((BackendApi) new BackendApiProvider(new AppModule(), () -> storedToken).get());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private Response<AuthTokens> signIn(String password) throws Exception {
        return signIn("demo@zalmerix.local", password);
    }

    private Response<AuthTokens> signIn(String email, String password) throws Exception {
        // Every sign-in passes the same name fields and "android"; only the email and password
        // vary.
        return repository.api.signIn("Demo", "User", email, password, "android").execute();
    }

    @Test
    public void issuedTokenIsAcceptedUntilSignOut() throws Exception {
        storedToken = signIn("demo-pass-1").body().getAccessToken();

        assertEquals("demo@zalmerix.local", repository.api.refresh().blockingFirst().getEmail());
        // Status 0 is reported for the demo account, while the lapsed account below gets 1.
        assertEquals(0, repository.api.isExpired().blockingFirst().getStatus());
        // Sign-out revokes the token on the backend, but storedToken keeps it, so the next call
        // sends the revoked token and gets 401.
        repository.logout().blockingFirst();
        try {
            repository.api.session().blockingFirst();
            fail("a revoked token was accepted");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }

    @Test
    public void postedCommentIsListedForItsEpisode() throws Exception {
        storedToken = signIn("demo-pass-1").body().getAccessToken();

        repository.apiService.postCommentByUserIdAndEpisodeId("Great episode", "3").blockingFirst();

        // The one posted comment is listed for episode 3 and none for episode 4, so comments are
        // kept per episode.
        assertEquals(1, repository.api.addComment(3, null).blockingFirst().getComments().size());
        assertEquals(0, repository.api.addComment(4, null).blockingFirst().getComments().size());
    }

    @Test
    public void lapsedSubscriptionReportsExpired() throws Exception {
        storedToken = signIn("lapsed@zalmerix.local", "lapsed-pass-2").body().getAccessToken();

        assertEquals(1, repository.api.isExpired().blockingFirst().getStatus());
    }

    @Test
    public void watchlistKeepsWhatTheUserAdds() throws Exception {
        storedToken = signIn("demo-pass-1").body().getAccessToken();

        repository.api.addFavorite("5").blockingFirst();
        // Status is 1 while the title is in the watchlist and 0 after its removal.
        assertEquals(1, repository.apiService.getMovieFavorite("5").blockingFirst().getStatus());
        repository.api.removeFavorite("5").blockingFirst();
        assertEquals(0, repository.apiService.getMovieFavorite("5").blockingFirst().getStatus());
    }
}
