/*
 * Drives the live-TV tab of the main screen under Robolectric against a local BackendServer on a
 * free port. Before each test, the server is started and ApiUrls is pointed at it. BaseActivity is
 * then built, the live navigation item is selected, and setup waits until the first genre's
 * channels are listed and the genre picker has closed. The tests then switch genre through the
 * picker, leave the tab before its delayed loader ends, and open a channel's details screen.
 * names() reads the adapter's current list as channel names, which both the waits and the
 * assertions compare.
 */
package streaming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import integrity.IntegrityKeys;
import network.ApiUrls;
import serie.MediaItem2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testutil.Await;

/**
 * The live-TV tab of the main screen, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamingFragmentTest {
    private BackendServer backend;
    private BaseActivity main;
    private StreamingFragment fragment;

    @Before
    public void openTheLiveTab() throws Exception {
        // Port 0 takes a free port, so the URL must come from backend.baseUrl(). It is set before
        // BaseActivity is built so that the tab's requests reach this server.
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
        main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        main.navigation.setSelectedItemId(R.id.navigation_live);
        // Runs the main-thread work that the tab switch posted, so that findFragmentByTag on the
        // next line finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (StreamingFragment) main.getSupportFragmentManager().findFragmentByTag("StreamingFragment");
        // The first genre (News) is picked once the genres arrive, which closes the picker.
        Await.until(() -> names().contains("World Report") && fragment.binding.genreLabel.getVisibility() == View.GONE);
    }

    @After
    public void stopBackend() {
        // Each test starts its own server, so what one server holds (tokens, comments, reports)
        // never carries over to the next test.
        backend.stop();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        // A null current list reads as empty, so the waits see no names instead of failing before
        // the first list is submitted. The cast assumes every item is a MediaItem2.
        for (Object channel : fragment.adapter.getCurrentList() == null ? new ArrayList<>() : fragment.adapter.getCurrentList()) {
            names.add(((MediaItem2) channel).getName());
        }
        return names;
    }

    @Test
    public void theGenrePickerSwitchesTheChannelGrid() throws Exception {
        // Both channels belong to the first genre served, in the order the backend lists them.
        assertEquals(List.of("Local News 24", "World Report"), names());
        assertEquals("News", fragment.binding.selectedGenreText.getText().toString());
        assertEquals(View.GONE, fragment.binding.genreLabel.getVisibility());

        // The picked genre's chip opens the picker again, which lists the genres by name.
        fragment.binding.genreSpinner.performClick();
        Await.until(() -> fragment.binding.genreLabel.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, fragment.binding.genreLabel.getVisibility());
        // Position 1 is the second channel genre served, so position 0 holds the already picked
        // News.
        assertEquals("Sports", fragment.binding.genreLabel.getItemAtPosition(1).toString());
        fragment.binding.genreLabel.setSelection(1);
        // The wait compares the exact list, so the News channels still showing cannot satisfy it
        // before the Sports page has arrived.
        Await.until(() -> names().equals(List.of("Stadium One")));

        assertEquals(List.of("Stadium One"), names());
        assertEquals("Sports", fragment.binding.selectedGenreText.getText().toString());
        // A non-empty result must keep the empty view hidden.
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());
    }

    @Test
    public void leavingTheTabBeforeTheLoaderEndsLeavesTheNextTabShowing() throws Exception {
        // The tab is switched before the looper runs the loader's delayed end, so that end finds
        // the live tab's view already destroyed.
        main.navigation.setSelectedItemId(R.id.navigation_search);
        // The loader's end, posted 1.5 s after the live tab's view was made, finds the view gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // A null binding shows the live tab's view was torn down, and the container's tag shows
        // the search tab stayed in place after the loader ran.
        assertNull(fragment.binding);
        assertEquals("SearchFragment", main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getTag());
    }

    @Test
    public void aChannelOpensItsDetails() throws Exception {
        // The details screen sits behind the licence gate: this test sets its preference.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                .putString(IntegrityKeys.prefKey(), "licensed").commit();
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its rows;
        // without this pass findViewHolderForAdapterPosition returns null.
        fragment.binding.recyclerView.measure(1080, 1920);
        fragment.binding.recyclerView.layout(0, 0, 1080, 1920);
        StreamingListAdapter.ShowViewHolder holder = (StreamingListAdapter.ShowViewHolder)
                fragment.binding.recyclerView.findViewHolderForAdapterPosition(1);
        // Row 1 is World Report, and its cast line shows the channel's genre, because the backend
        // copies a channel's genres into its cast.
        assertEquals("News", holder.binding.castText.getText().toString());
        holder.binding.itemLayout.performClick();

        // Robolectric records a started intent without launching it, so the details activity is
        // built from that intent here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        StreamingetailsActivity details = Robolectric.buildActivity(StreamingetailsActivity.class, intent).setup().get();
        Await.until(() -> details.binding.contentLayout.getVisibility() == View.VISIBLE);

        assertEquals("World Report", details.binding.textTitle.getText().toString());
        assertEquals("World Report, a live channel.", details.binding.textOverview.getText().toString());
        assertEquals("News", details.binding.textGenre.getText().toString());
        // The title, overview, genre and view count all come from World Report's channel entry in
        // the backend data.
        assertEquals("Views: 640", details.binding.textViews.getText().toString());
        assertEquals(View.GONE, details.binding.loadingView.getVisibility());
    }
}
