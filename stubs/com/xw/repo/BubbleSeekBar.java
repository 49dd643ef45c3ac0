// A stand-in for the BubbleSeekBar library (com.xw.repo, not served): a plain SeekBar with the
// members the app calls. No bubble is drawn.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {

    /**
     * The progress listener under its R8 name: a() on every change, b() when the finger lifts,
     * c() once the change is final.
     */
    public interface k_2 {
        void a();

        void b();

        void c();
    }

    public BubbleSeekBar(Context context) {
        super(context);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Gives the SeekBar's whole-number progress, where the library keeps a float value over its
     * own range.
     */
    public float getProgressFloat() {
        return getProgress();
    }

    /**
     * The library's listener methods carry the progress; these take none, and b() and c() both
     * fire as the finger lifts.
     */
    public void setOnProgressChangedListener(final k_2 listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.a();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.b();
                listener.c();
            }
        });
    }
}
