/*
 * Shows a combined rating of four BubbleSeekBars in a label. a() reads the float progress of the
 * main bar and three sub bars, combines them with AppUtils.computeRating and displays the
 * truncated integer. The b() and c() callbacks are left empty.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.AppUtils;

public final class ProgressSumUpdaterB implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar mainBar;
    public final BubbleSeekBar s_bar_1;
    public final BubbleSeekBar s_bar_2;
    public final BubbleSeekBar s_bar_3;

    public ProgressSumUpdaterB(TextView label, BubbleSeekBar bar, BubbleSeekBar s_bar_1,
                               BubbleSeekBar s_bar_2, BubbleSeekBar s_bar_3) {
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

        // The int cast truncates toward zero, so a computed 8.6 is shown as 8. The argument order
        // is main bar, s_bar_1, s_bar_2, s_bar_3, with the flag true.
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
