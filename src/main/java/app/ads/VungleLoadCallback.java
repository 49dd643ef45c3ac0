/*
 * Plays a Vungle ad as soon as its load finishes, then opens the media item through the source
 * list holder according to type. The three-argument onAdEnd opens the item, and the one-argument
 * onAdEnd requests a fresh ad for the same settings id with VungleAdReloadCallback.
 */
package app.ads;

import com.vungle.warren.AdConfig;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import serie.MediaItem2;

public final class VungleLoadCallback implements LoadAdCallback {

    public final MediaItem2 item;

    public final String type;

    public final SourceListRenderer.SourceListHolder holder;


    public VungleLoadCallback(MediaItem2 item, SourceListRenderer.SourceListHolder holder, String type) {

        this.holder = holder;
        this.type = type;
        this.item = item;
    }

    @Override
    public void onAdLoad(String s) {

        // Plays the Vungle id from the settings rather than the loaded id s.
        Vungle.playAd(holder.outer.settingsManager.getSettings().getVungleId(), new AdConfig(), new PlayAdCallback() {

            // Only a completed ad opens the item.
            @Override
            public void onAdEnd(String s, boolean b, boolean b2) {
                if (!b) {
                    return;
                }

                String type = VungleLoadCallback.this.type;

                // streaming, anime, movie and serie each map to one holder method; a null type
                // throws NullPointerException at the switch, and any other value throws
                // IllegalStateException.
                switch (type) {
                    case "streaming":
                        holder.playStream(item);
                        break;
                    case "anime":
                        holder.playAnime(item);
                        break;
                    case "movie":
                        holder.playMovie(item);
                        break;
                    case "serie":
                        holder.playSerie(item);
                        break;
                    default:
                        throw new IllegalStateException("Unexpected value: " + VungleLoadCallback.this.type);
                }
            }

            @Override
            public void onAdStart(String id) {
            }

            @Override
            public void onAdEnd(String placementReferenceId) {

                // Preloads the next ad once the shown one ends; the result of that load is
                // ignored.
                Vungle.loadAd(
                        holder
                                .outer.settingsManager.getSettings()
                                .getVungleId(),
                        new VungleAdReloadCallback()
                );
            }

            @Override
            public void onAdClick(String id) {
            }

            @Override
            public void onAdRewarded(String id) {
            }

            @Override
            public void onAdLeftApplication(String id) {
            }

            @Override
            public void creativeId(String creativeId) {
            }

            @Override
            public void onAdViewed(String id) {
            }

            @Override
            public void onError(String placementReferenceId, VungleException exception) {
            }
        });
    }

    /**
     * A failed load plays no ad and opens nothing.
     */
    @Override
    public void onError(String placementReferenceId, VungleException exception) {
    }
}
