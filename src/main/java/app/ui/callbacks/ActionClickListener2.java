/*
 * Dispatches one click to one of eighteen numbered actions plus a default, with target holding the
 * screen, adapter holder or context that owns the action and argument holding the clicked item.
 * Most branches either open a details or login screen with the item in the "movie" extra, or start
 * an RxJava request on a background scheduler and pass the result to an observer on the Android
 * main thread. The anime and streaming favorite branches choose between a server favorite call and
 * a local watchlist write, and switch the screen's favorite flag and icon at once. Kind 9 shows a
 * comments dialog or, without an access token, a login snackbar whose button is another instance
 * of this listener with kind 10, so those two kinds work as a pair.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.widget.j1_2;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ImageLoader;
import app.ads.MovieListAdapter;
import app.ads.SerieListAdapter;
import app.ads.SerieLoadObserver;
import app.ads.SourceListRenderer;
import app.player.ads2.PlayAccessObserver;
import app.player.ads2.PlayerLinksAdapter;
import app.ui.adapters.DownloadAdapter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import logging.AppLogger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import genre.Genre;

import com.applovin.exoplayer2.a.EventCallback;
import com.applovin.exoplayer2.a.v_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.my.target.common.menu.MenuAction;
import com.my.target.g_2;
import com.paypal.pyplcheckout.home.view.adapters.FundingOptionViewHolder;
import com.paypal.pyplcheckout.home.view.customviews.CardUiModel;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.zalmerix.ui.users.FollowObserver;
import com.zalmerix.ui.users.UsersAdapter;
import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;

import comments.CommentsAdapter;

import content.ContentState;

import consumers.ConsumerPair;

import genres.GenreFunctions;
import genres.GenresAdapter;

import dialogs.DialogAnimator;
import rxutil.RxHelper;

import listeners.CommentsObserver;

import comments.CommentResponse;

import models.AnimeItem;
import serie.MediaItem2;
import models.StreamItem;

import mylist.AccountListAdapter;
import mylist.AdCallbackHolder;
import mylist.SavedItemRemovedObserver;
import mylist.SavedItemsAdapter;
import mylist.UserListAdapter;
import mylist.UserListRemovedObserver;

import app.model.account.Profile;

import repository.AppRepository;
import repository.AuthRepository;

import streaming.WatchlistAddObserver;
import streaming.WatchlistRemoveObserver;

import app.ui.AppUtils;
import app.ui.SpacingDecoration;

import app.callbacks.CallbackRouter;

import app.ui.listeners.DialogParams;

/**
 * Click listener shared by several screens; {@code kind} selects the action,
 * {@code target} and {@code argument} carry its inputs.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 17 have their own case, and every other value,
     * negative ones included, falls to the follow-user default.
     */
    public final int kind;
    /**
     * Owner of the action; each branch casts it to the type it expects, so a mismatched object
     * only surfaces as a ClassCastException when the view is clicked.
     */
    public final Object target;
    /**
     * Clicked item or helper for the branch, cast the same way as target; for kind 10 it is the
     * snackbar to dismiss.
     */
    public final Object argument;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
        case 0: {
            // Kinds 0 and 1 only forward target, argument and the clicked view to static handlers
            // on the target's class.
            g_2.a((g_2) this.target, (MenuAction) this.argument, view);
            return;
        }
        case 1: {
            FundingOptionViewHolder.a((FundingOptionViewHolder) this.target, (CardUiModel.PaymentSourceUiModel) this.argument, view);
            return;
        }
        case 2: {
            AnimeDetailsActivity activity = (AnimeDetailsActivity) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            // Online favorites need the setting enabled and a signed-in user; otherwise the local watchlist is used.
            if (activity.settingsManager.getSettings().getFavoriteOnline() == 1 && activity.tokenManager.getToken().getAccessToken() != null) {
                // The inFavorite flag and the favoriteButton icon are switched right away, before
                // the add or remove request reports back; the observer built from the activity
                // receives the outcome later.
                if (activity.inFavorite) {
                    AuthRepository authRepository = activity.authRepository;
                    String id = media.getId();
                    // The request is subscribed on the io scheduler and passed through
                    // RxHelper.observeOnMain before it reaches the observer.
                    RxHelper.observeOnMain(authRepository.requestInterface.removeFavoriteAnime(id).subscribeOn(Schedulers.io())).subscribe(new AnimeDetailsActivity.RemoveFavoriteObserver(activity));
                    activity.inFavorite = false;
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                } else {
                    AuthRepository authRepository = activity.authRepository;
                    String id = media.getId();
                    RxHelper.observeOnMain(authRepository.requestInterface.addFavoriteAnime(id).subscribeOn(Schedulers.io())).subscribe(new AnimeDetailsActivity.AddFavoriteObserver(activity));
                    activity.inFavorite = true;
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                }
            } else {
                AnimeItem anime = activity.anime;
                AppRepository mediaRepository = activity.mediaRepository;
                // The local watchlist key is the activity's anime id parsed as an int, so a
                // non-numeric id throws NumberFormatException here; animeDao.exists on that key
                // picks removal or insertion.
                int parseInt = Integer.parseInt(anime.getId());
                if (mediaRepository.animeDao.exists(parseInt)) {
                    String message = activity.getString(R.string.remove_watch_list);
                    Object[] args = new Object[0];
                    AppLogger log = AppLogger.tree;
                    log.log(message, args);
                    AnimeViewModel viewModel = activity.animeViewModel;
                    log.log("Anime Removed From Watchlist");
                    v_2 action = new v_2(10, viewModel, anime);
                    // Completion is ignored and any error is sent to RxJavaPlugins.onError, the
                    // global RxJava error handler.
                    ConsumerPair disposable = new ConsumerPair<>(done -> { }, RxJavaPlugins::onError);
                    // The database write runs on the io scheduler; the icon and toast below change
                    // at once without waiting for it.
                    Completable.fromAction(action).subscribeOn(Schedulers.io()).toObservable().subscribe(disposable);
                    // Adding the subscriber to the view model's compositeDisposable lets it be
                    // disposed along with that view model's other subscriptions.
                    viewModel.compositeDisposable.add(disposable);
                    activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    Toast.makeText(activity, activity.getString(R.string.removed_mylist) + anime.getName(), Toast.LENGTH_SHORT).show();
                    // Only the removal path calls watchlistHandler.
                    activity.watchlistHandler.onRemoved(anime);
                } else {
                    String message = activity.getString(R.string.remove_watch_list);
                    Object[] args = new Object[0];
                    AppLogger log = AppLogger.tree;
                    log.log(message, args);
                    AnimeViewModel viewModel = activity.animeViewModel;
                    log.log("Anime Added To Watchlist");
                    EventCallback action = new EventCallback(8, viewModel, anime);
                    ConsumerPair disposable = new ConsumerPair<>(done -> { }, RxJavaPlugins::onError);
                    Completable.fromAction(action).subscribeOn(Schedulers.io()).toObservable().subscribe(disposable);
                    viewModel.compositeDisposable.add(disposable);
                    activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    Toast.makeText(activity, activity.getString(R.string.added_mylist) + anime.getName(), Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        case 3: {
            CommentsAdapter.ViewHolder holder = (CommentsAdapter.ViewHolder) this.target;
            CommentResponse comment = (CommentResponse) this.argument;
            Context context = view.getContext();
            // The object built from the context and the clicked view supplies a MenuInflater from
            // a() and a Menu in field b, and comment_item_popup is inflated into that menu.
            j1_2 popup = new j1_2(context, view);
            MenuInflater inflater = popup.a();
            Menu menu = popup.b;
            inflater.inflate(R.menu.comment_item_popup, menu);
            // Only the author of a comment may delete it.
            menu.findItem(R.id.delete_menu).setVisible(holder.adapter.authManager.getUser().getName().equals(comment.getUserName()));
            // Field e gets a v_2 built from the holder and the comment, and b() is called last,
            // once the menu and the delete item's visibility are set.
            popup.e = new v_2(9, holder, comment);
            popup.b();
            return;
        }
        case 4: {
            ImageLoader adapter = (ImageLoader) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            Context context = adapter.context;
            // Switching on a String throws NullPointerException when getType() is null; any type
            // other than anime, movie or serie starts nothing, and each match sends the item as
            // the movie extra to its details screen.
            switch (media.getType()) {
            case "anime": {
                Intent intent = new Intent(context, AnimeDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
                break;
            }
            case "movie": {
                Intent intent = new Intent(context, MovieDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
                break;
            }
            case "serie": {
                Intent intent = new Intent(context, SerieDetailsActivity.class);
                intent.putExtra("movie", media);
                context.startActivity(intent);
                break;
            }
            }
            return;
        }
        case 5: {
            SourceListRenderer.SourceListHolder holder = (SourceListRenderer.SourceListHolder) this.target;
            MediaItem2 entry = (MediaItem2) this.argument;
            // The serie is fetched again by id on the io scheduler, and SerieLoadObserver gets the
            // result on the main thread together with the holder.
            RxHelper.observeOnMain(holder.outer.repository.getSerieById(String.valueOf(entry.getId())).subscribeOn(Schedulers.io())).subscribe(new SerieLoadObserver(holder));
            return;
        }
        case 6: {
            SerieListAdapter.SerieViewHolder holder = (SerieListAdapter.SerieViewHolder) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            SerieListAdapter adapter = holder.outer;
            Context context = adapter.context;
            // Kinds 6 and 7 open the serie or movie details screen from the adapter's context,
            // passing the clicked item as the movie extra.
            Intent intent = new Intent(context, SerieDetailsActivity.class);
            intent.putExtra("movie", media);
            adapter.context.startActivity(intent);
            return;
        }
        case 7: {
            MovieListAdapter.ItemViewHolder holder = (MovieListAdapter.ItemViewHolder) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            MovieListAdapter adapter = holder.outer;
            Context context = adapter.context;
            Intent intent = new Intent(context, MovieDetailsActivity.class);
            intent.putExtra("movie", media);
            adapter.context.startActivity(intent);
            return;
        }
        case 8: {
            GenresAdapter.ViewHolder holder = (GenresAdapter.ViewHolder) this.target;
            Genre genre = (Genre) this.argument;
            GenresAdapter adapter = holder.outer;
            Context context = adapter.context;
            int mode = adapter.mode;
            // A fresh ImageLoader, built with the adapter's current mode, replaces the adapter's
            // moviesAdapter on every genre click.
            adapter.moviesAdapter = new ImageLoader(context, mode);
            Context dialogContext = adapter.context;
            Dialog dialog = new Dialog(dialogContext);
            // The window parameters come from p_2.d over the dialog set up with
            // dialog_movies_by_genres; gravity and size are edited on this params object and
            // applied with setAttributes only after show().
            WindowManager.LayoutParams params = p_2.d(0,
                    android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_movies_by_genres, false));
            DialogParams.copyAttributes(dialog, params);
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            RecyclerView moviesList = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
            ((TextView) dialog.findViewById(R.id.movietitle)).setText(genre.getName());
            // The genre id is written into the adapter's shared genreId LiveData before the result
            // of h1_2.c over it is observed, so the value is in place when observation begins.
            MutableLiveData<String> genreId = adapter.genreId;
            genreId.setValue(String.valueOf(genre.getId()));
            h1_2.c(genreId, new GenreFunctions(adapter, 0))
                    .observe((BaseActivity) adapter.context,
                    new com.stripe.android.paymentsheet.viewmodels.a_2(3, holder, moviesList));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            com.google.android.exoplayer2.a_2.g(dialog, 9, dialog.findViewById(R.id.bt_close), params);
            return;
        }
        case 9: {
            MovieDetailsActivity activity = (MovieDetailsActivity) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            if (activity.tokenManager.getToken().getAccessToken() != null) {
                String id = media.getId();
                // A new CommentsAdapter replaces the activity's previous one on each click, so the
                // listener set below belongs to this dialog's adapter.
                activity.commentsAdapter = new CommentsAdapter();
                Dialog dialog = new Dialog(activity);
                // Android requires window features to be requested before setContentView,
                // otherwise it throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_comments);
                // With the dialog not cancelable, back presses and outside touches do not close
                // it, so leaving depends on the controls inside it, such as bt_close handed to
                // DialogAnimator.bindCloseButton.
                dialog.setCancelable(false);
                WindowManager.LayoutParams params = p_2.d(0, dialog.getWindow());
                DialogParams.copyAttributes(dialog, params);
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                RecyclerView commentsList = (RecyclerView) dialog.findViewById(R.id.rv_comments);
                commentsList.setHasFixedSize(true);
                commentsList.setNestedScrollingEnabled(false);
                commentsList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                int spacing = AppUtils.dpToPx(activity, 0);
                commentsList.addItemDecoration(new SpacingDecoration(1, spacing));
                TextView commentTotal = (TextView) dialog.findViewById(R.id.comment_total);
                FloatingActionButton addButton = (FloatingActionButton) dialog.findViewById(R.id.add_comment_btn);
                EditText messageInput = (EditText) dialog.findViewById(R.id.comment_message);
                LinearLayout noCommentFound = (LinearLayout) dialog.findViewById(R.id.no_comment_found);
                // Item callbacks from the adapter go to a CallbackRouter built with kind 8, the
                // activity and the media id.
                activity.commentsAdapter.listener = new CallbackRouter(8, activity, id);
                // The id is parsed as an int here, so a non-numeric id throws
                // NumberFormatException before the dialog is shown; loading is requested before
                // the comments are observed, and the observer gets every dialog view plus the
                // string id.
                activity.movieDetailViewModel.loadComments(Integer.parseInt(id));
                activity.movieDetailViewModel.comments.observe(activity, new CommentsObserver(activity, commentsList, noCommentFound, commentTotal, addButton, messageInput, id));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                DialogAnimator.bindCloseButton(dialog, 10, dialog.findViewById(R.id.bt_close), params);
            } else {
                // Not signed in: offer a login shortcut instead of the comments.
                Snackbar snackbar = Snackbar.make(activity.binding.rootLayout, "", 0);
                View loginView = activity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                View snackbarView = snackbar.getView();
                // Color 0 is fully transparent and the padding is cleared, so the login view added
                // at index 0, ahead of the snackbar's own children, fills the bar.
                snackbarView.setBackgroundColor(0);
                Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarView;
                layout.setPadding(0, 0, 0, 0);
                // The tv_undo button reuses this class with kind 10 and is handed the snackbar so
                // that branch can dismiss it.
                loginView.findViewById(R.id.tv_undo).setOnClickListener(new ActionClickListener2(10, activity, snackbar));
                layout.addView(loginView, 0);
                snackbar.show();
            }
            return;
        }
        case 10: {
            MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) this.target;
            BaseTransientBottomBar snackbar = (Snackbar) this.argument;
            // The details activity is finished after LoginActivity is started, so pressing back
            // from login does not return to this screen.
            snackbar.dismiss();
            movieDetailsActivity.startActivity(new Intent(movieDetailsActivity, LoginActivity.class));
            movieDetailsActivity.finish();
            return;
        }
        case 11: {
            DownloadAdapter.DownloadViewHolder holder = (DownloadAdapter.DownloadViewHolder) this.target;
            ContentState content = (ContentState) this.argument;
            DownloadAdapter adapter = holder.outer;
            // Only the URL comes from the clicked download; the media item and settings passed to
            // AppUtils.openMedia are the adapter-wide ones.
            AppUtils.openMedia(adapter.context, content.getUrl(), adapter.media, adapter.settingsManager, null, false);
            return;
        }
        case 12: {
            Context context = (Context) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            ((Activity) context).finish();
            Intent intent = new Intent(context, MovieDetailsActivity.class);
            intent.putExtra("movie", media);
            context.startActivity(intent);
            return;
        }
        case 13: {
            SavedItemsAdapter.ViewHolder holder = (SavedItemsAdapter.ViewHolder) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            // Kinds 13 to 16 share one pattern: the request is subscribed on the io scheduler,
            // observed on the Android main thread, and handed to an observer built from the
            // holder.
            holder.outer.repository.deleteItem(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SavedItemRemovedObserver(holder));
            return;
        }
        case 14: {
            UserListAdapter.ViewHolder holder = (UserListAdapter.ViewHolder) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            UserListAdapter adapter = holder.outer;
            // The access token is read through authManager.loadTokens() at click time and sent
            // along with the item id.
            adapter.authRepository.removeFromList(media.getId(), adapter.authManager.loadTokens().getAccessToken()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserListRemovedObserver(holder));
            return;
        }
        case 15: {
            AccountListAdapter.ViewHolder holder = (AccountListAdapter.ViewHolder) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            AccountListAdapter adapter = holder.outer;
            AppRepository appRepository = adapter.mediaRepository;
            String id = media.getId();
            String token = adapter.authManager.loadTokens().getAccessToken();
            // This kind sends the same id and token through mediaRepository's request interface,
            // with AdCallbackHolder receiving the result.
            appRepository.requestInterface.deleteFromList(id, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AdCallbackHolder(holder));
            return;
        }
        case 16: {
            PlayerLinksAdapter.LinkViewHolder holder = (PlayerLinksAdapter.LinkViewHolder) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            holder.outer.repository.checkAccess(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayAccessObserver(holder));
            return;
        }
        case 17: {
            StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
            MediaItem2 media = (MediaItem2) this.argument;
            // Online favorites need the setting enabled and a signed-in user; otherwise the local watchlist is used.
            if (streamingetailsActivity.settingsManager.getSettings().getFavoriteOnline() == 1 && streamingetailsActivity.tokenManager.getToken().getAccessToken() != null) {
                // As in kind 2, inFavorite and the icon change before the server answers;
                // WatchlistAddObserver also receives the media item, while the remove observer
                // gets only the activity.
                if (streamingetailsActivity.inFavorite) {
                    AuthRepository authRepository = streamingetailsActivity.authRepository;
                    String id = media.getId();
                    authRepository.requestInterface.removeFavoriteStreaming(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserver(streamingetailsActivity));
                    streamingetailsActivity.inFavorite = false;
                    streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                } else {
                    AuthRepository authRepository = streamingetailsActivity.authRepository;
                    String id = media.getId();
                    authRepository.requestInterface.addFavoriteStreaming(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistAddObserver(streamingetailsActivity, media));
                    streamingetailsActivity.inFavorite = true;
                    streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                }
            } else {
                StreamItem stream = streamingetailsActivity.stream;
                AppRepository mediaRepository = streamingetailsActivity.mediaRepository;
                // Here the saved check parses the clicked media's id, while the view model actions
                // below are built with the activity's stream field.
                int parseInt = Integer.parseInt(media.getId());
                if (mediaRepository.streamingDao.isSaved(parseInt)) {
                    Object[] args = new Object[0];
                    AppLogger log = AppLogger.tree;
                    log.log("Removed From Watchlist", args);
                    StreamingDetailViewModel viewModel = streamingetailsActivity.streamingViewModel;
                    log.log("Serie Removed From Watchlist");
                    com.applovin.exoplayer2.a.d_2 action = new com.applovin.exoplayer2.a.d_2(6, viewModel, stream);
                    ConsumerPair disposable = new ConsumerPair<>(done -> { }, RxJavaPlugins::onError);
                    // As in kind 2, the write runs on io with errors sent to
                    // RxJavaPlugins.onError, and the icon and toast change without waiting for it.
                    Completable.fromAction(action).subscribeOn(Schedulers.io()).toObservable().subscribe(disposable);
                    viewModel.compositeDisposable.add(disposable);
                    streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    Toast.makeText(streamingetailsActivity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
                } else {
                    Object[] args = new Object[0];
                    AppLogger log = AppLogger.tree;
                    log.log("Added To Watchlist", args);
                    StreamingDetailViewModel viewModel = streamingetailsActivity.streamingViewModel;
                    log.log("Serie Added To Watchlist");
                    v_2 action = new v_2(11, viewModel, stream);
                    ConsumerPair disposable = new ConsumerPair<>(done -> { }, RxJavaPlugins::onError);
                    Completable.fromAction(action).subscribeOn(Schedulers.io()).toObservable().subscribe(disposable);
                    viewModel.compositeDisposable.add(disposable);
                    streamingetailsActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    Toast.makeText(streamingetailsActivity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        default: {
            // Reached for every kind not listed above; target must be a UsersAdapter.ViewHolder
            // and argument a Profile, or the casts throw.
            UsersAdapter.ViewHolder holder = (UsersAdapter.ViewHolder) this.target;
            Profile user = (Profile) this.argument;
            AuthRepository authRepository = holder.outer.authRepository;
            String userId = String.valueOf(user.getId());
            // Unlike the other requests this one subscribes on Schedulers.newThread(), which
            // starts a new thread per subscription; FollowObserver gets the result on the main
            // thread.
            authRepository.requestInterface.followUser(userId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowObserver(holder));
            return;
        }
        }
    }

    /**
     * Stores the three values unchanged; nothing is checked until onClick casts target and
     * argument for the chosen kind.
     */
    public ActionClickListener2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
