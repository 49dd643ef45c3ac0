/*
 * Keeps a text label showing a whole-number rating computed from four bubble seek bars.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

import app.ui.AppUtils;

public final class BubbleSeekBarListener implements BubbleSeekBar.k_2 {
    public final TextView label;
    public final BubbleSeekBar seekBar1;
    public final BubbleSeekBar seekBar2;
    public final BubbleSeekBar seekBar3;
    public final BubbleSeekBar seekBar4;
    
    public BubbleSeekBarListener(TextView label, BubbleSeekBar seekBar1, BubbleSeekBar seekBar2, BubbleSeekBar seekBar3, BubbleSeekBar seekBar4) {
        this.label = label;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
    }
    @Override
    public void a() {
        // Reads all four bars' float progress and passes it to AppUtils.computeRating with true;
        // the int cast drops any fraction, so a rating of 7.9 is shown as 7.
        int cProgress = (int) AppUtils.computeRating(seekBar1.getProgressFloat(), seekBar2.getProgressFloat(), seekBar3.getProgressFloat(), seekBar4.getProgressFloat(), true);
        String complex = Integer.toString(cProgress);
        label.setText(complex);
    }
    /**
     * Only a() changes the label; b() and c() do nothing.
     */
    @Override
    public void b() {
    }
    @Override
    public void c() {
    }
}
