/*
 * Writes a combined rating into a label whenever a() is invoked. It reads the float progress of
 * the main bar and three sub bars, passes them to AppUtils.computeRating and shows the integer
 * part as text. b() and c() have no effect.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.AppUtils;

public final class ProgressSumUpdaterC implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar mainBar;
    public final BubbleSeekBar s_bar_1;
    public final BubbleSeekBar s_bar_2;
    public final BubbleSeekBar s_bar_3;

    public ProgressSumUpdaterC(TextView label, BubbleSeekBar bar, BubbleSeekBar s_bar_1, BubbleSeekBar s_bar_2, BubbleSeekBar s_bar_3) {
        this.label = label;
        this.mainBar = bar;
        this.s_bar_1 = s_bar_1;
        this.s_bar_2 = s_bar_2;
        this.s_bar_3 = s_bar_3;
    }

    @Override
    public void a() {
        float mainBarProgress = mainBar.getProgressFloat();
        float s_bar_1_progress = s_bar_1.getProgressFloat();
        float s_bar_2_progress = s_bar_2.getProgressFloat();
        float s_bar_3_progress = s_bar_3.getProgressFloat();

        // Casting to int discards the fractional part without rounding, so a computed 6.99 shows
        // as 6. The bars are passed main first, then the three sub bars, with the flag true.
        int sum = (int) AppUtils.computeRating(mainBarProgress, s_bar_1_progress, s_bar_2_progress, s_bar_3_progress, true);
        String progress = Integer.toString(sum);
        label.setText(progress);
    }

    @Override
    public void b() {
        // Do nothing.
    }

    @Override
    public void c() {
        // Do nothing.

    }
}
