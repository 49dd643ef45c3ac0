/*
 * Drives the search tab through the real main screen, against a local backend server that each
 * test starts and points ApiUrls at. Each test opens the tab and waits for the list of latest
 * titles. It then types into the search field and checks the result list, the count text, and the
 * visibility of the progress, placeholder, empty and error views. Other tests follow a result to
 * the genre sheet, the server choice dialog or the playback intent. The last test swaps the Rx
 * schedulers to check that a debounced query never starts once the tab's views are gone.
 */
package app.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import download.PlaybackRequest;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import network.ApiUrls;
import serie.MediaItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import testutil.AdNetworks;
import testutil.Await;
import testutil.MainScreen;

/**
 * The search tab of the main screen, from the app's start, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /**
     * Started fresh before every test and stopped after it, so anything set with setSetting lasts
     * for one test only.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 is passed and the real address is read back through baseUrl, so the app's
        // requests reach this server.
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // Restores fill on every ad network, undoing the fillOnly call of the ad test, so the next
        // test starts with full fill.
        AdNetworks.fillAll();
        backend.stop();
    }

    /**
     * Reads the adapter's items directly; each entry uses the title, or the name when the title is
     * null.
     */
    private static List<String> results(SearchFragment search) {
        List<String> titles = new ArrayList<>();
        for (MediaItem2 item : search.resultsAdapter.items) {
            titles.add(item.getTitle() != null ? item.getTitle() : item.getName());
        }
        return titles;
    }

    @Test
    public void typingListsEveryMatchAnUnknownTextShowsTheEmptyViewAnEmptyFieldAsksNothing() throws Exception {
        // The fragment is looked up by the tag it was added under, once openTab has shown the
        // search tab.
        ActivityController<BaseActivity> screen = MainScreen.openTab(R.id.navigation_search);
        BaseActivity main = screen.get();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("SearchFragment");

        // The latest titles fill the list until a search answers.
        Await.until(() -> search.resultsAdapter.getItemCount() == 12);

        // Three titles contain "ar"; the list is compared in the order the backend returns them,
        // and the assertion repeats the polled condition.
        search.binding.searchInput.setText("ar");
        List<String> matches = List.of("Harbor Lights", "Blue Harbour", "Star Lantern");
        Await.until(() -> results(search).equals(matches));
        assertEquals(matches, results(search));
        // The count text is the search_results string, a spaced dash and the number of hits, here
        // 3.
        assertEquals(main.getString(R.string.search_results) + " - 3", search.binding.resultsCountText.getText().toString());
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        // Back from another app, the answer stays.
        screen.pause().resume();
        // Idling the main looper runs whatever the pause and resume posted, before the list is
        // compared again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(matches, results(search));

        // A text that matches nothing turns the empty view on and hides the frame that holds the
        // results.
        search.binding.searchInput.setText("zzz");
        Await.until(() -> search.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.binding.resultsFrame.getVisibility());

        // SearchTextWatcher shows the progress bar whenever it sends a query.
        search.binding.searchInput.setText("");
        // No wait is needed here: clearing the field resets at once to the placeholder and an
        // empty adapter without sending a query, so the progress bar never shows.
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, search.binding.searchPlaceholder.getVisibility());
        assertEquals(View.GONE, search.binding.emptyView.getVisibility());
        assertEquals(0, search.resultsAdapter.items.size());

        // Whitespace alone is still sent; its answer (no title matches) ends the progress bar.
        search.binding.searchInput.setText("  ");
        // The two spaces are not dropped, so a query goes out and comes back with no hits, leaving
        // the empty view rather than the placeholder.
        Await.until(() -> search.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, search.binding.emptyView.getVisibility());
    }

    @Test
    public void aGenreOfTheGenreGridOpensTheSheetOfItsTitles() throws Exception {
        // With search_genres set, the tab shows the genre grid, here with five genres.
        backend.setSetting("search_genres", "1");
        BaseActivity main = MainScreen.openTab(R.id.navigation_search).get();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        Await.until(() -> search.discoverAdapter.getItemCount() == 5);
        // Idling lets the grid lay out its rows, so findViewHolderForAdapterPosition has a holder
        // at position 2.
        shadowOf(Looper.getMainLooper()).idle();

        DiscoverAdapter.DiscoverViewHolder comedy = (DiscoverAdapter.DiscoverViewHolder) search.binding.genresRecycler.findViewHolderForAdapterPosition(2);
        assertEquals("Comedy", comedy.binding.title.getText().toString());
        // The click opens a dialog whose title is the genre and whose paged list loads that
        // genre's four titles.
        comedy.binding.container.performClick();

        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Comedy", ((TextView) sheet.findViewById(R.id.movietitle)).getText().toString());
        PagedListAdapter<Object, ?> titles = (PagedListAdapter<Object, ?>) ((RecyclerView) sheet.findViewById(R.id.rv_movies_genres)).getAdapter();
        // The paged adapter fills asynchronously, so its count is awaited before its current list
        // is read.
        Await.until(() -> titles.getItemCount() == 4);
        List<String> names = new ArrayList<>();
        titles.getCurrentList().forEach(item -> names.add(((MediaItem2) item).getTitle()));
        assertEquals(List.of("Paper Kings", "Laugh Track", "The Long Table", "Open Road"), names);
    }

    @Test
    public void aSourcePickedInTheServerDialogPlaysWithItsOwnServer() throws Exception {
        // With server_dialog_selection set, the play button opens an alert dialog that lists the
        // title's servers.
        backend.setSetting("server_dialog_selection", "1");
        BaseActivity main = MainScreen.openTab(R.id.navigation_search).get();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        Await.until(() -> search.resultsAdapter.getItemCount() == 12);
        search.binding.searchInput.setText("Night Runner");
        Await.until(() -> results(search).equals(List.of("Night Runner")));
        RecyclerView rows = search.binding.searchRecycler;
        // Rows get view holders only after measure and layout; without them,
        // findViewHolderForAdapterPosition below returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);

        ((MovieListRenderer.MovieListHolder) rows.findViewHolderForAdapterPosition(0)).binding.playButton.performClick();
        AlertDialog servers = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Position 1 of the dialog's list is the server labelled Direct; clicking it must start
        // playback with that label as the request's quality.
        assertEquals("Direct", servers.getListView().getItemAtPosition(1));
        shadowOf(servers.getListView()).performItemClick(1);

        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals("Direct", ((PlaybackRequest) play.getParcelableExtra("easyplex_media_key")).getQuality());
    }

    @Test
    public void withWatchAdsOnAndNoAppLovinAdReadyPlayStillPlaysTheTitle() throws Exception {
        // Watch-to-unlock is on with AppLovin as the rewarded network, and fillOnly(null) is set.
        // The play button must still start playback, with the backend's sample file as the URL.
        backend.setSetting("watch_ads_to_unlock", "1");
        backend.setSetting("rewarded_ad_network", RuntimeEnvironment.getApplication().getString(R.string.applovin));
        AdNetworks.fillOnly(null);
        BaseActivity main = MainScreen.openTab(R.id.navigation_search).get();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        Await.until(() -> search.resultsAdapter.getItemCount() == 12);
        search.binding.searchInput.setText("Harbor Lights");
        Await.until(() -> results(search).equals(List.of("Harbor Lights")));
        RecyclerView rows = search.binding.searchRecycler;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);

        ((MovieListRenderer.MovieListHolder) rows.findViewHolderForAdapterPosition(0)).binding.playButton.performClick();
        // Idling lets the work posted after the click run before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(backend.baseUrl() + "media/sample.mp4", ((PlaybackRequest) play.getParcelableExtra("easyplex_media_key")).getUrl());
    }

    @Test
    public void aFailedSearchShowsTheErrorView() throws Exception {
        BaseActivity main = MainScreen.openTab(R.id.navigation_search).get();
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("SearchFragment");
        Await.until(() -> search.resultsAdapter.getItemCount() == 12);
        // The latest titles load while the server is up; stopping it afterwards makes only the
        // typed query fail.
        backend.stop();

        search.binding.searchInput.setText("ar");
        Await.until(() -> search.binding.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.binding.errorView.getVisibility());
        // The failure also hides the progress bar, as an answer would.
        assertEquals(View.GONE, search.binding.progressBar.getVisibility());
    }

    @Test
    public void leavingTheTabWhileTheTypedTextRestsSearchesNothing() throws Exception {
        ActivityController<BaseActivity> screen = MainScreen.launch();
        // The typed text rests on this clock; a search takes the io scheduler when it starts.
        TestScheduler clock = new TestScheduler();
        AtomicInteger searches = new AtomicInteger();
        // Debounce timers now run on clock, so they fire only when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(computation -> clock);
        try {
            BaseActivity main = screen.get();
            main.findViewById(R.id.navigation_search).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("SearchFragment");
            search.binding.searchInput.setText("ar");
            main.findViewById(R.id.navigation_browse).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Switching to browse clears the fragment's binding while the typed text still waits
            // on clock.
            assertNull(search.binding);

            // A search started now would answer a screen without views, and crash.
            RxJavaPlugins.setIoSchedulerHandler(io -> {
                searches.incrementAndGet();
                return io;
            });
            // Advancing clock by one full debounce period fires the pending timer. The io handler
            // counts any search that would start then, and none does.
            clock.advanceTimeBy(SearchFragment.SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS);
            assertEquals(0, searches.get());
        } finally {
            // Resets both handlers even when an assertion fails, so later tests get the real
            // schedulers.
            RxJavaPlugins.reset();
        }
    }
}
