package com.zalmerix.ui.moviedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zalmerix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import integrity.IntegrityKeys;
import testutil.Await;
import testutil.DetailsBackend;

/**
 * The movie details screen, opened with the intent a home card sends, against the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {
    private DetailsBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = DetailsBackend.start();
        // The screen is behind the licence gate: its preference is set past its default here.
        DetailsBackend.preferences().edit().putString(IntegrityKeys.prefKey(), "verified").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MovieDetailsActivity open(String id) throws Exception {
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class,
                backend.cardIntent("api/movies/" + id)).setup().get();
        Await.untilAdvancing(() -> screen.binding.contentLayout.getVisibility() == View.VISIBLE
                && screen.binding.recyclerRelated.getChildCount() > 0);
        return screen;
    }

    @Test
    public void showsTheMovieWithItsGenresCastAndRelatedTitles() throws Exception {
        MovieDetailsActivity screen = open("5");

        assertEquals("Iron Valley", screen.binding.textTitle.getText().toString());
        assertEquals("Iron Valley: a title of the local catalogue.", screen.binding.textOverview.getText().toString());
        assertEquals("Drama", screen.binding.textGenre.getText().toString());
        assertEquals("2023", screen.binding.textRelease.getText().toString());
        assertEquals("Milo Ortega", ((TextView) screen.binding.recyclerCast.getChildAt(0).findViewById(R.id.cast_name)).getText().toString());
        // The related row: the other movies sharing a genre (action or drama) with it.
        assertEquals(9, screen.binding.recyclerRelated.getAdapter().getItemCount());
        assertEquals("Harbor Lights", ((TextView) screen.binding.recyclerRelated.getChildAt(0)
                .findViewById(R.id.related_item_title)).getText().toString());
    }

    @Test
    public void closesTheTaskWhileTheLicencePreferenceHoldsItsDefault() throws Exception {
        DetailsBackend.preferences().edit().remove(IntegrityKeys.prefKey()).commit();
        MovieDetailsActivity screen = Robolectric.buildActivity(MovieDetailsActivity.class,
                backend.cardIntent("api/movies/1")).setup().get();

        Await.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
    }
}
