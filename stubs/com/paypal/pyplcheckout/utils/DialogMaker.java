// Stand-in for a PayPal checkout SDK internal (its dialog builder; the SDK is not served), with the
// button listeners and the click steps the merged holders call. Nothing is shown.
package com.paypal.pyplcheckout.utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

public class DialogMaker {
    public interface PositiveClickListener {
        void onPositiveClick(DialogMaker dialogMaker);
    }

    public interface NegativeClickListener {
        void onNegativeClick(DialogMaker dialogMaker);
    }

    public static void updateRadioSelection(DialogMaker dialogMaker, RadioButton first, RadioButton second, RadioButton third, int position, View clicked) {
    }

    public static void onSubtitleClick(DialogMaker dialogMaker, TextView subtitle, ProgressBar progress, View clicked) {
    }

    public static void k(DialogMaker dialogMaker, View clicked) {
    }
}
