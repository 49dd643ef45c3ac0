// Stand-in for AppLovin's shaded copy of ExoPlayer's VideoFrameReleaseHelper (the AppLovin SDK is
// not served): a(helper, display) takes the new display's refresh rate, and b_2.a_2 is the
// display listener interface the holders implement. Nothing is rendered here.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {

    /** The refresh rate of the display frames are released for, 0 when unknown. */
    public float refreshRate;

    public static void a(m_2 helper, Display display) {
        // Only the refresh rate is kept here, and a null display gives 0. ExoPlayer's helper
        // derives the vsync duration and offset from the rate instead, and marks both unset when
        // there is no display.
        helper.refreshRate = display == null ? 0f : display.getRefreshRate();
    }

    public static final class b_2 {

        private b_2() {
        }

        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
