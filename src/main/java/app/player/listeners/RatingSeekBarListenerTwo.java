/*
 * On each call of the seek bar's a() callback, the four bars' float progress values are combined
 * by AppUtils.computeRating with its flag set to true. The truncated result becomes the label
 * text. The b() and c() callbacks have no effect.
 */
package app.player.listeners;

import android.widget.TextView;

import app.ui.AppUtils;

import com.xw.repo.BubbleSeekBar;

public final class RatingSeekBarListenerTwo implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar barOne;
    public final BubbleSeekBar barTwo;
    public final BubbleSeekBar barThree;
    public final BubbleSeekBar barFour;

    public RatingSeekBarListenerTwo(TextView resultLabel, BubbleSeekBar n1, BubbleSeekBar n2,
                                    BubbleSeekBar n3, BubbleSeekBar n4) {
        this.label = resultLabel;
        this.barOne = n1;
        this.barTwo = n2;
        this.barThree = n3;
        this.barFour = n4;
    }

    @Override
    public void a() {
        double result = AppUtils.computeRating(barOne.getProgressFloat(), barTwo.getProgressFloat(),
                barThree.getProgressFloat(), barFour.getProgressFloat(), true);
        // Truncation, not rounding: a computed 9.6 is displayed as "9", and 4.1 as "4".
        label.setText(Integer.toString((int) result));
    }

    @Override public void b() {}
    @Override public void c() {}
}
