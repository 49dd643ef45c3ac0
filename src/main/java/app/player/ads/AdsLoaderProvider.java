/*
 * Supplies ExoPlayer with the IMA ads loader, creating it lazily on the owning activity and
 * reusing that instance on later calls.
 */
package app.player.ads;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;

public final class AdsLoaderProvider implements AdsLoader.Provider {
    public final BasePlayerActivity owner;

    @Override
    public AdsLoader getAdsLoader(MediaItem.AdsConfiguration adTagUri) {
        BasePlayerActivity owner = this.owner;
        // Ads are set up only when a preference check yields 0, the user has an id and the
        // session's ads status is non-zero.
        if (androidx.appcompat.app.p_2.b(owner.preferences) == 0 && owner.authManager.getUser().getId() != null && owner.sessionManager.getSettings().getAdsStatus() != 0) {
            if (owner.imaAdsLoader == null) {
                owner.imaAdsLoader = new ImaAdsLoader.Builder(owner).setAdEventListener(new AdEventHandler(owner)).build();
            }
            owner.imaAdsLoader.setPlayer(owner.exoPlayer);
        }
        // If the conditions fail, this returns the loader built by an earlier call, or null when
        // none was built.
        return owner.imaAdsLoader;
    }

    public AdsLoaderProvider(BasePlayerActivity owner) {
        this.owner = owner;
    }
}
