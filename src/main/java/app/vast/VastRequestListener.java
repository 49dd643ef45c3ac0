/*
 * Callbacks for VAST request events that carry a VastAd, and for request completion.
 */
package app.vast;

import com.explorestack.iab.vast.VastRequest;

import vastmodel.VastAd;

public interface VastRequestListener {

    void onEvent(VastRequest vastRequest, VastAd vastAd);

    void onRequestFinished(VastRequest vastRequest);

}
