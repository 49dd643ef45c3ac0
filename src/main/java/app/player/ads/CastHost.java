package app.player.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen that can host the cast button of the playback controls (belnolor.CastControllerView):
 * the button is set up only while castEnabled is true.
 */
public abstract class CastHost extends AppCompatActivity {

    /** True while the screen offers casting; the controls then show the cast button. */
    public boolean castEnabled;
}
