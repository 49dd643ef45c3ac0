/*
 * Routes a click to one of seventeen behaviours chosen by kind. Each behaviour reads an untyped
 * target and payload whose real types depend on that kind. Most branches open a detail or settings
 * screen, passing the clicked media item or cast member as an Intent extra. Others check playback
 * access with reactive streams subscribed on the IO scheduler, start streaming after a Wi-Fi
 * preference check, or build and show dialogs. Casts happen at click time, so a wrong type for a
 * kind shows up as a ClassCastException then. Kinds outside 0 to 15 fall to the default, which
 * builds the remove-from-history dialog.
 */
package app.ui.callbacks;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogShowHelper;
import app.ui.listeners.EpisodeAdapter;
import app.ui.listeners.CastQueueUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Gravity;

import androidx.lifecycle.p_2;

import app.ads.AnimeListAdapter;
import app.ads.DownloadActions;
import app.ads.SerieListAdapter;

import com.my.target.g3_2;
import com.my.target.r3_2;
import com.paypal.pyplcheckout.home.view.customviews.PayPalPoliciesAndRightsLinkView;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.casts.CastDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.EpisodeDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import app.ui.adapters.CastAdapter;

import app.player.ads2.MovieListAdapter;
import app.player.ads2.MovieListAdapter2;
import app.player.ads2.PlaybackAccessObserver;
import app.player.ads2.WatchToUnlockSubscriber;

import app.ads2.ActionClickListener;

import app.playback.AdsManager;

import app.model.account.Account;

import credits.CastDetails;
import cast.CastMember;

import serie.CastMediaRequest;
import serie.MediaItem2;

import streaming.DetailedShowAdapter;

import schedulers.IoScheduler;
import mainthread.MainScheduler;

import rxutil.RxHelper;

import app.ui.AppUtils;
import util.NetworkUtils;
import app.ui.DialogHelper;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 to 15 are explicit cases, and every other value takes the default.
     */
    private final int kind;
    private final Object target;
    /**
     * Second object for the branch, usually the clicked item or a dialog to dismiss.
     */
    private final Object payload;

    public DialogClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                r3_2.b((r3_2) target, (g3_2) payload, view);
                return;
            case 1:
                PayPalPoliciesAndRightsLinkView.t((String) target, (PayPalPoliciesAndRightsLinkView) payload, view);
                return;
            case 2:
                ChallengeActivity.n((ThreeDS2Button) target, (ChallengeActivity) payload, view);
                return;
            case 3:
                final EpisodeAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeAdapter.EpisodeViewHolder) target;
                MediaItem2 item = (MediaItem2) payload;
                // Opens the anime details screen from the adapter's context with the item under
                // the "movie" extra key. Cases 6, 7 and 15 use the same key for their own detail
                // screens.
                Intent intent = new Intent(episodeViewHolder.outer.context, (Class<?>) AnimeDetailsActivity.class);
                intent.putExtra("movie", item);
                episodeViewHolder.outer.context.startActivity(intent);
                return;
            case 4:
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) target;
                CastDetails castMember = (CastDetails) payload;
                // A null link means there is nothing to open, so a short toast is shown instead of
                // starting the VIEW intent.
                if (castMember.getFacebookLink() != null) {
                    castDetailsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/" + castMember.getFacebookId())));
                    return;
                } else {
                    Toast.makeText(castDetailsActivity, "No Facebook Found", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 5:
                DownloadActions.DownloadActionHandler downloadActionHandler = (DownloadActions.DownloadActionHandler) target;
                Dialog dialog = (Dialog) payload;
                DownloadActions downloadActions = downloadActionHandler.outer;
                // Cases 5 and 12 open settings and then dismiss the dialog that held the button,
                // so the dialog is gone when the user comes back.
                downloadActions.context.startActivity(new Intent(downloadActions.context, (Class<?>) SettingsActivity.class));
                dialog.dismiss();
                return;
            case 6:
                final AnimeListAdapter.AnimeViewHolder animeHolder = (AnimeListAdapter.AnimeViewHolder) target;
                MediaItem2 animeItem = (MediaItem2) payload;
                Intent animeIntent = new Intent(animeHolder.outer.context, (Class<?>) AnimeDetailsActivity.class);
                animeIntent.putExtra("movie", animeItem);
                animeHolder.outer.context.startActivity(animeIntent);
                return;
            case 7:
                final SerieListAdapter.SerieViewHolder serieHolder = (SerieListAdapter.SerieViewHolder) target;
                MediaItem2 serieItem = (MediaItem2) payload;
                Intent serieIntent = new Intent(serieHolder.outer.context, (Class<?>) SerieDetailsActivity.class);
                serieIntent.putExtra("movie", serieItem);
                serieHolder.outer.context.startActivity(serieIntent);
                return;
            case 8:
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                MediaItem2 item11 = (MediaItem2) payload;
                movieDetailsActivity.gate(item11, true);
                return;
            case 9:
                final CastAdapter.CastViewHolder castViewHolder = (CastAdapter.CastViewHolder) target;
                CastMember member = (CastMember) payload;
                // Uses the item view's own context rather than an adapter field, and passes the
                // member under the "cast" key.
                Intent castIntent = new Intent(castViewHolder.itemView.getContext(), (Class<?>) CastDetailsActivity.class);
                castIntent.putExtra("cast", member);
                castViewHolder.itemView.getContext().startActivity(castIntent);
                return;
            case 10:
                MovieListAdapter2.MovieViewHolder hView = (MovieListAdapter2.MovieViewHolder) target;
                MediaItem2 item10 = (MediaItem2) payload;
                // The access check for the item id is subscribed on the IO scheduler, and results
                // are observed on the main scheduler. PlaybackAccessObserver receives the holder
                // and item, so it can act on views for that item.
                hView.outer.adRepository.getMediaAccess(item10.getId()).subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get()).subscribe(new PlaybackAccessObserver(hView, item10));
                return;
            case 11:
                MovieListAdapter.MovieViewHolder hView2 = (MovieListAdapter.MovieViewHolder) target;
                MediaItem2 item12 = (MediaItem2) payload;
                MovieListAdapter adapter = hView2.outer;
                // Unlike kind 10, the id is sent as a string together with the signed-in user's
                // id. getUser() must return a user, or this throws before any request starts.
                // WatchToUnlockSubscriber receives only the holder.
                RxHelper.observeOnMain(adapter.mediaRepository.checkAccess(String.valueOf(item12.getId()), adapter.authManager.getUser().getId()).subscribeOn(IoScheduler.IO)).subscribe(new WatchToUnlockSubscriber(hView2));
                return;
            case 12:
                EpisodeDetailsActivity episodeDetailsActivity = (EpisodeDetailsActivity) target;
                Dialog dialog2 = (Dialog) payload;
                episodeDetailsActivity.startActivity(new Intent(episodeDetailsActivity, (Class<?>) SettingsActivity.class));
                dialog2.dismiss();
                return;
            case 13:
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) target;
                MediaItem2 streamItem = (MediaItem2) payload;
                // The four item fields are read before the network check and are only used if
                // streaming starts.
                String title = streamItem.getTitle();
                String qualityText = streamItem.getQualityText();
                String movieYear = streamItem.getReleaseYear();
                String filePath = streamItem.getFilePath();
                // With wifi_check on (default false) and the device on mobile data, only the
                // warning dialog appears. For example, wifi_check false on mobile data, or true on
                // Wi-Fi, goes straight to streaming.
                if (serieDetailsActivity.preferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(serieDetailsActivity)) {
                    DialogHelper.showWifiDialog(serieDetailsActivity);
                    return;
                }
                // Streaming gets the item's title, quality, year and file path, plus the
                // activity's app config.
                AppUtils.startStreaming(serieDetailsActivity, title, qualityText, movieYear, serieDetailsActivity.appConfig, filePath);
                return;
            case 14:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                final Account account = (Account) payload;
                Dialog dialog3 = new Dialog(settingsActivity);
                dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog3.setContentView(R.layout.dialog_confirm_cancel_subscription);
                dialog3.setCancelable(true);
                WindowManager.LayoutParams lp = p_2.d(0, dialog3.getWindow());
                CastQueueUtil.copyAttributes(dialog3, lp);
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The confirm button's ActionClickListener kind 3 carries the activity, the
                // account and this dialog into that handler.
                dialog3.findViewById(R.id.bt_getcode).setOnClickListener(new ActionClickListener(3, settingsActivity, account, dialog3));
                // The close button only needs the dialog, passed with id 6.
                dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog3, 6));
                // The layout params are applied after show(), so the WRAP_CONTENT size lands
                // on the window that is now displayed.
                dialog3.show();
                dialog3.getWindow().setAttributes(lp);
                return;
            case 15:
                DetailedShowAdapter.DetailedShowViewHolder detailedShowViewHolder = (DetailedShowAdapter.DetailedShowViewHolder) target;
                MediaItem2 showItem = (MediaItem2) payload;
                DetailedShowAdapter showAdapter = detailedShowViewHolder.outer;
                ((Activity) showAdapter.context).finish();
                Intent streamingIntent = new Intent(showAdapter.context, (Class<?>) StreamingetailsActivity.class);
                streamingIntent.putExtra("movie", showItem);
                showAdapter.context.startActivity(streamingIntent);
                return;
            default:
                final AdsManager.AdsManagerCallback containerHolder = (AdsManager.AdsManagerCallback) target;
                CastMediaRequest mediaRequest = (CastMediaRequest) payload;
                AdsManager adsManager = containerHolder.outer;
                final Dialog removeMovieFromHistoryDialog = new Dialog(adsManager.context);
                Window dialogWindow = android.support.v4.media.a_2.d(removeMovieFromHistoryDialog, 1, R.layout.dialog_remove_movie_from_history, false);
                WindowManager.LayoutParams lp2 = p_2.d(0, dialogWindow);
                CastQueueUtil.copyAttributes(removeMovieFromHistoryDialog, lp2);
                // Bottom gravity with MATCH_PARENT in both directions lets the window fill the
                // screen, anchored at the bottom.
                lp2.gravity = Gravity.BOTTOM;
                lp2.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp2.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView textViewMovieTitle = (TextView) removeMovieFromHistoryDialog.findViewById(R.id.movietitle);
                TextView textViewOverviewLabel = (TextView) removeMovieFromHistoryDialog.findViewById(R.id.text_overview_label);
                // A switch on a String throws NullPointerException for null, so every request
                // reaching this branch needs a non-null type.
                String type = mediaRequest.type;
                // Episodes and anime entries show the series name before the title.
                switch (type) {
                    case "1":
                    case "anime":
                        // For example, series name "Show", title "Pilot" and type "1" give "Show :
                        // Pilot"; any other type shows just "Pilot".
                        textViewMovieTitle.setText(mediaRequest.seriesName + " : " + mediaRequest.getTitle());
                        break;
                    default:
                        textViewMovieTitle.setText(mediaRequest.getTitle());
                        break;
                }
                Context context = adsManager.context;
                // The prompt puts a space before the title but none after it, so any spacing
                // before the from_history text must come from that string resource.
                textViewOverviewLabel.setText(context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + mediaRequest.getTitle() + context.getString(R.string.from_history));
                // The delete view gets a listener with id 5 holding the callback, the request and
                // the dialog; cancel gets a dismiss listener with id 14.
                removeMovieFromHistoryDialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new com.paypal.pyplcheckout.home.view.customviews.f_2(5, containerHolder, mediaRequest, removeMovieFromHistoryDialog));
                removeMovieFromHistoryDialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener2(removeMovieFromHistoryDialog, 14));
                // As in kind 14, show() comes before setAttributes, so the full-screen params land
                // on the displayed window.
                removeMovieFromHistoryDialog.show();
                removeMovieFromHistoryDialog.getWindow().setAttributes(lp2);
                View closeDialog = removeMovieFromHistoryDialog.findViewById(R.id.bt_close);
                DialogShowHelper.attachCloseAndShow(removeMovieFromHistoryDialog, 19, closeDialog, lp2);
                return;
        }
    }
}
