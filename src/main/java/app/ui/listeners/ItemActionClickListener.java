/*
 * Routes a tap on a RecyclerView item to one of three actions chosen by kind, with the holder and
 * data stored untyped and cast per branch. Kind 0 forwards the episode and position to the episode
 * holder. Kind 1 decides, from the episode's sources, the player controller value, a settings flag
 * and the watch-to-unlock setting, whether to play at once, offer an ad-unlock dialog, or show the
 * premium dialog. Any other kind starts a gallery image picker for the tapped profile.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.users.ProfileAdapter;
import com.zalmerix.ui.users.UserProfiles;

import app.ads.WatchAdsClickListener;
import app.callbacks.ActionConsumer;
import app.model.account.Profile;
import model.Episode;
import model.EpisodeSource;
import app.player.ads2.EpisodeAdapter2;
import app.player.ads2.SettingsDialogClickListener;
import app.ui.DialogHelper;
import java.util.List;
import player.PlayerController;
import prefs.SessionManager;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder viewHolder;
    public final Object data;
    /**
     * Adapter position of the tapped item, passed on to the episode handlers unchanged.
     */
    public final int position;

    public ItemActionClickListener(RecyclerView.ViewHolder holder, Object data, int position, int kind) {
        this.kind = kind;
        this.viewHolder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EpisodeAdapterOwner.EpisodeHolder episodeHolder = (EpisodeAdapterOwner.EpisodeHolder) this.viewHolder;
                Episode episode = (Episode) this.data;
                int index = this.position;
                episodeHolder.onEpisodeClick(episode, index);
                return;
            }

            case 1: {
                EpisodeAdapter2.EpisodeViewHolder holder = (EpisodeAdapter2.EpisodeViewHolder) this.viewHolder;
                Episode episode = (Episode) this.data;
                int position = this.position;

                int classInit = EpisodeAdapter2.EpisodeViewHolder.VIEW_TYPE;
                holder.getClass();
                List<EpisodeSource> hosts = episode.getSources();
                // An episode without sources gets the no-stream dialog, and none of the checks
                // that follow are run.
                if (hosts.isEmpty()) {
                    DialogHelper.showNoStreamEpisodeDialog(holder.adapter.context);
                    return;
                }

                // The adapter context is cast to EasyPlexMainPlayer, so kind 1 only works when the
                // adapter lives in that activity.
                Context context = holder.adapter.context;
                // When the controller reports 1 and the prefs check returns 1, the episode
                // listener (the adapter's player host) hides its banner before playback starts.
                if (((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getResumePosition().intValue() == 1
                        && androidx.appcompat.app.p_2.b(holder.adapter.settingsProvider) == 1) {
                    ((EasyPlexMainPlayer) holder.adapter.playerHost).hidePlayerBanner();
                    holder.playEpisode(episode, position, context);
                    return;
                }

                // The watch-to-unlock setting read from this session manager drives the next three
                // checks.
                SessionManager session = holder.adapter.adConfig;
                if (session.getSettings().getWatchToUnlock() == 1
                    && ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getResumePosition().intValue() != 1
                        && androidx.appcompat.app.p_2.b(holder.adapter.settingsProvider) == 0) {
                    // Offer to unlock the episode by watching an ad or going pro.
                    Context savedContext = holder.adapter.context;
                    // The dialog window is sized to wrap its content, and it has three tap
                    // targets: watch ads, go pro and close.
                    Dialog dialog = androidx.activity.h_2.a(savedContext, 1, R.layout.watch_to_unlock, false);
                    WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, dialog.getWindow());
                    DialogLayoutHelper.copyWindowAttributes(dialog, params);
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    View watchAdsView = dialog.findViewById(R.id.view_watch_ads_to_play);
                    // The ad listener receives the holder, episode, position and dialog, so it has
                    // what it needs to start this same episode.
                    watchAdsView.setOnClickListener(new WatchAdsClickListener(holder, savedContext, episode, position, dialog));
                    View goProTextView = dialog.findViewById(R.id.text_view_go_pro);
                    goProTextView.setOnClickListener(new SettingsDialogClickListener(savedContext, dialog, 0));
                    View closeButton = dialog.findViewById(R.id.bt_close);
                    ItemFlingTouchListener.showWithCloseButton(dialog, 12, closeButton, params);
                    return;
                }

                // Example: with watch-to-unlock 0 and controller value 0, the episode plays here,
                // whatever the settings flag is.
                if (session.getSettings().getWatchToUnlock() == 0 && ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getResumePosition().intValue() == 0) {
                    holder.playEpisode(episode, position, context);
                    return;
                }

                // Example: watch-to-unlock 1, controller value 0, flag 1 fails the checks above
                // and plays here; watch-to-unlock 1, controller value 1, flag 0 falls to the
                // premium dialog.
                if (androidx.appcompat.app.p_2.b(holder.adapter.settingsProvider) == 1 && ((PlayerController) ((EasyPlexMainPlayer) context).getPlayerController()).getResumePosition().intValue() == 0) {
                    holder.playEpisode(episode, position, context);
                } else {
                    DialogHelper.showPremiumDialog(context);
                }
                return;
            }

            default: {
                ProfileAdapter.ProfileViewHolder profileHolder = (ProfileAdapter.ProfileViewHolder) this.viewHolder;
                Profile profile = (Profile) this.data;

                ProfileAdapter.ProfileListener listener = profileHolder.outer.profileListener;
                // Without a registered profile listener the tap does nothing.
                if (listener != null) {
                    ActionConsumer consumer = (ActionConsumer) listener;
                    // The listener is cast to ActionConsumer and its target to UserProfiles, so
                    // the profile list must be hosted by that screen.
                    UserProfiles profiles = (UserProfiles) consumer.target;

                    int classInit = UserProfiles.CLASS_INIT;
                    profiles.getClass();
                    // The profile id is stored on the screen as a string before the picker is
                    // launched.
                    profiles.selectedProfileId = String.valueOf(profile.getId());

                    // The picker is limited to PNG and JPEG gallery images with cropping on, both
                    // crop values 1.0, and a maximum size of 1080 by 1920.
                    picker.PickerBuilder builder = new picker.PickerBuilder(profiles);
                    builder.crop = true;
                    builder.imageSource = pickersource.ImageSource.GALLERY;
                    builder.mimeTypes = new String[]{"image/png", "image/jpg", "image/jpeg"};
                    builder.maxWidth = 1080;
                    builder.maxHeight = 1920;
                    builder.cropX = 1.0f;
                    builder.cropY = 1.0f;
                    builder.crop = true;
                    builder.start();
                }
                return;
            }
        }
    }
}
