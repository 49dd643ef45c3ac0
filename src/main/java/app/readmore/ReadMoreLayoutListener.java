/*
 * One-shot layout listener that waits for the text view's first layout. It then sets the view's m
 * field from the layout's line ends, based on the view's n field, and finally calls the view's a()
 * method.
 */
package app.readmore;

import android.view.ViewTreeObserver;

import com.borjabravo.readmoretextview.ReadMoreTextView;

public final class ReadMoreLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ReadMoreTextView readMoreView;

    public ReadMoreLayoutListener(final ReadMoreTextView readMoreView) {
        this.readMoreView = readMoreView;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes this run once per registration, so later layout passes do
        // not recompute m.
        readMoreView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        try {
            if (readMoreView.n == 0) {
                readMoreView.m = readMoreView.getLayout().getLineEnd(0);
            } else if (readMoreView.n > 0 && readMoreView.getLineCount() >= readMoreView.n) {
                // Example: with n of 3 and five laid-out lines, m becomes the end offset of line
                // index 2, which is the third line.
                readMoreView.m = readMoreView.getLayout().getLineEnd(readMoreView.n - 1);
            } else {
                // Reached when n is negative or when fewer than n lines exist.
                readMoreView.m = -1;
            }
        } catch (Exception e) {
            // If getLayout() fails here, for example by returning null, m keeps its old value and
            // a() still runs.
            e.printStackTrace();
        }

        readMoreView.a();
    }
}
