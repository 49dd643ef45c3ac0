/*
 * Keeps a text view showing the combined score of four BubbleSeekBar controls. The score is
 * recomputed through AppUtils.computeRating whenever the seek bar library calls a; the b and c
 * callbacks do nothing.
 */
package app.player.listeners;

import android.widget.TextView;

import app.ui.AppUtils;

import com.xw.repo.BubbleSeekBar;

public final class RatingSumTextUpdater implements BubbleSeekBar.k_2 {
   public final TextView sumText;

   public final BubbleSeekBar firstSeekBar;

   public final BubbleSeekBar secondSeekBar;

   public final BubbleSeekBar thirdSeekBar;

   public final BubbleSeekBar fourthSeekBar;

   public RatingSumTextUpdater(TextView sumText, BubbleSeekBar firstSeekBar, BubbleSeekBar secondSeekBar, BubbleSeekBar thirdSeekBar, BubbleSeekBar fourthSeekBar) {
      this.sumText = sumText;
      this.firstSeekBar = firstSeekBar;
      this.secondSeekBar = secondSeekBar;
      this.thirdSeekBar = thirdSeekBar;
      this.fourthSeekBar = fourthSeekBar;
   }

   // Shows the combined rating of the four seek bars.
   @Override
   public final void a() {
      TextView text = this.sumText;
      StringBuilder builder = new StringBuilder();
      builder.append("");
      // The int cast truncates toward zero rather than rounding, so a combined 7.8 is shown as 7;
      // the empty string added before it leaves the text unchanged.
      builder.append((int)AppUtils.computeRating(this.firstSeekBar.getProgressFloat(), this.secondSeekBar.getProgressFloat(), this.thirdSeekBar.getProgressFloat(), this.fourthSeekBar.getProgressFloat(), true));
      text.setText(builder.toString());
   }

   @Override
   public final void b() {
   }

   @Override
   public final void c() {
   }
}
