/*
 * Drives the browse tab against a local backend and reads the grid's tiles from PosterAdapter. One
 * test picks a genre on the movies page, then a sort order, waits for more rows to join the first
 * page, and follows the first tile to the movie details screen. The other turns networks on, picks
 * spinner entry 1 on the networks page, and follows a tile to the series details screen. titles
 * and waitFor turn the grid into an ordered list of titles and wait for an exact match.
 */
package browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.ui.browse.GenresFragment;
import app.ui.browse.NetworksGridFragment;
import app.ui.browse.PosterAdapter;
import backend.BackendServer;
import network.ApiUrls;
import serie.MediaItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testutil.Await;
import testutil.MainScreen;

/**
 * The browse tab of the main screen, from the app's start, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseFragmentTest {

    /**
     * A new server for each test keeps settings such as networks_enabled from carrying over.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The titles of the grid's tiles, in order. */
    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // Returns an empty list rather than failing while no adapter is set, so the caller can
        // keep polling.
        if (grid.getAdapter() == null) {
            return titles; // the adapter is set once the picked network's titles arrive
        }
        List<MediaItem2> items = ((PosterAdapter) grid.getAdapter()).items;
        // A null items list gives an empty result and a null item a null entry; otherwise the
        // title is used, or the name when the title is null.
        for (int i = 0; items != null && i < items.size(); i++) {
            MediaItem2 item = items.get(i);
            titles.add(item == null ? null : item.getTitle() != null ? item.getTitle() : item.getName());
        }
        return titles;
    }

    private static void waitFor(RecyclerView grid, String... expected) throws InterruptedException {
        // Polls until the list equals the expected one exactly and in order, then asserts it.
        Await.until(() -> titles(grid).equals(List.of(expected)));
        assertEquals(List.of(expected), titles(grid));
    }

    @Test
    public void genreAndSortFillTheGridPageByPageAndATileOpensItsDetails() throws Exception {
        BaseActivity main = MainScreen.openTab(R.id.navigation_browse).get();
        BrowseFragment browse = (BrowseFragment) main.getSupportFragmentManager().findFragmentByTag("BrowseFragment");
        GenresFragment movies = (GenresFragment) browse.adapter.fragments.get(0);
        // All five spinner entries must be loaded before a selection can be made.
        Await.until(() -> movies.binding.genresSpinner.getCount() == 5);

        // Entry 1 is Drama: five titles fill the grid, and the genre's name shows above it.
        movies.binding.genresSpinner.setSelection(1);
        waitFor(movies.binding.recyclerView, "Harbor Lights", "Iron Valley", "Quiet Fields", "The Long Table", "Second Act");
        assertEquals("Drama", movies.binding.selectedGenreText.getText().toString());

        // The sort lists cover every genre ("All genres" is the first choice).
        movies.binding.sortButton.performClick();
        // Entry 2 of the sort spinner is By rating.
        movies.binding.sortSpinner.setSelection(2);
        RecyclerView grid = movies.binding.recyclerView;
        assertEquals("By rating", movies.binding.sortTitle.getText().toString());
        // Best rated first: binding the first page's tiles loads the second.
        Await.until(() -> grid.getAdapter().getItemCount() == 14);
        assertEquals(List.of("River Mouth", "Deep Current", "Iron Valley"), titles(grid).subList(0, 3));
        assertEquals(List.of("Paper Kings", "Laugh Track"), titles(grid).subList(12, 14));

        // The first tile is River Mouth; clicking it starts MovieDetailsActivity with the item
        // under the movie extra.
        grid.getChildAt(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("River Mouth", details.<MediaItem2>getParcelableExtra("movie").getTitle());
    }

    @Test
    public void aNetworkFillsTheGridWithItsTitles() throws Exception {
        backend.setSetting("networks_enabled", "1");
        BaseActivity main = MainScreen.openTab(R.id.navigation_browse).get();
        BrowseFragment browse = (BrowseFragment) main.getSupportFragmentManager().findFragmentByTag("BrowseFragment");
        // With networks_enabled set, the tab at index 2 is labelled Networks.
        assertEquals("Networks", browse.tabLayout.getTabAt(2).getText().toString());
        browse.tabLayout.getTabAt(2).select();
        // Idling runs the tab switch, so the networks fragment exists with its views bound.
        shadowOf(Looper.getMainLooper()).idle();
        NetworksGridFragment networks = (NetworksGridFragment) browse.adapter.fragments.get(2);
        Await.until(() -> networks.binding.genresSpinner.getCount() == 2);

        // Entry 1 is Northline TV, whose nine titles fill the grid in the backend's order.
        networks.binding.genresSpinner.setSelection(1);
        waitFor(networks.binding.recyclerView, "Night Runner", "Deep Current", "Laugh Track", "Signal Lost", "Cold Summit",
                "Tin Soldiers", "River Mouth", "Blue Harbour", "Star Lantern");
        assertEquals("Northline TV", networks.binding.selectedGenreText.getText().toString());

        // Clicking child view 7 must start SerieDetailsActivity.
        networks.binding.recyclerView.getChildAt(7).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(SerieDetailsActivity.class.getName(), details.getComponent().getClassName());
    }
}
