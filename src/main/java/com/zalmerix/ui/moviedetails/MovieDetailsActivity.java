/*
 * Runs the movie details screen: onCreate checks the stored licence preference, builds the related
 * row, then loads the movie by id and binds it when viewModel.movie emits. Play and download both
 * pass through gate, which weighs premium status and the ads-to-unlock setting; playMovie then
 * picks a source, and playSource routes it to the embed page, the link resolver or the app's link
 * handling. Favourites, reports and related movies call the repository on the IO scheduler and
 * update views on the main thread. The movie field is shared state: gate overwrites it, and the
 * after-ad methods and ResumeObserver read it back.
 */
package com.zalmerix.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.viewmodels.LoginViewModel;
import com.zalmerix.ui.viewmodels.MovieDetailViewModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ad.AdSlot;
import app.databinding.MovieDetailsBinding;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;
import app.ui.adapters.CastAdapter;
import app.ui.adapters.RelatedAdapter;
import comments.CommentsAdapter;
import content.ContentState;
import download.DownloadState;
import integrity.IntegrityKeys;
import io.reactivex.rxjava3.core.Completable;
import list.InterstitialLoader;
import model.Media;
import serie.DownloadRequest;
import observers.ResultObserver;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import quality.QualityOption;
import repository.AppRepository;
import rxutil.RxHelper;
import schedulers.IoScheduler;
import serie.MediaItem2;

/**
 * Details screen of a movie: loads the movie given under the "movie" extra through the view
 * model, binds it (com.paypal...stepup.ui.a_2 kind 17) and hands its buttons on to the shared
 * click dispatchers. While the stored licence preference holds its default, the screen closes
 * the task once the movie is bound.
 */
public class MovieDetailsActivity extends AppCompatActivity {

    /** Read by the dismiss listeners; they act the same for every screen. */
    public static final int CODE = 0;
    public static final int REQUEST_CODE = 0;
    public static final int STATIC_INIT = 0;
    public static final int classInit = 0;

    /**
     * Set to null in onDestroy, so code that runs later (ResumeObserver) checks it before use.
     */
    public MovieDetailsBinding binding;

    /**
     * Source of the remote settings read below: the API key, the favourites mode, the server-list
     * choice, ads-to-unlock and the rewarded network.
     */
    public SessionManager settingsManager;
    public SessionManager appConfig;
    public UserPrefs authManager;
    /** The subscription store, as the premium check reads it. */
    public UserPrefs playbackType;
    /**
     * A non-null access token here counts as signed in for toggleFavorite.
     */
    public TokenPrefs tokenManager;
    /**
     * Supplies the API services (apiService, api) and the local favourites DAOs used below.
     */
    public AppRepository repository;
    public AppRepository mediaRepository;
    /**
     * onCreate reads it for the licence gate, so it must be set before onCreate runs.
     */
    public SharedPreferences preferences;
    public ViewModelProvider.Factory viewModelFactory;

    public MovieDetailViewModel movieDetailViewModel;
    /** The same view model, as the movie loader names it. */
    public MovieDetailViewModel viewModel;
    public LoginViewModel loginViewModel;

    public CastAdapter castAdapter;
    public CommentsAdapter commentsAdapter;
    /** The related movies row. */
    public RelatedAdapter adsAdapter;
    /** The related movies, as the backend returns them. */
    public final MutableLiveData<AdSlot> relatedLiveData = new MutableLiveData<>();

    /** The AdMob banner container. */
    public FrameLayout adContainer;
    /**
     * Starts as the intent extra; gate replaces it with the item it was asked about.
     */
    public MediaItem2 movie;
    public DownloadRequest downloadRequest;
    public String castName;
    /**
     * Drives the favourite icon; toggleFavorite flips it after each change, and on the local path
     * it first reloads the value from the database.
     */
    public boolean isFavorite;

    /** The licence gate: false while the stored preference holds its default. */
    public boolean isVerified;
    /**
     * Set in onCreate from IntegrityKeys; onCreate compares the stored value against prefDefault.
     */
    public String prefKey, prefDefault;

    /**
     * castStateListener is added in onResume and removed in onPause, so it only hears Cast state
     * changes while the screen is in front.
     */
    public CastContext castContext;
    public IntroductoryOverlay introductoryOverlay;
    public com.applovin.exoplayer2.a.MultiTypeCallback castStateListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        i1_2.n(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.movie_details);

        prefKey = IntegrityKeys.prefKey();
        prefDefault = IntegrityKeys.defaultValue();
        // An absent key returns prefDefault and so counts as not verified; any stored value other
        // than the default counts as verified.
        isVerified = !preferences.getString(prefKey, prefDefault).equals(prefDefault);

        // The content stays hidden until the movie is bound (androidx.appcompat.widget.x1_2 19).
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);

        movieDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(MovieDetailViewModel.class);
        viewModel = movieDetailViewModel;
        // A second view model from the same factory, also scoped to this activity.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        adContainer = binding.admobBannerContainer;
        adsAdapter = new RelatedAdapter();
        binding.recyclerRelated.setAdapter(adsAdapter);
        binding.recyclerRelated.setHasFixedSize(true);
        // With nested scrolling off, the outer page scrolls as one piece while this row scrolls
        // sideways.
        binding.recyclerRelated.setNestedScrollingEnabled(false);
        binding.recyclerRelated.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerRelated.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(this, 0)));
        // Every value loadRelated sets reaches this observer, including the fresh AdSlot set on
        // error, while the screen is at least started.
        relatedLiveData.observe(this, new com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2(this, 21));

        castContext = CastContext.getSharedInstance(this);
        // Created once and kept, so that the same instance is added in onResume and removed in
        // onPause.
        castStateListener = new com.applovin.exoplayer2.a.MultiTypeCallback(this, 0);

        // Null when the intent has no "movie" extra.
        movie = getIntent().getParcelableExtra("movie");
        // A deep link carries the movie id as its last path segment.
        String id = getIntent().getData() != null ? getIntent().getData().getLastPathSegment() : movie.getId();
        // Integer.parseInt throws NumberFormatException on a non-numeric id, and that ends
        // onCreate.
        viewModel.fetchMovie(Integer.parseInt(id));
        // The fetch starts before this observer is added; LiveData still hands over its latest
        // value once the observer is active, so an early result isn't lost.
        viewModel.movie.observe(this, new com.paypal.android.platform.authsdk.stepup.ui.a_2(this, 17));
    }

    @Override
    public void onResume() {
        super.onResume();
        castContext.addCastStateListener(castStateListener);
    }

    @Override
    public void onPause() {
        castContext.removeCastStateListener(castStateListener);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Native ad views are removed while binding is still set; binding is then nulled, so later
        // callbacks find null and stop.
        binding.nativeAdContainer.removeAllViews();
        super.onDestroy();
        binding = null;
    }

    /**
     * Shows the bound content in place of the loading spinner.
     */
    public void initUI() {
        binding.loadingView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the year of an ISO date, e.g. "2019-05-14" becomes "2019". Null or blank input
     * clears the label; input not matching yyyy-MM-dd throws ParseException to the caller.
     */
    public void showReleaseDate(String dateString) throws ParseException {
        if (dateString == null || dateString.trim().isEmpty()) {
            binding.textRelease.setText("");
            return;
        }
        // A new SimpleDateFormat is made on each call, since the class isn't thread-safe. Parsing
        // is lenient by default, so "2019-13-01" rolls over to 2020, and trailing text such as
        // "2019-05-14T10:00" is ignored.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("yyyy");
        Date date = inputFormat.parse(dateString);
        binding.textRelease.setText(outputFormat.format(date));
    }

    /**
     * Requests the movies related to this one; they reach the related row through
     * relatedLiveData.
     */
    public void loadRelated(String id) {
        // Runs on the IO scheduler and delivers on the main thread, where setValue has to be
        // called; a failure sets a fresh AdSlot instead of leaving the row untouched.
        RxHelper.observeOnMain(repository.apiService.getRelatedMovies(Integer.parseInt(id),
                settingsManager.getSettings().apiKey).subscribeOn(IoScheduler.IO))
                .subscribe(relatedLiveData::setValue, error -> relatedLiveData.setValue(new AdSlot()));
    }

    /** The comments sheet (a signed-in user only). */
    public void showComments(MediaItem2 media) {
        // Builds the kind-9 listener and fires it at once with the comments button as the clicked
        // view, so this call acts like a tap on that button.
        new app.ui.callbacks.ActionClickListener2(9, this, media).onClick(binding.buttonComments);
    }

    /**
     * A sheet with the poster, the title and a message box; sending it reports the movie to the
     * backend.
     */
    public void showReportDialog(MediaItem2 media) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);
        // Cancelable, so Back or a tap outside closes it without sending.
        dialog.setCancelable(true);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
        AppUtils.loadImage(this, (ImageView) dialog.findViewById(R.id.image_movie_poster), media.getPosterPath());
        EditText message = dialog.findViewById(R.id.et_post);
        dialog.findViewById(R.id.view_report).setOnClickListener(v -> {
            String text = message.getText().toString();
            // A blank message only shows a toast and leaves the dialog open for another try.
            if (text.trim().isEmpty()) {
                AppUtils.showToast(getApplicationContext(), getString(R.string.type_comment));
                return;
            }
            // Sends the API key, the title and the message; the outcome appears only as a toast.
            RxHelper.observeOnMain(repository.api.sendReport(settingsManager.getSettings().apiKey,
                    media.getTitle(), text).subscribeOn(IoScheduler.IO))
                    .subscribe(sent -> AppUtils.showToast(getApplicationContext(), getString(R.string.report_sent)),
                            error -> AppUtils.showToast(getApplicationContext(), getString(R.string.details_report_failed)));
            // Dismissed right after subscribing, before the backend answers.
            dialog.dismiss();
        });
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Adds the movie to the user's list or takes it off: on the server when online favourites are
     * on and the user is signed in, else in the local list. The icon follows at once.
     */
    public void toggleFavorite(MediaItem2 media) {
        // Server mode needs the setting to equal 1 and a stored access token; any other setting
        // value, or no token, uses the local list.
        boolean online = settingsManager.getSettings().getFavoritesOnline() == 1
                && tokenManager.loadTokens().getAccessToken() != null;
        if (online) {
            if (isFavorite) {
                RxHelper.observeOnMain(repository.api.removeFavorite(media.getId()).subscribeOn(IoScheduler.IO))
                        .subscribe(new FavoriteObserver(this, R.string.remove_watch_list));
            } else {
                RxHelper.observeOnMain(repository.api.addFavorite(media.getId()).subscribeOn(IoScheduler.IO))
                        .subscribe(new FavoriteObserver(this, R.string.added_mylist));
            }
            // Flipped at once, without waiting for the server's answer.
            isFavorite = !isFavorite;
        } else {
            // The local path goes by the database, not the field: if isFavorite is stale at false
            // but the movie is already stored, this still leads to a delete.
            isFavorite = repository.favoritesDao.isFavorite(Integer.parseInt(media.getId()));
            if (isFavorite) {
                // The delete runs on the IO scheduler and its errors only print a stack trace; the
                // toast shows at once either way.
                Completable.fromAction(() -> repository.dao.delete(media)).subscribeOn(IoScheduler.IO).subscribe(() -> { }, Throwable::printStackTrace);
                AppUtils.showToast(getApplicationContext(), getString(R.string.removed_mylist) + media.getTitle());
            } else {
                // The insert is an EventCallback action built with kind 9, the view model and the
                // movie, run on the IO scheduler.
                Completable.fromAction(new com.applovin.exoplayer2.a.EventCallback(9, movieDetailViewModel, media))
                        .subscribeOn(IoScheduler.IO).subscribe(() -> { }, Throwable::printStackTrace);
                AppUtils.showToast(getApplicationContext(), getString(R.string.added_mylist) + media.getTitle());
            }
            // Flips the database value, e.g. stored true becomes false once the delete is issued.
            isFavorite = !isFavorite;
        }
        binding.imageFavorite.setImageResource(isFavorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }

    /**
     * Play (download false) or the download choices (download true) behind the premium gate of the
     * series' play (AdActionListener mode 4): a premium user, or a free title while ads don't unlock
     * titles, goes on at once; a free user on a free title, while they do, gets the sheet offering
     * the rewarded ad of the settings' network or going pro; else the premium dialog.
     */
    public void gate(MediaItem2 media, boolean download) {
        // Stored first because continueAfterAd and playNextAfterAd ignore their argument and read
        // this field.
        movie = media;
        int watchAds = settingsManager.getSettings().getWatchAdsToUnlock();
        // && binds tighter than ||, so this reads: premium, or (ads don't unlock and the title is
        // free). A free user with watchAds 0 on a free title goes straight on; with watchAds 1 the
        // same title takes the next branch.
        if (androidx.appcompat.app.p_2.b(playbackType) == 1 || watchAds == 0 && media.getPremium() == 0) {
            if (download) {
                playNextAfterAd(null);
            } else {
                continueAfterAd(null);
            }
        } else if (watchAds == 1 && media.getPremium() != 1) {
            // Reached when watchAds is 1 and the title isn't premium 1; watchAds 0 with a premium
            // title, or any other setting value, falls to the premium dialog.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_subscribe);
            // Not cancelable: only going pro, the ad option or the close button dismiss it.
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, dialog.getWindow());
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new com.stripe.android.view.b_2(11, this, dialog));
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                // The listeners go on with the screen's movie; they carry no item of their own.
                String network = settingsManager.getSettings().getRewardedAdNetwork();
                // A network that matches neither Unity Ads nor Vungle loads nothing, yet the sheet
                // still closes.
                if (getString(R.string.unityads).equals(network)) {
                    UnityAds.load(settingsManager.getSettings().getUnityPlacementId(), new UnityAdLoadListener(this, download, null));
                } else if (getString(R.string.vungle).equals(network)) {
                    Vungle.loadAd(settingsManager.getSettings().getVunglePlacementId(), new VungleAdLoadListener(this, download, null));
                }
                dialog.dismiss();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            // The attributes are applied after show, so the bottom gravity and full-size layout
            // take hold on the shown window.
            dialog.getWindow().setAttributes(params);
        } else {
            app.ui.DialogHelper.showPremiumDialog(this);
        }
    }

    /**
     * Plays the movie: with the server list on, from the source the user picks, else from its
     * first source.
     */
    public void playMovie(MediaItem2 media) {
        List<ContentState> sources = media.getVideos();
        if (sources == null || sources.isEmpty()) {
            app.ui.DialogHelper.showNoStreamDialog(this);
            return;
        }
        // Any value other than 1 plays the first source without asking.
        if (settingsManager.getSettings().getServerDialogSelection() == 1) {
            String[] names = new String[sources.size()];
            for (int i = 0; i < names.length; i++) {
                // Each entry reads "server - lang", and the picked index maps straight back into
                // sources.
                names[i] = sources.get(i).getServer() + " - " + sources.get(i).getLang();
            }
            new AlertDialog.Builder(this, R.style.MyAlertDialogTheme).setTitle(R.string.source_quality)
                    .setItems(names, (dialog, which) -> playSource(media, sources.get(which))).show();
        } else {
            playSource(media, sources.get(0));
        }
    }

    /**
     * An embedded source opens in the embed page; a hoster page goes through the link resolver,
     * whose qualities are offered when there are several (else its link plays); any other source
     * goes through the app's link handling.
     */
    public void playSource(MediaItem2 media, ContentState source) {
        // Checked in order: embed wins even when supportedHosts is also 1.
        if (source.getEmbed() == 1) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", source.getLink());
            startActivity(intent);
        } else if (source.getSupportedHosts() == 1) {
            // A new resolver for each play; its callback is set before load so the result has
            // somewhere to go.
            InterstitialLoader resolver = new InterstitialLoader(this);
            resolver.callback = new InterstitialLoader.ItemActionHolder() {
                @Override
                public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                    // With one quality, the first link plays; qualities must not be empty here or
                    // get(0) throws.
                    if (!multipleQualities) {
                        AppUtils.handleMovieLink(MovieDetailsActivity.this, qualities.get(0).url, media, source);
                        return;
                    }
                    String[] names = new String[qualities.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = qualities.get(i).quality;
                    }
                    new AlertDialog.Builder(MovieDetailsActivity.this, R.style.MyAlertDialogTheme).setTitle(R.string.select_qualities)
                            .setItems(names, (dialog, which) -> AppUtils.handleMovieLink(MovieDetailsActivity.this, qualities.get(which).url, media, source))
                            .show();
                }

                @Override
                public void onError() {
                    Toast.makeText(MovieDetailsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            resolver.load(source.getLink());
        } else {
            AppUtils.handleMovieLink(this, source.getLink(), media, source);
        }
    }

    /** Plays the movie once a rewarded ad has been watched. */
    public void continueAfterAd(Media item) {
        // The argument is ignored; playback uses the movie stored by gate.
        playMovie(movie);
    }

    /** Opens the download choices once a rewarded ad has been watched. */
    public void playNextAfterAd(Media item) {
        // Also reads the stored movie and passes "movie" as the kind of content.
        AppUtils.showDownloadDialog(this, movie, settingsManager, "movie");
    }

    /**
     * Shows the one-time Cast introduction over the Cast button, when that button is showing.
     */
    public void showIntroductoryOverlay() {
        // Any earlier overlay is removed first, so two never stack.
        if (introductoryOverlay != null) {
            introductoryOverlay.remove();
        }
        // The binding check covers calls after onDestroy; a hidden Cast button gets no overlay.
        if (binding != null && binding.mediaRouteButton != null
                && binding.mediaRouteButton.getVisibility() == View.VISIBLE) {
            // setSingleTime lets Cast show it only once, and dismissing it clears the field so the
            // next call starts fresh.
            introductoryOverlay = new IntroductoryOverlay.Builder(this, binding.mediaRouteButton)
                    .setTitleText(getString(R.string.introducing_cast))
                    .setSingleTime()
                    .setOnOverlayDismissedListener(() -> introductoryOverlay = null)
                    .build();
            introductoryOverlay.show();
        }
    }

    /**
     * Shows the movie's resume point: the progress bar and the time left, or nothing when the
     * movie was never started.
     */
    public static final class ResumeObserver implements ResultObserver<DownloadState> {
        public final MovieDetailsActivity activity;

        public ResumeObserver(MovieDetailsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(DownloadState resume) {
            // Read on each emission, since onDestroy sets it to null.
            MovieDetailsBinding binding = activity.binding;
            if (binding == null) {
                return;
            }
            // Any missing value, or a duration of zero or less, hides the section; this also keeps
            // the division below from dividing by zero.
            if (resume == null || resume.getResumePosition() == null || resume.getMovieDuration() == null
                    || resume.getMovieDuration() <= 0) {
                binding.layoutResume.setVisibility(View.GONE);
                return;
            }
            long position = resume.getResumePosition();
            long duration = resume.getMovieDuration();
            binding.layoutResume.setVisibility(View.VISIBLE);
            binding.resumeTitle.setText(activity.movie != null ? activity.movie.getTitle() : "");
            // For example, position 1,800,000 of 5,400,000 gives 33 percent; long arithmetic keeps
            // position * 100 from overflowing an int.
            binding.resumeProgressBar.setProgress((int) (position * 100 / duration));
            // Whole minutes left, rounded down, reading the values as milliseconds: 3,600,000 left
            // gives 60, and a position past the end is clamped to 0.
            long leftMinutes = Math.max(0, (duration - position) / 60000);
            binding.timeRemaining.setText(activity.getString(R.string.details_time_left, leftMinutes));
            binding.buttonHistory.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(Throwable e) {
            // On error the resume section is hidden, if the screen still has its views.
            if (activity.binding != null) {
                activity.binding.layoutResume.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The answer to a favourite change on the server: a toast with the given message.
     */
    public static final class FavoriteObserver implements ResultObserver<Object> {
        public final MovieDetailsActivity activity;
        /**
         * A string resource id, resolved only when the answer arrives.
         */
        public final int message;

        public FavoriteObserver(MovieDetailsActivity activity, int message) {
            this.activity = activity;
            this.message = message;
        }

        @Override
        public void onNext(Object status) {
            AppUtils.showToast(activity.getApplicationContext(), activity.getString(message));
        }
    }
}
