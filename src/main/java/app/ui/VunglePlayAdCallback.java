/*
 * A Vungle play-ad callback whose overridden events, including both onAdEnd overloads, rewards and
 * errors, all have empty bodies. Passing it to a play call therefore produces no reaction to any
 * outcome.
 */
package app.ui;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VunglePlayAdCallback implements PlayAdCallback {
    @Override
    public void creativeId(String creativeId) {
    
    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
    
    }

    @Override
    public void onAdEnd(String placementReferenceId) {
    
    }

    @Override
    public void onAdStart(String placementReferenceId) {
    
    }

    @Override
    public void onAdRewarded(String placementReferenceId) {
    
    }

    @Override
    public void onAdLeftApplication(String placementReferenceId) {
    
    }

    @Override
    public void onAdViewed(String placementReferenceId) {
    
    }

    /**
     * Errors are dropped here: nothing is logged or retried.
     */
    @Override
    public void onError(String placementReferenceId, VungleException exception) {
    
    }

    @Override
    public void onAdClick(String placementReferenceId) {
    
    }
}
