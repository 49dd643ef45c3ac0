/*
 * Runs the main screen's home tab from the launcher intent through the splash, against a backend
 * started per test. Most tests use the backend's bundled data file. Tests needing other data
 * rewrite a parsed copy of that file and restart the server on it, and the base URL follows the
 * new port. launchMain waits until the home fragment is attached and its featured content has
 * loaded. Only then do the tests read adapters, click list items, drawer and toolbar links, and
 * inspect the dialogs, toasts and started intents that result. The shared "Preferences" store is
 * read and written to set up or check account and licence state.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.splash.SplashActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads2.PlansAdapter;
import app.model.account.Account;
import backend.BackendServer;
import integrity.IntegrityKeys;
import network.ApiUrls;
import prefs.UserPrefs;
import serie.MediaItem2;
import testutil.Await;
import testutil.HomeTab;
import testutil.MainScreen;

/**
 * The main screen's home tab from the app's start (launcher intent, splash, main screen) against
 * the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private BackendServer backend;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Tests write a stored subscription into this file and later read back the premium flag and
     * licence keys from it.
     */
    private final SharedPreferences preferences = app.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start(0);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Restarts the backend replacement on a copy of its data that the edit has changed. */
    private void restartBackendWith(java.util.function.Consumer<JsonObject> edit) throws Exception {
        // The bundled data file is parsed fresh on each call, so edits never touch the file the
        // other tests use.
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(BackendServer.DATA_FILE))).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("home", ".json");
        // The edit mutated the parsed object in place, so its serialised form already carries the
        // change.
        Files.writeString(file, data.toString());
        file.toFile().deleteOnExit();
        // The running server is stopped before the new one starts; the base URL must then be reset
        // because port 0 gives the new server a different port.
        backend.stop();
        backend = BackendServer.start(0, file);
        ApiUrls.setBaseUrl(backend.baseUrl());
    }

    /** From the launcher intent through the splash to the main screen, the home content in. */
    private BaseActivity launchMain() throws Exception {
        BaseActivity main = MainScreen.launch().get();
        // Both checks are needed: home returns null until the fragment is attached, and the
        // featured content arrives asynchronously after that.
        Await.until(() -> home(main) != null && home(main).homeViewModel.featuredContent.getValue() != null);
        return main;
    }

    private static AppConstants home(BaseActivity main) {
        // The home tab is whatever fragment sits in the container; the cast holds only while the
        // home tab is the one shown.
        return (AppConstants) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Clicks the list's item at that position, scrolled into view. */
    private static void clickItem(RecyclerView list, int position) {
        // Scrolling alone does not lay out the row; the main looper must be idled first, or
        // findViewHolderForAdapterPosition returns null and the click throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String title(Intent intent) {
        MediaItem2 item = intent.getParcelableExtra("movie");
        // Movies carry a title and series or anime carry a name, so the name is the fallback when
        // the title is null.
        return item.getTitle() != null ? item.getTitle() : item.getName();
    }

    private static TextView text(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void homeTabShowsTheBackendSections() throws Exception {
        AppConstants home = home(launchMain());

        assertEquals(View.VISIBLE, home.binding.movieCardsHeader.getVisibility());
        // The counts follow the backend's bundled data: three featured cards and twelve titles in
        // the latest row.
        assertEquals(3, home.movieCardAdapter.getItemCount());
        assertEquals("Harbor Lights", home.movieCardAdapter.items.get(0).getTitle());
        assertEquals(View.VISIBLE, home.binding.movieRowsList.getVisibility());
        assertEquals(12, home.movieRowAdapter.getItemCount());
        assertEquals("Signal Lost", home.movieRowAdapter.items.get(0).getTitle());
        assertEquals("Moon Bakery", home.episodeAdapter.episodes.get(0).getTitle());
        // Nothing watched yet: the continue-watching row stays hidden.
        assertEquals(View.GONE, home.binding.continueWatchingHeader.getVisibility());
        // The progress bar being gone confirms loading finished rather than a section being read
        // mid-load.
        assertEquals(View.GONE, home.binding.progressBar.getVisibility());
    }

    @Test
    public void aSectionWithNoItemsHidesItsHeaderAndList() throws Exception {
        // Removing the featured flag from every title empties only the card section, so the rows
        // section is expected to stay visible.
        restartBackendWith(data -> data.getAsJsonArray("titles").forEach(title -> title.getAsJsonObject().remove("featured")));

        AppConstants home = home(launchMain());

        assertEquals(View.GONE, home.binding.movieCardsHeader.getVisibility());
        assertEquals(View.GONE, home.binding.movieCardsList.getVisibility());
        assertEquals(View.VISIBLE, home.binding.movieRowsHeader.getVisibility());
    }

    @Test
    public void eachNavigationItemShowsItsTab() throws Exception {
        BaseActivity main = launchMain();
        // Items and expected fragment classes are parallel arrays; the last entry returns to the
        // home tab, so the loop ends where it began.
        int[] items = {R.id.navigation_browse, R.id.navigation_live, R.id.navigation_search, R.id.navigation_download, R.id.navigation_home};
        String[] tabs = {"browse.BrowseFragment", "streaming.StreamingFragment", "app.search.ui.SearchFragment",
                "app.download3.DownloadFragment", AppConstants.class.getName()};
        for (int i = 0; i < items.length; i++) {
            main.navigation.setSelectedItemId(items[i]);
            // Idling lets the fragment transaction commit before the container is read; without it
            // the previous tab would still be found.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs[i], main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getName());
        }
    }

    @Test
    public void cardsAndRowsOpenTheDetailsScreenOfTheirType() throws Exception {
        BaseActivity main = launchMain();
        AppConstants home = home(main);

        clickItem(home.binding.movieCardsList, 0);
        Intent movie = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), movie.getComponent().getClassName());
        assertEquals("Harbor Lights", title(movie));
        // The latest row: Frontline is a series, Moon Bakery an anime.
        clickItem(home.binding.movieRowsList, 6);
        Intent serie = shadowOf(main).getNextStartedActivity();
        assertEquals(SerieDetailsActivity.class.getName(), serie.getComponent().getClassName());
        assertEquals("Frontline", title(serie));
        // Position 4 in the latest row is the anime title, which opens the anime details screen.
        clickItem(home.binding.movieRowsList, 4);
        assertEquals(AnimeDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Episodes of the anime also open the anime details screen, carrying the series' title.
        clickItem(home.binding.episodesList, 0);
        Intent anime = shadowOf(main).getNextStartedActivity();
        assertEquals(AnimeDetailsActivity.class.getName(), anime.getComponent().getClassName());
        assertEquals("Moon Bakery", title(anime));
    }

    @Test
    public void drawerShowsAboutAndPrivacyAndSendsASuggestion() throws Exception {
        AppConstants home = home(launchMain());

        // performIdentifierAction runs the menu item as a tap would; each item opens a dialog read
        // back through the latest shown dialog.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
        assertEquals("Version 1.0", text(ShadowDialog.getLatestDialog(), R.id.app_version).getText().toString());
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals("Privacy policy.", text(ShadowDialog.getLatestDialog(), R.id.tv_content).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_suggestions, 0);
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.et_post)).setText("More westerns");
        form.findViewById(R.id.view_report).performClick();
        Await.until(() -> !form.isShowing());

        // The backend records each accepted suggestion with a "User: " prefix, and the list's
        // toString gives the bracketed form.
        assertEquals("[User: More westerns]", backend.suggestions().toString());

        // A later form waits for its own answer: an empty one (the backend refuses it) stays open.
        home.binding.navView.getMenu().performIdentifierAction(R.id.nav_suggestions, 0);
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.view_report).performClick();
        // Right after the click on the empty form, the dialog must still be showing.
        assertTrue(second.isShowing());
        ((TextView) second.findViewById(R.id.et_post)).setText("Silent films");
        second.findViewById(R.id.view_report).performClick();
        Await.until(() -> !second.isShowing());
        assertEquals("[User: More westerns, User: Silent films]", backend.suggestions().toString());
    }

    @Test
    public void categoryDialogsListTheirTitles() throws Exception {
        AppConstants home = home(launchMain());
        // Expected first titles line up with the three category buttons by index.
        String[] firsts = {"Quiet Fields", "River Mouth", "Harbor Lights"};
        View[] buttons = {home.binding.popularButton, home.binding.trendingButton, home.binding.recommendedButton};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
            String first = firsts[i];
            // The dialogs share one adapter: wait for this category's list, not the previous one.
            Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0
                    && first.equals(((MediaItem2) home.pagedAdapter.getCurrentList().get(0)).getTitle()));
            assertEquals(firsts[i], ((MediaItem2) home.pagedAdapter.getCurrentList().get(0)).getTitle());
        }
        // After the last category the shared adapter holds that category's list, which has three
        // titles.
        assertEquals(3, home.pagedAdapter.getItemCount());

        home.binding.liveButton.performClick();
        Dialog live = ShadowDialog.getLatestDialog();
        RecyclerView channels = live.findViewById(R.id.rv_movies_genres);
        Await.until(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() > 0);
        assertEquals("Live TV", text(live, R.id.movietitle).getText().toString());
        // The live dialog reuses the genre grid layout and is titled by its movietitle view; the
        // backend data lists four channels.
        assertEquals(4, channels.getAdapter().getItemCount());
    }

    @Test
    public void toolbarAndDrawerLinksOpenTheirPages() throws Exception {
        restartBackendWith(data -> {
            // Both link settings are added to the copy, while the menu URL is left unset so the
            // website icon falls back.
            data.getAsJsonObject("settings").addProperty("main_url", "https://example.org/main");
            data.getAsJsonObject("settings").addProperty("extra_url", "https://example.org/extra");
        });
        BaseActivity main = launchMain();
        AppConstants home = home(main);

        home.binding.toolbarLayout.logoImageTop.performClick();
        assertEquals("https://example.org/main", shadowOf(main).getNextStartedActivity().getDataString());
        home.binding.navView.getHeaderView(0).findViewById(R.id.drawer_logo).performClick();
        assertEquals("https://example.org/extra", shadowOf(main).getNextStartedActivity().getDataString());
        // No menu URL in the settings: the app's own page.
        home.binding.toolbarLayout.websiteIcon.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The fallback page is the app's own string resource, opened as a view intent.
        assertEquals(app.getString(R.string.yobex), page.getDataString());
    }

    @Test
    public void endedSubscriptionFromTheBackendClearsPremiumAndRestartsAtSplash() throws Exception {
        // Signing in as the second account replaces the default session before the home tab
        // starts.
        HomeTab.signIn("lapsed@zalmerix.local", "lapsed-pass-2");
        // The account as stored while it was premium; its end date has passed.
        Account stored = new Account();
        // The stored account is premium, not manually premium, with an end date already past.
        stored.setPremium(1);
        stored.setManualPremium(0);
        stored.setId(2);
        stored.setExpiredIn("2020-01-01");
        new UserPrefs(preferences).saveSubscription(stored);

        BaseActivity main = launchMain();
        // The main screen finishes itself once the backend reports the subscription over; the
        // assertions wait for that.
        Await.until(main::isFinishing);

        assertEquals("You Subscription has ended !", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The stored account's premium flag is reset to 0 after the check.
        assertEquals(Integer.valueOf(0), new UserPrefs(preferences).getAccount().getPremium());
    }

    @Test
    public void plansDialogListsTheBackendPlansForAFreeUser() throws Exception {
        AppConstants home = home(launchMain());

        home.binding.navView.getHeaderView(0).findViewById(R.id.drawer_plans).performClick();
        // The plans dialog appears only after the plans are fetched, so it is awaited before the
        // list is read.
        Await.until(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_plans);

        assertEquals(2, plans.getAdapter().getItemCount());
        // The first of the two plans from the backend data is the monthly one.
        assertEquals("Monthly", ((PlansAdapter) plans.getAdapter()).plans.get(0).getName());
    }

    @Test
    public void refusedLicenceCheckLeavesTheGateClosed() throws Exception {
        AppConstants home = home(launchMain());
        // Disposal marks the licence check as finished, refused in this data, after which neither
        // licence key may have been written.
        Await.until(() -> home.licenceCheck.isDisposed());

        assertFalse(preferences.contains(IntegrityKeys.prefKey()));
        assertFalse(preferences.contains("brx"));
    }
}
