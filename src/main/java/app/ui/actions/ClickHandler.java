/*
 * One View.OnClickListener serves many screens; handlerType, fixed at construction, picks what
 * onClick does. Each branch casts listener and param2 to the types it expects, then reads context,
 * repositories and managers from the listener's fields at click time. Depending on the branch, it
 * starts an activity, runs a repository request on IoScheduler.IO, builds a bottom dialog, or
 * starts playback. Callers must pair each handlerType with matching listener and param2 types,
 * since the casts are the only check. The handler itself keeps no mutable state.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Gravity;

import androidx.appcompat.widget.p1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AnimeCardBindingBase;
import ads.EpisodeSubscriber;
import app.ads.ImageLoader;
import app.ads.LatestEpisodesAdapter;
import app.ads.MovieCardBindingBase;
import app.ads.PlaybackActions;
import app.ads.SerieDetailsLauncher;
import app.ads.SourceListRenderer;

import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.casts.CastDetailsActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.xw.repo.BubbleSeekBar;

import cast.CastMember;
import app.ads.dialog.DialogClickListener;
import download.PlaybackRequest;
import genre.Genre;
import history.HistoryAdapter;
import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogWindowHelper;
import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.DismissDialogClickListener2;
import list.InterstitialLoader;
import mainthread.MainScheduler;
import model.Episode2;
import app.movie.model.MovieItem;
import player.PlayerController;
import app.player.listeners.RatingSeekBarListenerOne;
import app.player.listeners.RatingSeekBarListenerThree;
import app.player.listeners.RatingSeekBarListenerTwo;
import app.player.listeners.RatingSumTextUpdater;
import app.player.listeners.SubmitRatingClickListener;
import rxutil.RxHelper;
import schedulers.IoScheduler;
import app.search.ui.DiscoverAdapter;
import search.DiscoverResultMapper;
import serie.CastMediaRequest;
import serie.MediaItem2;
import app.player.ads2.QualitySelectionCallback2;
import app.player.ads2.SourceListAdapter;
import content.ContentState;
import app.ui.AppSettings;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import util.NetworkUtils;
import app.ui.SpacingDecoration;

/**
 * Click listener shared by several screens; handlerType selects the action.
 *
 * 0: open cast member details (CastAdapter)
 * 1: open settings from a dialog (PlaybackActions)
 * 2: fetch details for a featured item (SourceListRenderer)
 * 3: open movie details (MovieCardBindingBase)
 * 4: open anime details (AnimeCardBindingBase)
 * 5: fetch details for an episode (LatestEpisodesAdapter)
 * 6: confirm removal from watch history (HistoryAdapter)
 * 7: play a selected source (SourceListAdapter)
 * 8: show the movies of a genre (DiscoverAdapter)
 * 9: show the review dialog (SerieDetailsActivity)
 * 10: clear My List (SettingsActivity)
 * any other: start streaming (StreamingetailsActivity)
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 10 have their own case, and any other value takes
     * the streaming branch.
     */
    public final int handlerType;
    /**
     * Object the branch reads its context and collaborators from. Its class depends on
     * handlerType, for example CastAdapter for 0 and SettingsActivity for 10.
     */
    public final Object listener;
    /**
     * Its class also depends on handlerType: the clicked item for most branches, and the Dialog to
     * dismiss for 1 and 10.
     */
    public final Object param2;

    @Override
    public final void onClick(View view) {
        // Casts run inside each case, so a mismatched listener or param2 throws ClassCastException
        // when clicked, not when the handler is built.
        switch (handlerType) {
            case 0: {
                // CastAdapter: open CastDetailsActivity with cast member
                CastAdapter adapter = (CastAdapter) listener;
                CastMember cast = (CastMember) param2;
                Context context = adapter.context;
                // The context is the FragmentActivity that CastAdapter was built with, so starting
                // an activity from it needs no new-task flag.
                Intent intent = new Intent(context, CastDetailsActivity.class);
                intent.putExtra("cast", cast);
                context.startActivity(intent);
                break;
            }
            
            case 1: {
                // PlaybackActionHandler: open SettingsActivity from dialog
                PlaybackActions.PlaybackActionHandler handler = (PlaybackActions.PlaybackActionHandler) listener;
                Dialog dialog = (Dialog) param2;
                PlaybackActions playbackActions = handler.owner;
                Context context = playbackActions.context;
                Intent intent = new Intent(context, SettingsActivity.class);
                context.startActivity(intent);
                // The dialog is dismissed only after the settings screen has been started.
                dialog.dismiss();
                break;
            }
            
            case 2: {
                // SourceListRenderer: fetch details and pass them to SerieDetailsLauncher
                SourceListRenderer.SourceListHolder holder = (SourceListRenderer.SourceListHolder) listener;
                MovieItem movieItem = (MovieItem) param2;
                // The featured id is sent as text, so 17 becomes "17". The request is subscribed
                // on IoScheduler.IO, and its result goes to a SerieDetailsLauncher that is handed
                // this holder.
                RxHelper.wrap(holder.outer.repository.getDetails(String.valueOf(movieItem.getFeaturedId()))
                        .subscribeOn(IoScheduler.IO))
                        .subscribe(new SerieDetailsLauncher(holder));
                break;
            }
            
            case 3: {
                // MovieCardBindingBase: open MovieDetailsActivity
                MovieCardBindingBase.ItemViewHolder holder = (MovieCardBindingBase.ItemViewHolder) listener;
                MediaItem2 movie = (MediaItem2) param2;
                Context context = holder.owner.context;
                Intent intent = new Intent(context, MovieDetailsActivity.class);
                intent.putExtra("movie", movie);
                holder.owner.context.startActivity(intent);
                break;
            }
            
            case 4: {
                // AnimeCardBindingBase: open AnimeDetailsActivity
                AnimeCardBindingBase.ViewHolder holder = (AnimeCardBindingBase.ViewHolder) listener;
                MediaItem2 anime = (MediaItem2) param2;
                Context context = holder.owner.context;
                Intent intent = new Intent(context, AnimeDetailsActivity.class);
                // The anime goes under the key "movie", the same key case 3 uses for movies.
                intent.putExtra("movie", anime);
                holder.owner.context.startActivity(intent);
                break;
            }
            
            case 5: {
                // LatestEpisodesAdapter: get serie for episode and subscribe
                LatestEpisodesAdapter.EpisodeViewHolder holder = (LatestEpisodesAdapter.EpisodeViewHolder) listener;
                Episode2 episode = (Episode2) param2;
                // Details are fetched by the episode's serie id, not the episode's own id. The
                // call runs on IoScheduler.IO, and EpisodeSubscriber is notified on the scheduler
                // from MainScheduler.get().
                holder.owner.repository.getDetails(String.valueOf(episode.getSerieId()))
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.get())
                        .subscribe(new EpisodeSubscriber(holder));
                break;
            }
            
            case 6: {
                // HistoryAdapter: show delete confirmation dialog
                HistoryAdapter.ViewHolder holder = (HistoryAdapter.ViewHolder) listener;
                CastMediaRequest historyItem = (CastMediaRequest) param2;
                HistoryAdapter adapter = holder.owner;
                Context context = adapter.context;
                Dialog dialog = new Dialog(context);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogWindowHelper.prepare(dialog, layoutParams);
                // Whatever prepare set, the params end up as a full-width, full-height window
                // anchored to the bottom.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                
                TextView title = dialog.findViewById(R.id.movietitle);
                TextView message = dialog.findViewById(R.id.text_overview_label);
                
                title.setText(historyItem.getTitle());
                // For a title "Dune" the text is the first string, a space, "Dune", then the
                // second string with nothing between. Any spacing before from_your_lists must
                // therefore be inside that resource.
                message.setText(adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                        + " " + historyItem.getTitle() + adapter.context.getString(R.string.from_your_lists));
                
                View deleteBtn = dialog.findViewById(R.id.view_delete_from_history);
                // Delete goes to DialogClickListener type 3, which is handed the holder, the
                // history item and the dialog. Cancel goes to DismissDialogClickListener with the
                // same dialog.
                deleteBtn.setOnClickListener(new DialogClickListener(3, holder, historyItem, dialog));
                
                View cancelBtn = dialog.findViewById(R.id.text_view_cancel);
                cancelBtn.setOnClickListener(new DismissDialogClickListener(dialog, 11));
                
                dialog.show();
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setAttributes(layoutParams);
                
                View closeBtn = dialog.findViewById(R.id.bt_close);
                closeBtn.setOnClickListener(new DismissDialogClickListener2(dialog, 7));
                dialog.show();
                dialogWindow = dialog.getWindow();
                dialogWindow.setAttributes(layoutParams);
                break;
            }
            
            case 7: {
                // SourceListAdapter: play source (embed, resolved, or direct)
                SourceListAdapter.SourceViewHolder holder = (SourceListAdapter.SourceViewHolder) listener;
                ContentState source = (ContentState) param2;
                SourceListAdapter adapter = holder.owner;
                
                // getEmbed is tested first: 1 sends the raw link to EmbedActivity. Otherwise
                // getResolvable chooses between loading through InterstitialLoader and direct
                // playback.
                int type = source.getEmbed();
                if (type == 1) {
                    // Embed source
                    String url = source.getLink();
                    Context context = adapter.context;
                    Intent intent = new Intent(context, EmbedActivity.class);
                    intent.putExtra("link", url);
                    context.startActivity(intent);
                } else {
                    int adType = source.getResolvable();
                    if (adType == 1) {
                        // Link is loaded through InterstitialLoader first
                        InterstitialLoader adLoader = new InterstitialLoader(adapter.context);
                        // customKey and defaultKey are static, shared by every InterstitialLoader.
                        // customKey is assigned only when the settings key is non-null and p1_2.n
                        // is false; otherwise it keeps whatever an earlier click stored.
                        if (adapter.sessionManager.getSettings().getCustomKey() != null
                                && !p1_2.n(adapter.sessionManager)) {
                            InterstitialLoader.customKey = adapter.sessionManager.getSettings().getCustomKey();
                        }
                        InterstitialLoader.defaultKey = AppSettings.DEFAULT_KEY;
                        // The callback is set before load is called and receives this holder and
                        // source.
                        adLoader.callback = new QualitySelectionCallback2(holder, source);
                        adLoader.load(source.getLink());
                    } else {
                        // Direct source
                        PlayerController player = (PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController();
                        String mediaKey = player.getMediaKey();
                        String subtitleLanguage = ((PlayerController) 
                                ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleLanguage();
                        String selectedSubtitle = ((PlayerController) 
                                ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSelectedSubtitle();
                        // String.valueOf turns a null poster into the text "null".
                        String posterUri = String.valueOf(((PlayerController)
                                ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getPosterUri());
                        // Arguments are positional: the link follows the media name, getHls sits
                        // further on, and the DRM uuid, licence uri and flag come last. The nulls
                        // and zeros fill slots this path does not use.
                        PlaybackRequest request = PlaybackRequest.create(
                                mediaKey,
                                null,
                                selectedSubtitle,
                                subtitleLanguage,
                                ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                                        .getMediaName(),
                                source.getLink(),
                                posterUri,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                source.getHls(),
                                null,
                                null,
                                0,
                                0,
                                null,
                                null,
                                0.0f,
                                source.getDrmUuid(),
                                source.getDrmLicenceUri(),
                                source.getDrm()
                        );
                        // The request is stored on the adapter before playback starts, and the
                        // source list is then hidden through adapter.mainPlayer.
                        adapter.mediaRequest = request;
                        ((EasyPlexMainPlayer) adapter.context).startPlayback(request);
                        ((EasyPlexMainPlayer) adapter.mainPlayer).hideSourceList();
                    }
                }
                break;
            }
            
            case 8: {
                // DiscoverAdapter: show movies by genre dialog
                DiscoverAdapter.DiscoverViewHolder holder = (DiscoverAdapter.DiscoverViewHolder) listener;
                Genre genre = (Genre) param2;
                DiscoverAdapter adapter = holder.owner;
                Context context = adapter.context;
                // A new grid adapter and dialog are built on every click, and the list is laid out
                // in four columns.
                ImageLoader moviesAdapter = new ImageLoader(context, 2);
                
                Dialog dialog = new Dialog(adapter.context);
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowHelper.prepare(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                
                RecyclerView rvMoviesGenres = dialog.findViewById(R.id.rv_movies_genres);
                TextView movieTitle = dialog.findViewById(R.id.movietitle);
                movieTitle.setText(genre.getName());
                
                MutableLiveData<String> liveData = adapter.liveQuery;
                // The genre id goes into liveQuery before observing. LiveData gives a new observer
                // the current value once its owner is started, so the genre id is already in
                // place. adapter.context must be a BaseActivity because it is the lifecycle owner.
                liveData.setValue(String.valueOf(genre.getId()));
                h1_2.c(liveData, new DiscoverResultMapper(holder))
                        .observe((BaseActivity) adapter.context, new com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2(moviesAdapter, 24));
                rvMoviesGenres.setLayoutManager(new GridLayoutManager(adapter.context, 4));
                rvMoviesGenres.addItemDecoration(new SpacingDecoration(3, 
                        AppUtils.dpToPx(adapter.context, 0)));
                rvMoviesGenres.setAdapter(moviesAdapter);
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                
                View closeBtn = dialog.findViewById(R.id.bt_close);
                closeBtn.setOnClickListener(new DialogDismissListener2(dialog, 10));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                break;
            }
            
            case 9: {
                // SerieDetailsActivity: show review dialog with seekbars
                SerieDetailsActivity activity = (SerieDetailsActivity) listener;
                MediaItem2 item = (MediaItem2) param2;
                // Only whether the access token is null is checked. A null token shows the
                // login-required toast, and no dialog is built.
                if (activity.tokenManager.getToken().getAccessToken() == null) {
                    Context context = activity;
                    Toast.makeText(context, context.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                } else {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_review);
                    dialog.setCancelable(true);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0, dialog.getWindow());
                    DialogWindowHelper.prepare(dialog, layoutParams);
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    
                    TextView movieTitle = dialog.findViewById(R.id.movietitle);
                    TextView userRating = dialog.findViewById(R.id.userRating);
                    BubbleSeekBar storySeekbar = dialog.findViewById(R.id.storySeekbar);
                    BubbleSeekBar caractersSeekbar = dialog.findViewById(R.id.caractersSeekbar);
                    BubbleSeekBar mottionsdesignSeekbar = dialog.findViewById(R.id.mottionsdesginSeekbar);
                    BubbleSeekBar musicSeekbar = dialog.findViewById(R.id.musicSeekbar);
                    
                    movieTitle.setText(item.getTitle());
                    // Each bar's listener holds all four bars and userRating, so a change on any
                    // bar can read all four current values when it updates the rating text.
                    storySeekbar.setOnProgressChangedListener(
                            new RatingSeekBarListenerOne(userRating, storySeekbar, caractersSeekbar, mottionsdesignSeekbar, musicSeekbar));
                    caractersSeekbar.setOnProgressChangedListener(
                            new RatingSeekBarListenerTwo(userRating, storySeekbar, caractersSeekbar, mottionsdesignSeekbar, musicSeekbar));
                    mottionsdesignSeekbar.setOnProgressChangedListener(
                            new RatingSeekBarListenerThree(userRating, storySeekbar, caractersSeekbar, mottionsdesignSeekbar, musicSeekbar));
                    musicSeekbar.setOnProgressChangedListener(
                            new RatingSumTextUpdater(userRating, storySeekbar, caractersSeekbar, mottionsdesignSeekbar, musicSeekbar));
                    
                    Button submitBtn = dialog.findViewById(R.id.view_report);
                    View closeBtn = dialog.findViewById(R.id.bt_close);
                    closeBtn.setOnClickListener(new DismissDialogClickListener(dialog, 16));
                    // Submit is handed the four bars themselves, not their values, so the ratings
                    // are read when it is pressed, not when the dialog opened.
                    submitBtn.setOnClickListener(new SubmitRatingClickListener(
                            activity, item, storySeekbar, caractersSeekbar, mottionsdesignSeekbar, musicSeekbar, dialog));
                    
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    closeBtn = dialog.findViewById(R.id.bt_close);
                    closeBtn.setOnClickListener(new ButtonDismissListener(dialog, 14));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                }
                break;
            }
            
            case 10: {
                // SettingsActivity: clear user list
                SettingsActivity activity = (SettingsActivity) listener;
                Dialog dialog = (Dialog) param2;
                // The list is cleared before the toast and the dismissal. The toast text is a
                // literal, not a string resource.
                activity.mediaRepository.clearMyList();
                Toast.makeText(activity, "My List has been cleared !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                break;
            }
            
            default: {
                // StreamingetailsActivity: handle streaming playback
                StreamingetailsActivity activity = (StreamingetailsActivity) listener;
                MediaItem2 movieItem = (MediaItem2) param2;
                // Checks run top to bottom and the first match wins. With wifi_check on and the
                // device on mobile data, the Wi-Fi dialog shows even for a free item.
                if (activity.sharedPreferences.getBoolean("wifi_check", false) && NetworkUtils.isOnMobileData(activity)) {
                    DialogHelper.showWifiDialog(activity);
                } else if (movieItem.getPremium() == 1 && androidx.appcompat.app.p_2.b(activity.authManager) == 1) {
                    activity.playbackHelper.prepare();
                    activity.playStream(movieItem);
                } else if (activity.settingsManager.getSettings().getAdsEnabled() == 1 && movieItem.getPremium() != 1 
                        && androidx.appcompat.app.p_2.b(activity.authManager) == 0) {
                    activity.playWithAds(movieItem);
                } else if (activity.settingsManager.getSettings().getAdsEnabled() == 0 && movieItem.getPremium() == 0) {
                    activity.playStream(movieItem);
                } else if (androidx.appcompat.app.p_2.b(activity.authManager) == 1 && movieItem.getPremium() == 0) {
                    activity.playStream(movieItem);
                } else {
                    DialogHelper.showPremiumDialog(activity);
                }
                break;
            }
        }
    }

    /**
     * Unified click handler constructor with handler type and parameters
     * 
     * @param handlerType the type of click handler to create
     * @param listener the primary object (varies by handlerType)
     * @param param2 the secondary parameter (item, dialog, etc., varies by handlerType)
     */
    public ClickHandler(int handlerType, Object listener, Object param2) {
        // No validation happens here; the casts in onClick are the only check on the pairing.
        this.handlerType = handlerType;
        this.listener = listener;
        this.param2 = param2;
    }
}
