/*
 * Load callback that reports a loaded VAST request; errors arrive through VastErrorListener.
 */
package app.vast;

import com.explorestack.iab.vast.VastRequest;

public interface VastLoadListener extends VastErrorListener {

    void onVastLoaded(VastRequest request);

}
