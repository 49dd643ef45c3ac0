// A stand-in for play-services-cast-framework's IntroductoryOverlay, the one-time hint drawn over the
// Cast button. Nothing is drawn here (no Cast receiver can be found). No network.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

public interface IntroductoryOverlay {

    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {

        public Builder(Activity activity, MenuItem menuItem) {
        }

        public Builder(Activity activity, View view) {
        }

        public Builder setTitleText(String titleText) {
            return this;
        }

        public Builder setOverlayColor(int colorResId) {
            return this;
        }

        public Builder setSingleTime() {
            return this;
        }

        /**
         * The listener is dropped and never called, where the real overlay calls it on dismissal.
         */
        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            return this;
        }

        public IntroductoryOverlay build() {
            return new IntroductoryOverlay() {
                @Override
                public void show() {
                }

                @Override
                public void remove() {
                }
            };
        }
    }
}
