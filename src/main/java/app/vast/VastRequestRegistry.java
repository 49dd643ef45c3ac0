/*
 * Weakly tracks VAST requests and finds one by matching its a field against an id.
 */
package app.vast;

import android.text.TextUtils;

import com.explorestack.iab.vast.VastRequest;

import java.util.Map;
import java.util.WeakHashMap;

public final class VastRequestRegistry {

    /**
     * Only the keys matter here; an entry vanishes once its request is garbage collected.
     */
    public static final WeakHashMap<VastRequest, Object> requests = new WeakHashMap<>();

    public static synchronized VastRequest findRequest(String id) {
        // Null or empty ids return null without scanning; if two requests share an id, the first
        // one met in the map's unspecified iteration order wins.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        for (Map.Entry<VastRequest, Object> entry : requests.entrySet()) {
            VastRequest request = entry.getKey();
            if (request.a.equals(id)) {
                return request;
            }
        }
        return null;
    }
}
