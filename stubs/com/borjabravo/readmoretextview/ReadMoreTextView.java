// Stand-in for com.borjabravo:readmoretextview's ReadMoreTextView (not served): a TextView that
// shows its text cut at a line end with "... Read more"; no network. Members under the names the
// app calls (n = lines to show, m = end index of the last shown line, a() = apply the cut).
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ReadMoreTextView extends AppCompatTextView {
    public int n = 2;
    public int m = -1;
    public CharSequence fullText;

    public ReadMoreTextView(Context context) {
        super(context);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a() {
        if (fullText == null) {
            fullText = getText();
        }
        String more = "... Read more";
        if (m > more.length() && m < fullText.length()) {
            setText(fullText.subSequence(0, m - more.length()) + more);
        } else {
            setText(fullText);
        }
    }
}
