/*
 * Checks that ProgressSumUpdater, attached to the story bar of the review dialog, writes the
 * whole-number mean of the four rating bars into the userRating text.
 */
package app.ui.listeners;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;
import com.zalmerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReviewRatingLabelTest {

    @Test
    public void movingABarShowsTheWholeMeanOfTheFourBars() {
        Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_review, false);
        TextView userRating = dialog.findViewById(R.id.userRating);
        BubbleSeekBar story = dialog.findViewById(R.id.storySeekbar);
        BubbleSeekBar characters = dialog.findViewById(R.id.caractersSeekbar);
        BubbleSeekBar motion = dialog.findViewById(R.id.mottionsdesginSeekbar);
        BubbleSeekBar music = dialog.findViewById(R.id.musicSeekbar);
        // Only the story bar has the updater, so the other three bars are set first and story
        // last; its change reads the current values of all four.
        story.setOnProgressChangedListener(new ProgressSumUpdater(userRating, story, characters, motion, music));

        characters.setProgress(7);
        motion.setProgress(8);
        music.setProgress(6);
        story.setProgress(10);

        // (10 + 7 + 8 + 6) / 4 = 7.75, shown without its fraction.
        assertEquals("7", userRating.getText().toString());
    }
}
