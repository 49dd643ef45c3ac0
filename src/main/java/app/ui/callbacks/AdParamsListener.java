/*
 * Adapts the u4.a_2 callback to a static call on q_2.a_2. It stores a context, parameters, two
 * listeners and a placement id, and forwards them to q_2.a_2.c with each map delivered to a.
 */
package app.ui.callbacks;

import android.content.Context;

import com.my.target.j_2;
import com.my.target.u4;

import java.util.Map;

public final class AdParamsListener implements u4.a_2 {
    private final com.my.target.q_2.a_2 listener;
    private final String placementId;
    private final j_2 params;

    private final Context context;
    private final com.my.target.q_2.b_2 adListener;

    public AdParamsListener(com.my.target.q_2.a_2 listener, String placementId, j_2 params,
                             Context context, com.my.target.q_2.b_2 adListener) {
        this.listener = listener;
        this.placementId = placementId;
        this.params = params;
        this.context = context;
        this.adListener = adListener;
    }

    @Override
    public final void a(Map adsData) {
        // The map is passed through unchanged as the last argument. The forwarded order (context,
        // params, listener, adListener, placementId) differs from the constructor's order.
        com.my.target.q_2.a_2.c(this.context, this.params, this.listener, this.adListener, this.placementId, adsData);
    }
}
