// Stand-in for Google Mobile Ads' MediaView (play-services-ads is not served): the frame a native
// ad's main image or video goes in. Nothing is drawn here; it keeps the content it is handed.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    /** The ad's media content (NativeAd.getMediaContent()). */
    public Object mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the content, where the real view displays it.
     */
    public void setMediaContent(Object mediaContent) {
        this.mediaContent = mediaContent;
    }
}
