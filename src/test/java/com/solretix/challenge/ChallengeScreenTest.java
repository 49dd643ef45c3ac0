/*
 * Robolectric tests for two helpers: a click listener that flips a details panel between shown and
 * hidden, and a list that writes its items as JSON array text.
 */
package com.solretix.challenge;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChallengeScreenTest {

    @Test
    public void detailsToggleExpandsThenCollapses() {
        // The activity's details views are replaced with bare ones so the test sets the start
        // state itself. The content starts GONE, so the first click must show it and the second
        // must hide it again.
        ChallengeActivity screen = Robolectric.buildActivity(ChallengeActivity.class).setup().get();
        screen.detailsContent = new View(screen);
        screen.detailsContent.setVisibility(View.GONE);
        screen.detailsLabel = new TextView(screen);
        DetailsToggleListener toggle = new DetailsToggleListener(screen);

        toggle.onClick(screen.detailsLabel);
        assertEquals(View.VISIBLE, screen.detailsContent.getVisibility());
        toggle.onClick(screen.detailsLabel);
        assertEquals(View.GONE, screen.detailsContent.getVisibility());
    }

    @Test
    public void jsonListWritesItsItemsInOrder() {
        JsonArrayList list = new JsonArrayList();
        // The mixed items check that a string is quoted, that null is written bare, that a number
        // is left unquoted, and that insertion order is kept.
        list.addAll(Arrays.asList("a", null, 2));
        assertEquals("[\"a\",null,2]", list.toString());
        // An empty list writes just the two brackets, here through the compact writer rather than
        // toString.
        assertEquals("[]", new JsonArrayList().toJsonCompact());
    }
}
