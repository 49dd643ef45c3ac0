/*
 * Starts at a movie details screen for api/movies/3 and clicks its only cast row. It then builds
 * CastDetailsActivity from the intent that click recorded and checks the person's name, biography
 * and filmography count. The licence preference is marked in setUp because the first screen is a
 * movie screen.
 */
package com.zalmerix.ui.casts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalmerix.ui.moviedetails.MovieDetailsActivity;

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
 * The person screen, opened from a cast row of a movie's details.
 */
@RunWith(RobolectricTestRunner.class)
public class CastDetailsActivityTest {
    private DetailsBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = DetailsBackend.start();
        // The movie screen is behind the licence gate: its preference is set past its default here.
        DetailsBackend.preferences().edit().putString(IntegrityKeys.prefKey(), "verified").commit();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aCastRowOpensThePersonWithBiographyAndFilmography() throws Exception {
        MovieDetailsActivity movie = Robolectric.buildActivity(MovieDetailsActivity.class,
                backend.cardIntent("api/movies/3")).setup().get();
        // Movie 3 has exactly one cast row in this backend, so the row to click is child 0.
        Await.untilAdvancing(() -> movie.binding.recyclerCast.getChildCount() == 1);
        movie.binding.recyclerCast.getChildAt(0).performClick();
        // Under Robolectric the click only records the intent. The person screen is built from
        // that same intent, so it gets exactly the extras the movie screen sent.
        Intent intent = shadowOf(movie).getNextStartedActivity();

        CastDetailsActivity person = Robolectric.buildActivity(CastDetailsActivity.class, intent).setup().get();
        // The test waits until the adapter is attached and non-empty, so the count read below is
        // not taken before the data arrives.
        Await.until(() -> person.binding.filmographyList.getAdapter() != null
                && person.binding.filmographyList.getAdapter().getItemCount() > 0);

        assertEquals("June Halloway", person.binding.castName.getText().toString());
        assertEquals("June Halloway works in documentary and drama.", person.binding.castBiography.getText().toString());
        assertEquals(View.VISIBLE, person.binding.filmographyList.getVisibility());
        // The titles whose cast lists her: four movies and a series.
        assertEquals(5, person.binding.filmographyList.getAdapter().getItemCount());
    }
}
