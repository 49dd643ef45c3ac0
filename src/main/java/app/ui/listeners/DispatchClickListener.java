/*
 * Routes clicks from many screens and list rows through one listener and picks its behaviour from
 * an action code fixed at construction. Each code expects a particular target (an activity, a view
 * holder or a Context) and payload (a media item, download entry, content state or Dialog). The
 * casts happen at click time, so a mismatched pair throws ClassCastException only then. Branches
 * start an activity, start playback through AppUtils, or build a bottom-anchored dialog whose
 * buttons get their own listeners. Several dialog branches share one layout and differ in the
 * title getter, the message suffix and the listeners attached to delete, cancel and close.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.DownloadOptionListener;
import app.ads.MovieItemAdapter;
import app.ads.MovieListAdapter;
import app.ads.SerieItemAdapter;
import app.ads.SourceListRenderer;
import app.download3.DownloadItem;
import app.download3.DownloadListAdapter;
import app.movie.model.MovieItem;
import app.player.ads2.EpisodeAdapter;
import app.player.ads2.MovieListAdapter2;
import app.ui.actions.MediaAdapter;
import app.ui.adapters.DownloadAdapter;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.xw.repo.BubbleSeekBar;
import common.ReportSubmitClickListener;
import lists.MyListAdapter;
import lists.StreamListAdapter;
import lists.WatchHistoryAdapter;
import reviews.SubmitReviewClickListener;
import serie.MediaItem2;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import util.NetworkUtils;
import content.ContentState;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch; codes 0 to 15 have their own case, and any other value, negative
     * ones included, falls to the default report dialog.
     */
    public final int action;
    /**
     * Supplies the context and managers the branch reads; its runtime type depends entirely on
     * action.
     */
    public final Object target;
    /**
     * The data acted on; for actions 12 to 15 this is the Dialog that the branch closes once its
     * work is done.
     */
    public final Object payload;

    public DispatchClickListener(int action, Object target, Object payload){
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                final AnimeDetailsActivity a0 = (AnimeDetailsActivity) this.target;
                final MediaItem2 m0 = (MediaItem2) this.payload;
                int unused = AnimeDetailsActivity.flags;
                a0.getClass();
                final String videolink = m0.getLink();
                final String videoTitle = m0.getTitle();
                final String directVideLink = m0.getDirectLink();
                final String imgUrl = m0.getImageUrl();
                // Playback is held back only when the wifi_check preference is on (it counts as
                // off when unset) and the device is on mobile data; in that case the Wi-Fi dialog
                // is shown instead of playing.
                if (a0.preferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(a0)) {
                    DialogHelper.showWifiDialog(a0);
                } else {
                    AppUtils.playMedia(a0,videolink,videoTitle,directVideLink,a0.settingsManager,imgUrl);
                }
                break;
            case 1:
                final MediaAdapter.ItemViewHolder holder = (MediaAdapter.ItemViewHolder) this.target;
                final MediaItem2 m = (MediaItem2) this.payload;
                int unused1 = MediaAdapter.ItemViewHolder.flags;
                holder.getClass();
                // Type strings are compared exactly: "serie" opens the series screen, "anime" the
                // anime screen, and every other value, including "Serie" with a capital letter,
                // opens the movie screen. Each screen receives the item under the "movie" extra.
                if (m.getType().equals("serie")) {
                    final Intent intent = new Intent(holder.outer.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", m);
                    holder.outer.context.startActivity(intent);
                } else if (m.getType().equals("anime")) {
                    final Intent intent2 = new Intent(holder.outer.context, AnimeDetailsActivity.class);
                    intent2.putExtra("movie", m);
                    holder.outer.context.startActivity(intent2);
                } else {
                    final Intent intent3 = new Intent(holder.outer.context, MovieDetailsActivity.class);
                    intent3.putExtra("movie", m);
                    holder.outer.context.startActivity(intent3);
                }
                break;
            case 2:
                final DownloadListAdapter.OnItemClickListener k = (DownloadListAdapter.OnItemClickListener) this.target;
                final DownloadItem a = (DownloadItem) this.payload;
                int n = DownloadListAdapter.ViewHolder.flags;
                // With a null callback the click does nothing.
                if (k != null) {
                    k.onItemClick(a);
                    break;
                }
                break;
            case 3:
                final SourceListRenderer.SourceListHolder holder6 = (SourceListRenderer.SourceListHolder) this.target;
                final MovieItem movie4 = (MovieItem) this.payload;
                int unused6 = SourceListRenderer.SourceListHolder.flags;
                holder6.getClass();
                // A custom link is used only when it is non-null and non-empty; otherwise the view
                // intent opens the URL held in a string resource, so an empty custom link behaves
                // like a missing one.
                if (movie4.getCustomLink() != null && !movie4.getCustomLink().isEmpty()) {
                    holder6.outer.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movie4.getCustomLink())));

                } else {
                    holder6.outer.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(holder6.outer.context.getString(R.string.yobex))));

                }
                break;
            case 4:
                final MovieListAdapter.ItemViewHolder holder7 = (MovieListAdapter.ItemViewHolder) this.target;
                final MediaItem2 movie3 = (MediaItem2) this.payload;
                int unused7 = MovieListAdapter.ItemViewHolder.flags;
                holder7.getClass();
                // This adapter always opens the series details screen, whatever type the item
                // carries, and passes it under the same "movie" extra as action 1.
                final Intent intent4 = new Intent(holder7.outer.context, SerieDetailsActivity.class);
                intent4.putExtra("movie", movie3);
                holder7.outer.context.startActivity(intent4);
                break;
            case 5:
                final SerieItemAdapter.ItemViewHolder holder3 = (SerieItemAdapter.ItemViewHolder) this.target;
                final MediaItem2 m2 = (MediaItem2) this.payload;
                int unused3 = SerieItemAdapter.ItemViewHolder.flags;
                holder3.getClass();
                // Like action 4, the series screen is opened without checking the item's type.
                final Intent intent5 = new Intent(holder3.outer.context, SerieDetailsActivity.class);
                intent5.putExtra("movie", m2);
                holder3.outer.context.startActivity(intent5);
                break;
            case 6:
                final MovieItemAdapter.ItemViewHolder holder4 = (MovieItemAdapter.ItemViewHolder) this.target;
                final MediaItem2 m4 = (MediaItem2) this.payload;
                int unused4 = MovieItemAdapter.ItemViewHolder.flags;
                holder4.getClass();
                // This adapter always opens the movie details screen, with no type check.
                final Intent intent6 = new Intent(holder4.outer.context, MovieDetailsActivity.class);
                intent6.putExtra("movie", m4);
                holder4.outer.context.startActivity(intent6);
                break;
            case 7:
                final MovieDetailsActivity a1 = (MovieDetailsActivity) this.target;
                final MediaItem2 item = (MediaItem2) this.payload;
                // Reviews need a signed-in user: with no stored access token only a toast is
                // shown, and no dialog is built.
                if (a1.tokenManager.loadTokens().getAccessToken() == null) {
                    Toast.makeText(a1, a1.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(a1);
                    // FEATURE_NO_TITLE has to be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The review dialog can be closed with back or an outside touch, unlike the
                    // report dialog in the default branch.
                    dialog.setContentView(R.layout.dialog_review);
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0, dialog.getWindow());
                    DialogLayoutHelper.copyAttributes(dialog, layoutParams);
                    // The params are anchored to the bottom and stretched to fill the screen; they
                    // reach the window only through the setAttributes call after show.
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    TextView lols = dialog.findViewById(R.id.movietitle);
                    TextView prog = dialog.findViewById(R.id.userRating);
                    BubbleSeekBar sstrory = dialog.findViewById(R.id.storySeekbar);
                    BubbleSeekBar sscar = dialog.findViewById(R.id.caractersSeekbar);
                    BubbleSeekBar motionsdesgin = dialog.findViewById(R.id.mottionsdesginSeekbar);
                    // The motion-design seekbar is hidden but still passed to every progress
                    // listener and to the submit listener below.
                    motionsdesgin.setVisibility(View.GONE);
                    BubbleSeekBar msciae = dialog.findViewById(R.id.musicSeekbar);
                    lols.setText(item.getTitle());
                    // Each of the four seekbars gets its own listener class, and every listener
                    // receives the rating label together with all four bars.
                    sstrory.setOnProgressChangedListener(new ProgressSumUpdater(prog,sstrory,sscar,motionsdesgin,msciae));
                    sscar.setOnProgressChangedListener(new ProgressSumUpdaterB(prog,sstrory,sscar,motionsdesgin,msciae));
                    motionsdesgin.setOnProgressChangedListener(new ProgressSumUpdaterC(prog,sstrory,sscar,motionsdesgin,msciae));
                    msciae.setOnProgressChangedListener(new BubbleSeekBarListener(prog,sstrory,sscar,motionsdesgin,msciae));
                    Button btn2 = dialog.findViewById(R.id.view_report);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener
                            (dialog,7));
                    // Submission receives the activity, the item, the four seekbars and the dialog
                    // itself.
                    btn2.setOnClickListener(new SubmitReviewClickListener(a1,item,sstrory,sscar,motionsdesgin,msciae,dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    // setOnClickListener keeps only the latest listener, so from here on the close
                    // button uses DialogDismissListener2 rather than the listener set above.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2
                            (dialog,6));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }
                break;
            case 8:
                final DownloadAdapter.DownloadViewHolder f = (DownloadAdapter.DownloadViewHolder) this.target;
                final ContentState downloadStatus = (ContentState) this.payload;
                final DownloadAdapter outer = f.outer;
                // Starts the player straight from the content state's link with the adapter's
                // presenter, without opening a details screen.
                AppUtils.startPlayer(outer.context, downloadStatus.getLink(), outer.presenter, null, null, false);
                break;
            case 9:
                final WatchHistoryAdapter.ViewHolder holder2 = (WatchHistoryAdapter.ViewHolder) this.target;
                final MediaItem2 mediaItems = (MediaItem2) this.payload;
                int unused2 = WatchHistoryAdapter.ViewHolder.flags;
                holder2.getClass();
                final Dialog dialog2 = new Dialog(holder2.outer.context);
                WindowManager.LayoutParams layoutParams2 = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog2, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogLayoutHelper.copyAttributes(dialog2, layoutParams2);
                layoutParams2.gravity = Gravity.BOTTOM;
                layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams2.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView textView = dialog2.findViewById(R.id.movietitle);
                TextView textView2 = dialog2.findViewById(R.id.text_overview_label);
                // Watch-history entries are labelled with getName, whereas the list branch in
                // action 10 uses getTitle.
                textView.setText(mediaItems.getName());
                // The message is the prefix, a space, the name, then the suffix with no space
                // added, so a name of Dune gives "<prefix> Dune<suffix>".
                textView2.setText(holder2.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + mediaItems.getName() + holder2.outer.context.getString(R.string.from_history));
                dialog2.findViewById(R.id.view_delete_from_history).setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.a_2(5, holder2, mediaItems, dialog2));
                // Cancel only closes the dialog; deletion is left to the handler on the delete
                // view.
                dialog2.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog2, 11));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2
                        (dialog2,7));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                break;
            case 10:
                final MyListAdapter.ViewHolder a2 = (MyListAdapter.ViewHolder) this.target;
                final MediaItem2 m5 = (MediaItem2) this.payload;
                final MyListAdapter b2 = a2.outer;
                // The synced branch needs sync enabled (a setting of exactly 1) and a stored
                // access token; a setting of 0 or a missing token takes the local branch. Both
                // branches build the same dialog with the same text, and only the delete, cancel
                // and close listeners differ.
                if (b2.settingsManager.getSettings().getSyncEnabled() == 1 && b2.authManager.loadTokens().getAccessToken() != null) {
                    final Dialog dialog3 = new Dialog(b2.context);
                    WindowManager.LayoutParams layoutParams3 = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog3, 1, R.layout.dialog_remove_movie_from_history,
                            false));
                    DialogLayoutHelper.copyAttributes(dialog3, layoutParams3);
                    layoutParams3.gravity = Gravity.BOTTOM;
                    layoutParams3.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams3.height = WindowManager.LayoutParams.MATCH_PARENT;
                    TextView textView3 = dialog3.findViewById(R.id.movietitle);
                    TextView textView4 = dialog3.findViewById(R.id.text_overview_label);
                    textView3.setText(m5.getTitle());
                    // The message reuses the watch-history prefix but ends with the lists suffix,
                    // again with no space before it.
                    textView4.setText(a2.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + m5.getTitle() + a2.outer.context.getString(R.string.from_your_lists));
                    dialog3.findViewById(R.id.view_delete_from_history).setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.a_2(6, a2, m5, dialog3));
                    dialog3.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog3, 12));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(layoutParams3);
                    dialog3.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2
                            (dialog3, 8));
                    dialog3.show();
                    dialog3.getWindow().setAttributes(layoutParams3);
                } else {
                    final Dialog dialog4 = new Dialog(b2.context);
                    WindowManager.LayoutParams layoutParams4 = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog4, 1, R.layout.dialog_remove_movie_from_history,
                            false));
                    DialogLayoutHelper.copyAttributes(dialog4, layoutParams4);
                    layoutParams4.gravity = Gravity.BOTTOM;
                    layoutParams4.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams4.height = WindowManager.LayoutParams.MATCH_PARENT;
                    TextView textView5 = dialog4.findViewById(R.id.movietitle);
                    TextView textView6 = dialog4.findViewById(R.id.text_overview_label);
                    textView5.setText(m5.getTitle());
                    textView6.setText(a2.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + m5.getTitle() + a2.outer.context.getString(R.string.from_your_lists));
                    // Deletion here goes through DownloadOptionListener with code 2, and cancel
                    // and close use other listener classes than the synced branch.
                    dialog4.findViewById(R.id.view_delete_from_history).setOnClickListener(new DownloadOptionListener(a2, m5, dialog4, 2));
                    dialog4.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissDialogClickListener2(dialog4, 6));
                    dialog4.show();
                    dialog4.getWindow().setAttributes(layoutParams4);
                    dialog4.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(dialog4,10));
                    dialog4.show();
                    dialog4.getWindow().setAttributes(layoutParams4);
                }
                break;
            case 11:
                // Builds the same removal dialog as the watch-history branch but labels it with
                // getName and ends the message with the lists suffix.
                final StreamListAdapter.ViewHolder holder5 = (StreamListAdapter.ViewHolder) this.target;
                final MediaItem2 mediaItems2 = (MediaItem2) this.payload;
                int unused5 = StreamListAdapter.ViewHolder.flags;
                holder5.getClass();
                final Dialog dialog5 = new Dialog(holder5.outer.context);
                WindowManager.LayoutParams layoutParams5 = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog5, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogLayoutHelper.copyAttributes(dialog5, layoutParams5);
                layoutParams5.gravity = Gravity.BOTTOM;
                layoutParams5.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams5.height = WindowManager.LayoutParams.MATCH_PARENT;
                TextView textView7 = dialog5.findViewById(R.id.movietitle);
                TextView textView8 = dialog5.findViewById(R.id.text_overview_label);
                textView7.setText(mediaItems2.getName());
                // As in the other dialogs, a name of Dune gives "<prefix> Dune<suffix>", with no
                // space between the name and the suffix.
                textView8.setText(holder5.outer.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + mediaItems2.getName() + holder5.outer.context.getString(R.string.from_your_lists));
                dialog5.findViewById(R.id.view_delete_from_history).setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.a_2(7, holder5, mediaItems2, dialog5));
                dialog5.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog5, 13));
                dialog5.show();
                dialog5.getWindow().setAttributes(layoutParams5);
                dialog5.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2
                        (dialog5, 9));
                dialog5.show();
                dialog5.getWindow().setAttributes(layoutParams5);
                break;
            case 12:
                // Actions 12 to 14 differ only in where the Context comes from: the target itself
                // here, or the outer adapter of a view holder in the next two.
                final Context c6 = (Context) this.target;
                final Dialog d12 = (Dialog) this.payload;
                int unused12 = EpisodeAdapter.EpisodeViewHolder.flags;
                // The settings screen is started before the dialog passed in as payload is
                // dismissed.
                c6.startActivity(new Intent(c6, SettingsActivity.class));
                d12.dismiss();
                break;
            case 13:
                final MovieListAdapter2.MovieViewHolder holder10 = (MovieListAdapter2.MovieViewHolder) this.target;
                final Dialog d13 = (Dialog) this.payload;
                final MovieListAdapter2 outer2 = holder10.outer;
                outer2.context.startActivity(new Intent(outer2.context, SettingsActivity.class));
                d13.dismiss();
                break;
            case 14:
                final app.player.ads2.MovieListAdapter.MovieViewHolder holder11 = (app.player.ads2.MovieListAdapter.MovieViewHolder) this.target;
                final Dialog d14 = (Dialog) this.payload;
                final app.player.ads2.MovieListAdapter outer3 = holder11.outer;
                outer3.context.startActivity(new Intent(outer3.context, SettingsActivity.class));
                d14.dismiss();
                break;
            case 15:
                final SettingsActivity act = (SettingsActivity) this.target;
                final Dialog dialog6 = (Dialog) this.payload;
                // Clears history through the activity's repository, confirms with a short toast,
                // then closes the confirmation dialog.
                act.mediaRepository.clearHistory();
                Toast.makeText(act, R.string.history_cleared, Toast.LENGTH_SHORT).show();
                dialog6.dismiss();
                break;
            default:
                StreamingetailsActivity streamActivity = (StreamingetailsActivity) this.target;
                final MediaItem2 mediaItem = (MediaItem2) this.payload;
                int unused10 = StreamingetailsActivity.flags;
                streamActivity.getClass();
                // The title comes from getName and the poster from getPosterPath, so both fields
                // must be filled for the dialog to show them.
                final String title = mediaItem.getName();
                final String imgUrl2= mediaItem.getPosterPath();
                final Dialog dialog13 = new Dialog(streamActivity);
                dialog13.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog13.setContentView(R.layout.dialog_report);
                // Not cancelable: back presses and outside touches leave the report dialog open,
                // so it closes only through its own buttons.
                dialog13.setCancelable(false);
                WindowManager.LayoutParams layoutParams13 = androidx.lifecycle.p_2.d(0, dialog13.getWindow());
                DialogLayoutHelper.copyAttributes(dialog13, layoutParams13);
                layoutParams13.gravity = Gravity.BOTTOM;
                layoutParams13.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams13.height = WindowManager.LayoutParams.MATCH_PARENT;
                // The text field is handed to ReportSubmitClickListener together with the same
                // title that is shown in the header.
                final EditText editText = dialog13.findViewById(R.id.et_post);
                TextView lols2 = dialog13.findViewById(R.id.movietitle);
                ImageView imageView = dialog13.findViewById(R.id.image_movie_poster);
                lols2.setText(title);
                // The poster is loaded into the header image from the poster path read above.
                AppUtils.loadImage(streamActivity, imageView, imgUrl2);
                dialog13.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog13, 19));
                dialog13.findViewById(R.id.view_report).setOnClickListener(new ReportSubmitClickListener(streamActivity, editText, title, dialog13, 7));
                dialog13.show();
                dialog13.getWindow().setAttributes(layoutParams13);
                com.google.android.exoplayer2.a_2.g(dialog13, 19, dialog13.findViewById(R.id.bt_close), layoutParams13);
                break;
        }
    }
}
