/*
 * Opens the first quality option or episode link picked from a choice dialog, then closes the
 * dialog; kind decides how owner, values and video are cast and which AppUtils opener runs. The
 * same Object fields carry different types for each kind, so the caller's kind and the switch in
 * onClick must agree, or the cast throws ClassCastException on click. Kind 0 dismisses the dialog,
 * while every other kind hides it, which keeps the Dialog object so it can be shown again.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import app.ads.SourceListRenderer;
import app.ads.SourcePickAltCallback;
import app.playback.AdsManager.AdsManagerCallback;
import app.playback.QualityPickerCallback;
import app.player.listeners.SeasonsAdapter;
import app.ui.AppUtils;

import ad.AdSlot;
import quality.QualityOption;
import model.Episode;
import serie.MediaItem2;

import java.io.Serializable;
import java.util.ArrayList;

/**Common click listener for multiple places*/
public final class ChoiceDialogClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and any other value,
     * negative ones included, takes the default branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * A path String for kind 0 and an ArrayList of QualityOption for every other kind, read back
     * through an unchecked cast.
     */
    public final Serializable values;
    public final Object video;
    public final Dialog dialog;

    public ChoiceDialogClickListener2(Object owner, Serializable values, Object video,
                                      Dialog d, int kind) {

        this.kind = kind;
        this.owner = owner;
        this.values = values;
        this.video = video;
        dialog = d;
    }

    @Override
    public void onClick(View v) {

        switch (kind) {
            case 0: {
                // Kind 0 reads context, media and settings manager from the owner and passes true
                // as the last argument to AppUtils.openEpisodeLink.
                final var adapterOwner = (EpisodeAdapterOwner) owner;
                String path = (String) values;
                final var episode = (Episode) video;

                AppUtils.openEpisodeLink(adapterOwner.context, path, adapterOwner.media,
                        adapterOwner.settingsManager, episode, true);

                this.dialog.dismiss();
                break;
            }
            case 1: {

                final var sourcePickAltCallback =
                        (SourcePickAltCallback) owner;
                final var qualityOptions =
                        (ArrayList<QualityOption>) this.values;
                final var mediaItem = (MediaItem2) this.video;
                final var holder = sourcePickAltCallback.holder;

                // Only the first quality option and the first episode of the first group are used;
                // an empty list at any level throws IndexOutOfBoundsException before the dialog is
                // hidden.
                AppUtils.openEpisodeSource(holder.outer.context, qualityOptions.get(0).url,
                        mediaItem.getGroups().get(0).getEpisodes().get(0), holder.outer.settingsManager);

                this.dialog.hide();
                break;
            }
            case 2: {

                final var episodeHolder = (SeasonsAdapter.EpisodeHolder.ReviewItemHolder) owner;
                final var qualityOptions =
                        (ArrayList<QualityOption>) this.values;
                final var episode = (Episode) this.video;

                // Context and settings manager are read two outer hops away from the holder.
                AppUtils.openEpisode(episodeHolder.outer.outer.context,
                        qualityOptions.get(0).url, episode, episodeHolder.outer.outer.settingsManager);

                this.dialog.hide();
                break;
            }
            default: {

                final var callback = (QualityPickerCallback) owner;
                final var qualityOptions =
                        (ArrayList<QualityOption>) this.values;
                // Despite the name, mediaItem is an AdSlot here, and its first episode is opened
                // with the first quality URL.
                final var mediaItem = (AdSlot) video;
                AdsManagerCallback.StreamClickHandler resultObserver = callback.dialogHost;

                AppUtils.openSerieEpisode(resultObserver.outer.outer.context,
                        qualityOptions.get(0).url, mediaItem.getEpisodes().get(0),
                        resultObserver.outer.outer.settingsManager);

                this.dialog.hide();
                break;
            }

        }

    }
}
