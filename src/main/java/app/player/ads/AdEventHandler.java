/*
 * Mirrors IMA ad events into two observable flags on the player view's PlayerController, which
 * other code can watch for ad state. LOADED raises playbackEnded and sets adReady from whether the
 * ad is skippable, and ALL_ADS_COMPLETED clears both. AdsLoaderProvider attaches one instance when
 * it builds the IMA loader.
 */
package app.player.ads;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import playback.PlaybackStateHolder;
import player.PlayerController;

public final class AdEventHandler implements AdEvent.AdEventListener {
    /**
     * Activity whose binding holds the player view and whose active flag gates the completion
     * reset.
     */
    public final BasePlayerActivity owner;

    @Override
    public final void onAdEvent(AdEvent event) {
        BasePlayerActivity owner = this.owner;
        owner.getClass();
        AdEvent.AdEventType type = event.getType();
        boolean skippable;
        PlayerController playerController;
        switch (type) {
            case LOADED: {
                // The controller is cast to PlayerController, so any other PlaybackStateHolder
                // implementation would throw ClassCastException here.
                PlaybackStateHolder playerController2 = owner.binding.playerView.getPlayerController();
                skippable = event.getAd().isSkippable();

                playerController = (PlayerController) playerController2;
                playerController.playbackEnded.set(Boolean.TRUE);
                // adReady is true only for a skippable ad; a non-skippable ad leaves it false
                // while playbackEnded is still set to true.
                playerController.adReady.set(skippable);
                break;
            }
            // Both flags are reset to false, but only while the screen is started. All other event
            // types are ignored.
            case ALL_ADS_COMPLETED: {
                if (owner.active) {
                    PlayerController controller = (PlayerController) owner.binding.playerView.getPlayerController();
                    androidx.databinding.ObservableField<Boolean> observable = controller.playbackEnded;
                    Boolean bool = Boolean.FALSE;
                    observable.set(bool);
                    controller.adReady.set(bool);
                    break;
                }
                break;
            }
            default:
                break;
        }
    }

    public AdEventHandler(BasePlayerActivity owner) {
        this.owner = owner;
    }
}
