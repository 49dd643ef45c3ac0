/*
 * Routes a click on a RecyclerView row to one of three actions, chosen by the type code fixed at
 * construction. Type 0 hands an Episode to an EpisodeAdapterOwner holder. Type 1 decides how a
 * latest-episode Episode2 is played or unlocked. Any other value decides whether a SeasonsAdapter
 * episode may be downloaded. Holder and data are stored as plain objects and cast inside onClick,
 * so the type code must match the classes passed in, or the cast throws ClassCastException.
 * Settings, prefs and context are read from the holder's owning adapter at click time.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdDisplayClickListener;
import app.ads.EpisodeCountDownTimer;
import app.ads.LatestEpisodesAdapter;
import app.player.listeners.SeasonsAdapter;
import app.ui.DialogHelper;
import com.zalmerix.R;
import model.Episode;
import model.Episode2;
import prefs.TokenPrefs;
import prefs.UserPrefs;

public final class ClickDispatcher implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final Object data;
    public final int position;
    public final int type;

    public ClickDispatcher(RecyclerView.ViewHolder holder, Object data, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        int position = this.position;
        Object data = this.data;
        RecyclerView.ViewHolder holder = this.holder;
        switch (type) {
            case 0:
                EpisodeAdapterOwner.EpisodeHolder _holder = (EpisodeAdapterOwner.EpisodeHolder) holder;
                Episode episode = (Episode) data;
                _holder.onEpisodeClick(episode, position);
                break;
            case 1: {
                LatestEpisodesAdapter.EpisodeViewHolder _holder2 = (LatestEpisodesAdapter.EpisodeViewHolder) holder;
                Episode2 _episode = (Episode2) data;
                // An empty link short-circuits every other check, so no unlock or premium logic
                // runs for an episode without a stream.
                boolean empty = _episode.getLink().isEmpty();
                LatestEpisodesAdapter _adapter = _holder2.owner;
                // Branches are tried top to bottom and the first match wins. Once
                // getEnableWebview() is 1, every episode with a link that misses the next branch
                // goes to the webview dialog, whatever the watch-ads setting.
                if (empty) {
                    DialogHelper.showNoStreamEpisodeDialog(_adapter.context);
                } else if (_episode.getPremium().intValue() == 1
                        && androidx.appcompat.app.p_2.b(_adapter.userPrefs) == 1) {
                    // Token prefs are updated before this playback, as in the download branches
                    // below that find p_2.b(userPrefs) equal to 1.
                    _adapter.tokenPrefs.update();
                    _holder2.playEpisode(_episode, position);
                } else if (_adapter.settingsManager.getSettings().getEnableWebview() == 1) {
                    Dialog dialog = new Dialog(_adapter.context);
                    WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.episode_webview, false));
                    LayoutParamsHelper.copyAttributes(dialog, params);
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // The timer is kept on the adapter, so a later click replaces the reference to
                    // any earlier timer; it is built with this dialog, episode and position.
                    _adapter.countDownTimer = new EpisodeCountDownTimer(_holder2, dialog, _episode, position).start();
                    dialog.show();
                    // Window attributes are applied after show(), giving the dialog a
                    // bottom-anchored window of full width and height.
                    dialog.getWindow().setAttributes(params);
                } else if (_adapter.settingsManager.getSettings().getWatchAdsToUnlock() == 1
                        && _episode.getPremium().intValue() != 1
                        && androidx.appcompat.app.p_2.b(_adapter.userPrefs) == 0) {
                    Dialog dialog = new Dialog(_adapter.context);
                    WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_subscribe, false));
                    LayoutParamsHelper.copyAttributes(dialog, params);
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    // The watch-ads button passes episode and position on to
                    // AdDisplayClickListener; the go-pro button receives the holder and dialog,
                    // and the close button only the dialog.
                    dialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new AdDisplayClickListener(_holder2, _episode, position, dialog, 0));
                    dialog.findViewById(R.id.text_view_go_pro)
                            .setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.c_2(7, _holder2, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 4));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else if (_adapter.settingsManager.getSettings().getWatchAdsToUnlock() == 0
                        && _episode.getPremium().intValue() == 0) {
                    // This branch is reached when ads-to-unlock is off and the episode is free;
                    // with that setting on, free episodes still play through the next branch if
                    // p_2.b(userPrefs) is 1.
                    _holder2.playEpisode(_episode, position);
                } else if (androidx.appcompat.app.p_2.b(_adapter.userPrefs) == 1
                        && _episode.getPremium().intValue() == 0) {
                    _holder2.playEpisode(_episode, position);
                } else {
                    // Reached by any combination the earlier branches miss. For example, with
                    // webview off, a premium episode where p_2.b(userPrefs) returns 0 fails the
                    // second, watch-ads and both free checks and ends here.
                    DialogHelper.showPremiumDialog(_adapter.context);
                }
                break;
            }
            default: {
                SeasonsAdapter.EpisodeHolder _holder3 = (SeasonsAdapter.EpisodeHolder) holder;
                Episode _episode2 = (Episode) data;
                SeasonsAdapter _owner = _holder3.owner;
                int enableDownload = _owner.configProvider.getSettings().getEnableDownload();
                Context context = _owner.context;
                // Downloads require getEnableDownload() to be 1; any other value shows the
                // download-disabled dialog without looking at the access mode.
                if (enableDownload == 1) {
                    String access = _owner.configProvider.getSettings().getDownloadAccess();
                    // Access strings are matched exactly. "Free" downloads with no user check and
                    // no token update. A value matching none of "Free", "PremuimOnly" or
                    // "WithAdsUnlock" leaves the click with no effect.
                    if ("Free".equals(access)) {
                        SeasonsAdapter.startDownload(_owner, _episode2);
                    } else {
                        boolean premiumOnly = "PremuimOnly".equals(access);
                        TokenPrefs tokenPrefs = _owner.tokenPrefs;
                        UserPrefs userPrefs = _owner.userPrefs;
                        int premium = _owner.premium;
                        // In both access modes the user check decides. If p_2.b(userPrefs) is 1
                        // and premium is 0 or 1, tokens update and the download starts. A premium
                        // value outside 0 and 1 never downloads here.
                        if (premiumOnly) {
                            if (premium == 1 && androidx.appcompat.app.p_2.b(userPrefs) == 1) {
                                tokenPrefs.update();
                                SeasonsAdapter.startDownload(_owner, _episode2);
                            } else if (premium == 0 && androidx.appcompat.app.p_2.b(userPrefs) == 1) {
                                tokenPrefs.update();
                                SeasonsAdapter.startDownload(_owner, _episode2);
                            } else {
                                DialogHelper.showPremiumDialog(context);
                            }
                        } else if ("WithAdsUnlock".equals(access)) {
                            if (premium == 1 && androidx.appcompat.app.p_2.b(userPrefs) == 1) {
                                tokenPrefs.update();
                                SeasonsAdapter.startDownload(_owner, _episode2);
                            } else if (premium == 0 && androidx.appcompat.app.p_2.b(userPrefs) == 1) {
                                tokenPrefs.update();
                                SeasonsAdapter.startDownload(_owner, _episode2);
                            } else {
                                // Instead of downloading, the episode is opened with playInPlayer,
                                // passing false.
                                _holder3.playInPlayer(position, _episode2, false);
                            }
                        }
                    }
                } else {
                    DialogHelper.showNoDownloadDialog(context, context.getString(R.string.download_disabled));
                }
                break;
            }
        }
    }
}
