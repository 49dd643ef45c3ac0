/*
 * Callback contract for a VAST activity: it reports when the ad is shown, clicked, completed and
 * dismissed, and it inherits the error callback from VastErrorListener.
 */
package app.vast;

import com.explorestack.iab.vast.VastRequest;
import com.explorestack.iab.vast.activity.VastActivity;

import vastutils.ClickInfo;

public interface VastActivityListener extends VastErrorListener {

    void onVastShown(VastActivity vastActivity, VastRequest vastRequest);

    void onVastClick(VastActivity vastActivity, VastRequest vastRequest, ClickInfo clickInfo, String errorInfo);

    void onVastComplete(VastActivity vastActivity, VastRequest vastRequest);

    void onVastDismiss(VastActivity vastActivity, VastRequest vastRequest, boolean completed);

}
