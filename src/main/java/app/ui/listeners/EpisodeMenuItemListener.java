/*
 * Handles the popup menu of an episode row and offers three items: comments, play and report. Mode
 * 0 treats the holder as an anime episode row (EpisodeAdapterOwner.EpisodeHolder, whose context
 * must be AnimeDetailsActivity), and every other mode treats it as a series row
 * (SeasonsAdapter.EpisodeHolder with SerieDetailsActivity). Each item builds a full-size dialog
 * anchored at the bottom, fills it from the Episode, and wires its buttons to other listeners. The
 * comments item also installs a new CommentsAdapter on the owning adapter and requests the
 * episode's comments on the IO scheduler, with results delivered on the main thread. The class
 * implements both the AndroidX and the framework PopupMenu listener interfaces, so one instance
 * serves either kind of menu.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;

import app.download3.AppDownloadListener;
import model.Episode;
import app.player.listeners.CommentsListObserver;
import app.player.listeners.DownloadProgressObserver;
import app.player.listeners.SeasonsAdapter;
import schedulers.IoScheduler;
import mainthread.MainScheduler;
import app.search.ui.SearchItemClickListener;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import app.ui.callbacks.ActionClickListener;
import app.image.CenterCropTransform;
import dialogs.DialogAnimator;
import callbacks.CommentsHandler;
import comments.CommentsAdapter;

/**
 * One onMenuItemClick body satisfies both listener interfaces, because they declare the same
 * method signature.
 */
public final class EpisodeMenuItemListener implements PopupMenu.OnMenuItemClickListener, android.widget.PopupMenu.OnMenuItemClickListener {

    public final Episode item;
    public final RecyclerView.ViewHolder holder;
    /**
     * 0 selects the anime branch, and any other value selects the series branch. The holder must
     * be of the matching class, or the cast at the top of that branch throws.
     */
    public final int mode;
    /**
     * The row position is forwarded to the download and play listeners of the play dialog.
     */
    public final int position;

    public EpisodeMenuItemListener(RecyclerView.ViewHolder viewHolder, Episode episodes, int position, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
        this.item = episodes;
        this.position = position;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both branches return true whatever the item id, so the click counts as handled even when
        // no item matches.
        switch (mode) {
            case 0:
                EpisodeAdapterOwner.EpisodeHolder holder = (EpisodeAdapterOwner.EpisodeHolder) this.holder;
                Episode episode = this.item;
                int position = this.position;
                EpisodeAdapterOwner outer = holder.outer;
                if (item.getItemId() == R.id.episode_comments) {
                    // Comments are offered only when the loaded subscription has a non-null name.
                    // Otherwise the user sees the login toast below.
                    if (outer.authManager.loadSubscription().getName() != null) {
                        final Integer episId = episode.getId();
                        // A new adapter replaces the owner's commentsAdapter on every opening.
                        // CommentsObserver reads outer.commentsAdapter when it receives a result,
                        // so later refreshes go to this dialog's list.
                        outer.commentsAdapter = new CommentsAdapter();
                        final Dialog dialog = androidx.activity.h_2.a(outer.context, 1, R.layout.dialog_comments, false);
                        final WindowManager.LayoutParams d = androidx.lifecycle.p_2.d(0, dialog.getWindow());
                        DialogLayoutHelper.copyAttributes(dialog, d);
                        // Whatever the copied attributes held, the dialog window is forced to full
                        // width and height and anchored to the bottom.
                        d.width = WindowManager.LayoutParams.MATCH_PARENT;
                        d.height = WindowManager.LayoutParams.MATCH_PARENT;
                        d.gravity = Gravity.BOTTOM;
                        // The adapter's listener is assigned before the comments request starts,
                        // so it is already in place when the results fill the list.
                        outer.commentsAdapter.listener = new com.applovin.exoplayer2.a.o_2(6, holder, episId)::b;
                        RecyclerView mList = dialog.findViewById(R.id.rv_comments);
                        // The list declares a fixed size and turns off nested scrolling, and it
                        // uses a vertical LinearLayoutManager with a SpacingDecoration.
                        mList.setHasFixedSize(true);
                        mList.setNestedScrollingEnabled(false);
                        mList.setLayoutManager(new LinearLayoutManager(outer.context, RecyclerView.VERTICAL, false));
                        mList.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(outer.context, 0)));
                        TextView mTotalComment = dialog.findViewById(R.id.comment_total);
                        FloatingActionButton addCommentBtn = dialog.findViewById(R.id.add_comment_btn);
                        EditText mMessage = dialog.findViewById(R.id.comment_message);
                        LinearLayout mNoCommentFound = dialog.findViewById(R.id.no_comment_found);

                        // Unboxing the Integer id means an episode with a null id throws
                        // NullPointerException here, before any request is made.
                        int episodid = episId;
                        String mKey = outer.tokenManager.loadTokens().getAccessToken();
                        // The request runs on the IO scheduler, and CommentsObserver2 receives it
                        // on the main thread. The observer gets the list, the empty-state layout,
                        // the total label, the add button, the message field and the episode id,
                        // so it can fill the dialog and handle new comments.
                        outer.repository.api.getAnimeEpisodeComments(episodid, mKey)
                                .subscribeOn(IoScheduler.IO)
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new CommentsObserver2(
                                        holder,
                                        mList,
                                        mNoCommentFound,
                                        mTotalComment,
                                        addCommentBtn,
                                        mMessage,
                                        episId
                                ));
                        dialog.show();
                        // The adjusted layout params are applied to the window after show(), and
                        // the same params are passed to DialogWindowAnimator together with the
                        // close button.
                        dialog.getWindow().setAttributes(d);
                        DialogWindowAnimator.bindCloseAndShow(dialog, 1, dialog.findViewById(R.id.bt_close), d);
                    } else {
                        Toast.makeText(outer.context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();
                    }
                } else if (item.getItemId() == R.id.play_menu) {
                    // The play dialog shows the episode's name, rating, overview, artwork and
                    // resume progress, and offers download and play buttons.
                    final Dialog dialog = new Dialog(outer.context);
                    final WindowManager.LayoutParams d = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_mini_play, false));
                    DialogLayoutHelper.copyAttributes(dialog, d);
                    d.gravity = Gravity.BOTTOM;
                    d.width = WindowManager.LayoutParams.MATCH_PARENT;
                    d.height = WindowManager.LayoutParams.MATCH_PARENT;
                    TextView next_release_date = dialog.findViewById(R.id.text_view_video_next_release_date);
                    TextView epDescript = dialog.findViewById(R.id.text_overview_label);
                    RatingBar serieRatingBar = dialog.findViewById(R.id.rating_bar);
                    TextView seriRating = dialog.findViewById(R.id.view_movie_rating);
                    ImageView image_media = dialog.findViewById(R.id.next_cover_media);
                    ProgressBar resumePlayProgressBar = dialog.findViewById(R.id.resume_progress_bar);
                    TextView epResumeTitle = dialog.findViewById(R.id.epResumeTitle);
                    TextView timeRemaning = dialog.findViewById(R.id.timeRemaning);
                    LinearLayout resumePlayProgress = dialog.findViewById(R.id.resumePlayProgress);
                    LinearLayout resumeLinear = dialog.findViewById(R.id.resumeLinear);
                    Button PlayButtonIcon = dialog.findViewById(R.id.PlayButtonIcon);
                    ImageView episodeDownload = dialog.findViewById(R.id.episodeDownload);
                    // Download and play receive the holder, the episode and the row position. Only
                    // the play listener also gets the dialog.
                    episodeDownload.setOnClickListener(new ItemActionClickListener(holder, episode, position, 0));
                    PlayButtonIcon.setOnClickListener(new DialogActionClickListener(holder, episode, position, dialog, 0));
                    // The resume entry is observed with outer.context cast to AnimeDetailsActivity
                    // as lifecycle owner. Any other context type throws ClassCastException. The
                    // observer toggles the progress views passed to it.
                    outer.repository.getResumeById(episode.getId()).observe((AnimeDetailsActivity) outer.context, new ProgressVisibilityObserver(holder, episode, (ProgressBar) resumePlayProgressBar, (LinearLayout) resumePlayProgress, (TextView) timeRemaning, (LinearLayout) resumeLinear));
                    next_release_date.setText(episode.getName());
                    // The vote average is a string on a 10-point scale, halved for the star bar:
                    // "7.4" gives 3.7 stars. A null or non-numeric value shows 0.
                    serieRatingBar.setRating(AppUtils.parseRating(episode.getVoteAverage()) / 2);
                    // String.valueOf shows a null vote average as the text "null", while the star
                    // bar above shows 0.
                    seriRating.setText(String.valueOf(episode.getVoteAverage()));
                    epResumeTitle.setText(episode.getName());
                    next_release_date.setText(episode.getName());
                    epDescript.setText(episode.getOverview());
                    // Glide loads the still image with a center crop before the shared
                    // CenterCropTransform is applied.
                    com.bumptech.glide.Glide.with(outer.context).load(episode.getStillPath()).centerCrop().transform(CenterCropTransform.DEFAULT).into(image_media);
                    com.google.android.exoplayer2.a_2.g(dialog, 1, dialog.findViewById(R.id.bt_close), d);
                } else if (item.getItemId() == R.id.report_menu) {
                    // The report dialog shows a composed title and the still image. It passes the
                    // typed text and the title to the report listener.
                    final Dialog dialog = new Dialog(outer.context);
                    final WindowManager.LayoutParams d = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_report, false));
                    DialogLayoutHelper.copyAttributes(dialog, d);
                    d.gravity = Gravity.BOTTOM;
                    d.width = WindowManager.LayoutParams.MATCH_PARENT;
                    d.height = WindowManager.LayoutParams.MATCH_PARENT;
                    EditText post = dialog.findViewById(R.id.et_post);
                    // Example: mediaName "Show", seasonNumber 2, episode 5, name "Pilot" gives
                    // "Show : S02E5 : Pilot". The "S0" is literal, so season 12 gives "S012".
                    String movieTitle = outer.mediaName + " : " + "S0" + outer.seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
                    TextView movieTitleTv = dialog.findViewById(R.id.movietitle);
                    ImageView movieImg = dialog.findViewById(R.id.image_movie_poster);
                    movieTitleTv.setText(movieTitle);
                    AppUtils.loadImage(outer.context, movieImg, episode.getStillPath());
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 1));
                    // Dialog implements KeyEvent.Callback, so the cast always succeeds. Mode 1
                    // selects the report action of DialogClickListener2.
                    dialog.findViewById(R.id.view_report).setOnClickListener(new DialogClickListener2(holder, post, movieTitle, (android.view.KeyEvent.Callback) dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(d);
                    // A view holds one click listener, so this CloseButtonListener replaces the
                    // DialogCloseListener set on the same button above.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(d);
                }
                return true;
            default:
                // Every mode other than 0 lands here, so the holder must be a
                // SeasonsAdapter.EpisodeHolder.
                SeasonsAdapter.EpisodeHolder holder1 = (SeasonsAdapter.EpisodeHolder) this.holder;
                Episode episode1 = this.item;
                int position1 = this.position;
                SeasonsAdapter adapter = holder1.outer;
                if (item.getItemId() == R.id.episode_comments) {
                    // The series branch uses the same login check as the anime branch: a null
                    // subscription name leads to the toast.
                    if (adapter.authManager.loadSubscription().getName() != null) {
                        final Integer episId = episode1.getId();
                        // The series adapter keeps its comments adapter in adHelper. A new adapter
                        // is made on each opening, and the CommentsHandler below becomes its
                        // listener.
                        adapter.adHelper = new CommentsAdapter();
                        final Dialog dialog = androidx.activity.h_2.a(adapter.context, 1, R.layout.dialog_comments, false);
                        final WindowManager.LayoutParams d = androidx.lifecycle.p_2.d(0, dialog.getWindow());
                        DialogLayoutHelper.copyAttributes(dialog, d);
                        d.width = WindowManager.LayoutParams.MATCH_PARENT;
                        d.height = WindowManager.LayoutParams.MATCH_PARENT;
                        d.gravity = Gravity.BOTTOM;
                        TextView mTotalComment = dialog.findViewById(R.id.comment_total);
                        FloatingActionButton addCommentBtn = dialog.findViewById(R.id.add_comment_btn);
                        EditText mMessage = dialog.findViewById(R.id.comment_message);
                        LinearLayout mNoCommentFound = dialog.findViewById(R.id.no_comment_found);
                        RecyclerView mList = dialog.findViewById(R.id.rv_comments);
                        mList.setHasFixedSize(true);
                        mList.setNestedScrollingEnabled(false);
                        mList.setLayoutManager(new LinearLayoutManager(adapter.context, RecyclerView.VERTICAL, false));
                        mList.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(adapter.context, 0)));
                        // The handler gets the series adapter and the episode id, so comment
                        // actions know which adapter and episode they belong to.
                        adapter.adHelper.listener = new CommentsHandler(9, adapter, episId);
                        // The same unboxing applies here: a null episode id throws before the
                        // series request is made.
                        int episodid = episId;
                        String mKey = adapter.tokenManager.loadTokens().getAccessToken();
                        // Series comments come from a separate endpoint but follow the same
                        // threading. CommentsListObserver receives the series adapter and the
                        // dialog views.
                        adapter.repository.api.getSerieEpisodeComments(episodid, mKey)
                                .subscribeOn(IoScheduler.IO)
                                .observeOn(MainScheduler.mainThread())
                                .subscribe(new CommentsListObserver(
                                        adapter, mList, mNoCommentFound,
                                        mTotalComment,
                                        addCommentBtn, mMessage,
                                        episId
                                ));
                        dialog.show();
                        dialog.getWindow().setAttributes(d);
                        // The layout params are applied after show(), and the close button and
                        // params are then passed to TextUtil.bindCloseAndShow.
                        TextUtil.bindCloseAndShow(dialog, 15, dialog.findViewById(R.id.bt_close), d);
                    } else {
                        Toast.makeText(adapter.context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();
                    }
                } else if (item.getItemId() == R.id.play_menu) {
                    final Dialog dialog = new Dialog(adapter.context);
                    final WindowManager.LayoutParams d = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_mini_play, false));
                    DialogLayoutHelper.copyAttributes(dialog, d);
                    d.gravity = Gravity.BOTTOM;
                    d.width = WindowManager.LayoutParams.MATCH_PARENT;
                    d.height = WindowManager.LayoutParams.MATCH_PARENT;
                    TextView next_release_date = dialog.findViewById(R.id.text_view_video_next_release_date);
                    TextView epDescript = dialog.findViewById(R.id.text_overview_label);
                    RatingBar serieRatingBar = dialog.findViewById(R.id.rating_bar);
                    TextView seriRating = dialog.findViewById(R.id.view_movie_rating);
                    ImageView image_media = dialog.findViewById(R.id.next_cover_media);
                    ProgressBar resumePlayProgressBar = dialog.findViewById(R.id.resume_progress_bar);
                    TextView epResumeTitle = dialog.findViewById(R.id.epResumeTitle);
                    TextView seasons = dialog.findViewById(R.id.mseason);
                    TextView timeRemaning = dialog.findViewById(R.id.timeRemaning);
                    LinearLayout resumePlayProgress = dialog.findViewById(R.id.resumePlayProgress);
                    LinearLayout resumeLinear = dialog.findViewById(R.id.resumeLinear);
                    Button PlayButtonIcon = dialog.findViewById(R.id.PlayButtonIcon);
                    ImageView episodeDownload = dialog.findViewById(R.id.episodeDownload);
                    // The download button gets only the holder and code 15, not the episode or its
                    // position.
                    episodeDownload.setOnClickListener(new ActionClickListener(holder1, 15));
                    // SearchItemClickListener mode 1 receives the episode, the position and the
                    // dialog for playback.
                    PlayButtonIcon.setOnClickListener(new SearchItemClickListener(holder1, episode1, position1, dialog, 1));
                    // outer.context is cast to SerieDetailsActivity for the lifecycle owner. Any
                    // other context type throws ClassCastException.
                    adapter.repository.getResumeById(episode1.getId()).observe((SerieDetailsActivity) adapter.context, new DownloadProgressObserver(holder1, episode1, (ProgressBar) resumePlayProgressBar, (LinearLayout) resumePlayProgress, (TextView) timeRemaning, (LinearLayout) resumeLinear));
                    next_release_date.setText(episode1.getName());
                    // Same halving as the anime branch: "8.0" gives 4 stars. A null or non-numeric
                    // value shows 0.
                    serieRatingBar.setRating(AppUtils.parseRating(episode1.getVoteAverage()) / 2);
                    seriRating.setText(String.valueOf(episode1.getVoteAverage()));
                    epResumeTitle.setText(episode1.getName());
                    // Example: seasonNumber 3 shows "Seasons: 3". Only the series dialog fills
                    // this label.
                    seasons.setText( "Seasons: " + adapter.seasonNumber);
                    next_release_date.setText(episode1.getName());
                    epDescript.setText(episode1.getOverview());
                    com.bumptech.glide.Glide.with(adapter.context).load(episode1.getStillPath()).centerCrop().transform(CenterCropTransform.DEFAULT).into(image_media);
                    // In this branch the close button is wired before show(), and the window
                    // attributes are applied after it.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 12));
                    dialog.show();
                    dialog.getWindow().setAttributes(d);
                } else if (item.getItemId() == R.id.report_menu) {
                    final Dialog dialog = new Dialog(adapter.context);
                    final WindowManager.LayoutParams d = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_report, false));
                    DialogLayoutHelper.copyAttributes(dialog, d);
                    d.gravity = Gravity.BOTTOM;
                    d.width = WindowManager.LayoutParams.MATCH_PARENT;
                    d.height = WindowManager.LayoutParams.MATCH_PARENT;
                    EditText post = dialog.findViewById(R.id.et_post);
                    // The title is built the same way as in the anime branch: mediaName "Show",
                    // season 1, episode 3 and name "Arc" give "Show : S01E3 : Arc".
                    String movieTitle = adapter.mediaName + " : " + "S0" + adapter.seasonNumber + "E" + episode1.getEpisodeNumber() + " : " + episode1.getName();
                    TextView movieTitleTv = dialog.findViewById(R.id.movietitle);
                    ImageView movieImg = dialog.findViewById(R.id.image_movie_poster);
                    movieTitleTv.setText(movieTitle);
                    AppUtils.loadImage(adapter.context, movieImg, episode1.getStillPath());
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener2(dialog, 10));
                    // AppDownloadListener mode 4 receives the holder, the text field, the composed
                    // title and the dialog to send the report.
                    dialog.findViewById(R.id.view_report).setOnClickListener(new AppDownloadListener(holder1, post, movieTitle, dialog, 4));
                    dialog.show();
                    dialog.getWindow().setAttributes(d);
                    // After showing, the close button and params are also handed to
                    // DialogAnimator.bindCloseAndShow with code 16.
                    DialogAnimator.bindCloseAndShow(dialog, 16, dialog.findViewById(R.id.bt_close), d);
                }
                return true;
        }
    }
}
