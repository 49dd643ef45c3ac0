package playerui;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * Base of the player screen. {@code active} is true while the screen is started; the controller
 * only touches the player and the views while it is set.
 */
public abstract class BasePlayerActivity extends AppCompatActivity {

    public boolean active;

    public ExoPlayer exoPlayer;

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        active = false;
        super.onStop();
    }
}
