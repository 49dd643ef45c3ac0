/*
 * Adapts the q_2.b_2 callback to a static call on l_2. The constructor captures seven
 * collaborators, and each call to a hands all of them, plus the video banner and error string it
 * receives, to l_2.b.
 */
package app.ui.callbacks;

import android.content.Context;

import com.my.target.p_2;
import com.my.target.y4_2;
import com.my.target.z6_2;

import java.util.ArrayList;
import java.util.List;

public final class AdLoadListener implements com.my.target.q_2.b_2 {
    private final com.my.target.l_2 ad;
    private final com.my.target.l_2.b_2 listener;
    private final y4_2 adConfig;
    /**
     * Typed as a raw List, but the constructor only accepts an ArrayList and stores the caller's
     * list directly, not a copy.
     */
    private final List adList;
    private final com.my.target.q_2 adLoader;
    private final Context context;
    private final z6_2 adSource;

    public AdLoadListener(com.my.target.l_2 ad, com.my.target.l_2.b_2 listener,
                               y4_2 adConfig, ArrayList adList,
                               com.my.target.q_2 adLoader, Context context, z6_2 adSource) {
        this.ad = ad;
        this.listener = listener;
        this.adConfig = adConfig;
        this.adList = adList;
        this.adLoader = adLoader;
        this.context = context;
        this.adSource = adSource;
    }

    @Override
    public final void a(p_2 videoBanner, String error) {
        // Captured fields go in constructor order, followed by the two callback arguments, so this
        // order must match l_2.b's parameter list.
        com.my.target.l_2.b(this.ad, this.listener, this.adConfig, this.adList, this.adLoader, this.context, this.adSource, videoBanner, error);
    }
}
