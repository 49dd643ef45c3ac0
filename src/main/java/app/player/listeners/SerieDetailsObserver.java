/*
 * Fills the series details screen from LiveData values, with the mode fixed at construction
 * choosing how each value is read. Mode 0 takes the loaded series and stores it on the activity.
 * It then binds the poster, title, seasons, overview, cast, ratings and views, wires the screen's
 * buttons, and starts follow-up requests for related series, credits, comments and favorite state.
 * Mode 0 also registers a mode 1 observer on the related-series LiveData; any mode other than 0
 * reads the value as an AdSlot and fills the horizontal related list. Both paths write many
 * activity fields directly, so the activity's binding and view models must already exist.
 */
package app.player.listeners;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.actions.ClickHandler;
import app.ui.adapters.CastAdapter;
import app.ui.callbacks.DialogClickListener;
import cast.CastMember;
import app.compat.CallbackDispatcher;
import consumers.ConsumerPair;
import credits.CreditsResponse;
import download.ResultStatus;
import app.image.ImageOptionsHolder;
import integrity.IntegrityKeys;
import mainthread.MainScheduler;
import observers.LiveDataPoster;
import app.observers.LoginErrorHandler;
import observers.ValuePoster;
import ad.AdSlot;
import repository.AppRepository;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import rxutil.RxHelper;
import schedulers.IoScheduler;
import serie.MediaItem2;
import serie.MediaSummary;
import app.image.CenterCropTransform;
import app.ui.AppUtils;
import app.ui.SpacingDecoration;

import com.zalmerix.R;
import com.zalmerix.ui.seriedetails.CommentCountObserver;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.viewmodels.LoginViewModel;
import com.zalmerix.ui.viewmodels.SerieDetailViewModel;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

public final class SerieDetailsObserver implements Observer {
    /**
     * 0 selects the series-details branch; every other value selects the related-list branch.
     */
    public final int mode;
    public final SerieDetailsActivity activity;

    public SerieDetailsObserver(SerieDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object io) {
        switch (mode) {
            case 0:
                // Mode 0 expects a MediaItem2; any other value type fails this cast.
                MediaItem2 item = (MediaItem2) io;
                int ZERO_CODE = SerieDetailsActivity.ZERO_CODE;
                SerieDetailsActivity a = activity;
                // The summary receives the series id in both of its first two arguments.
                a.pagerAdapter = new MediaSummary(item.getId(), item.getId(), item.getPosterPath(), item.getName());
                a.movie = item;
                a.cachedId = item.getLocalId();
                String posterMovie = item.getPosterPath();
                com.bumptech.glide.Glide.with(a.getApplicationContext())
                        .asDrawable().load(posterMovie).dontAnimate().placeholder(R.color.fragment_content_detail_overlay_end)
                        .transform(CenterCropTransform.INSTANCE).transition(ImageOptionsHolder.getOptions())
                        .into(a.binding.posterImage);
                String titleMovie = item.getName();
                a.binding.titleText.setText(titleMovie);
                // Season widgets are set only for a non-empty list; three seasons give "Seasons:
                // 3". The spinner starts on the first season, and SeasonSelectedListener handles
                // later choices.
                if (item.getSeasons() != null && !item.getSeasons().isEmpty()) {
                    a.binding.seasonsCountText.setText("Seasons: " + item.getSeasons().size());
                    a.binding.seasonSpinner.setItem(item.getSeasons());
                    a.binding.seasonSpinner.setSelection(0);
                    a.binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectedListener(a, item));
                }
                // The spinner inside the hidden content reports its season only once the content shows.
                a.contentLoaded = true;
                // contentLoaded is set before this call so that revealIfReady sees the series as
                // loaded.
                a.revealIfReady();
                // A first-air date that fails to parse is only logged; the bindings after it still
                // run.
                try {
                    a.setYearFromDate(item.getFirstAirDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String movieDescription = item.getOverview();
                a.binding.overviewText.setText(movieDescription);
                List<CastMember> castMembers = item.getCastMembers();
                // Each name overwrites the label, so it ends with the last cast member's name; an
                // empty list leaves the label unchanged.
                for (CastMember member : castMembers) {
                    a.binding.castText.setText(member.getName());
                }
                // The same pass leaves profileId as the last cast member's name, or keeps its
                // earlier value when the list is empty.
                Iterator<CastMember> castIterator = castMembers.iterator();
                while (castIterator.hasNext()) {
                    a.profileId = castIterator.next().getName();
                }
                a.binding.backButton.setOnClickListener(new com.appodeal.consent.view.e_2(a, 11));
                float score = item.getVoteAverage();
                a.binding.voteAverageText.setText(String.valueOf(score));
                // The vote average is shown as is and halved for the bar: 8.4 gives 4.2 stars.
                a.binding.ratingBar.setRating(score / 2.0f);
                String viewCount = item.getViews();
                // views must be a numeric string; anything else throws NumberFormatException and
                // stops the rest of this branch.
                a.binding.viewsText.setText(a.getString(R.string.views) +
                        AppUtils.formatCount(Integer.valueOf(Integer.parseInt(viewCount))));
                // The series id must be numeric too; it keys the related-series request.
                int idInt = Integer.parseInt(item.getId());
                SerieDetailViewModel vm = a.serieViewModel;
                String token = vm.settingsManager.getSettings().apiKey;
                AppRepository repo = vm.repository;
                Observable<AdSlot> adsStream = repo.apiService.getRelatedSeries(idInt, token);
                Scheduler io2 = IoScheduler.BACKGROUND;
                // The request is subscribed on the background scheduler and its results are
                // observed on the main thread through RxHelper.
                Observable adsSubscription = RxHelper.observeOnMain(adsStream.subscribeOn(io2));
                MutableLiveData<AdSlot> liveData = vm.relatedLiveData;
                // ConsumerPair pairs a ValuePoster on relatedLiveData with a second consumer built
                // from the view model, and is added to the view model's compositeDisposable.
                ConsumerPair pair = new ConsumerPair<>(new ValuePoster(liveData, 6),
                        new com.applovin.exoplayer2.i.o_2(vm, 27));
                adsSubscription.subscribe(pair);
                vm.compositeDisposable.add(pair);
                // The related result is handled by the default branch of this same class.
                a.serieViewModel.relatedLiveData.observe(a, new SerieDetailsObserver(a, 1));
                // With cast source "IMDB", the cast is requested from TMDB credits using the
                // external id, and nothing loads if that id is missing. Any other source fills the
                // cast list from the credits carried in the item.
                if (a.appConfig.getSettings().getCastSource().equals("IMDB")) {
                    if (item.getExternalId() != null) {
                        a.commentsEnabled = false;
                        a.commentController = new CastAdapter(a.appConfig, a, false);
                        SerieDetailViewModel detailsVm = a.serieViewModel;
                        // The external id is parsed as an int and used as the TMDB series id; a
                        // non-numeric value throws here.
                        int voteCount = Integer.parseInt(item.getExternalId());
                        AppRepository repoVotes = detailsVm.repository;
                        Observable voteObservable = RxHelper.observeOnMain(
                                repoVotes.tmdbService.getSerieCredits(voteCount,
                                        repoVotes.settingsManager.getSettings().getTmdbApiKey()).subscribeOn(io2));
                        MutableLiveData<CreditsResponse> votesLiveData = detailsVm.creditsLiveData;
                        // Credits are posted into creditsLiveData, which the activity observes
                        // just below.
                        ConsumerPair votePair = new ConsumerPair<>(
                                new LiveDataPoster(votesLiveData, 6), new CallbackDispatcher(detailsVm, 18));
                        voteObservable.subscribe(votePair);
                        detailsVm.compositeDisposable.add(votePair);
                        a.serieViewModel.creditsLiveData.observe(a,
                                new com.paypal.android.platform.authsdk.captcha.ui.a_2(a, 19));
                    }
                } else {
                    a.commentsEnabled = true;
                    a.commentController = new CastAdapter(a.appConfig, a, true);
                    // The credits shown come straight from the item, so no network request is made
                    // for the cast in this branch.
                    a.commentController.setItems(item.getCredits());
                    a.binding.castRecyclerView.setAdapter(a.commentController);
                }
                float rating = item.getVoteAverage();
                String ratingScore = String.valueOf(rating);
                a.binding.ratingText.setText(ratingScore);
                // The trailer and share buttons each receive the item at bind time.
                a.binding.trailerButton.setOnClickListener(new ClickHandler(9, a, item));
                a.binding.shareButton.setOnClickListener(
                        new com.paypal.pyplcheckout.home.view.adapters.b_2(10, a, item));
                // Comments are fetched only when the setting equals 1, and their result goes to
                // CommentCountObserver; any other value hides the comments section.
                if (a.appConfig.getSettings().getEnableComments() == 1) {
                    AppRepository repoComments = a.detailsRepository;
                    int commentId = Integer.parseInt(item.getId());
                    String commentToken = a.appConfig.getSettings().apiKey;
                    Observable commentsObservable = repoComments.apiService.getSerieComments(commentId, commentToken)
                            .subscribeOn(IoScheduler.IO).observeOn(MainScheduler.get());
                    commentsObservable.subscribe(new CommentCountObserver(a));
                } else {
                    a.binding.commentsLayout.setVisibility(View.GONE);
                }
                // If the value read from themeConfig is not 1, an AppLovin interstitial is loaded
                // and banners are shown; if it is 1, all four banner containers are hidden.
                if (androidx.appcompat.app.p_2.b(a.themeConfig) != 1) {
                    AppUtils.loadApplovinInterstitial(a.appConfig, a, a.appLovinInterstitialAd);
                    AppUtils.showBannerAds(a.appConfig, a, null, a.binding, null, null);
                } else {
                    a.binding.bannerContainer.setVisibility(View.GONE);
                    a.binding.adsContainer.setVisibility(View.GONE);
                    a.binding.appodealBannerContainer.setVisibility(View.GONE);
                    a.binding.unityBannerContainer.setVisibility(View.GONE);
                }
                // ScrollBarBackgroundListener is told of every scroll change in the details scroll
                // view and receives the item.
                a.binding.scrollView.getViewTreeObserver()
                        .addOnScrollChangedListener(new ScrollBarBackgroundListener(a, item));
                // The toolbar inside the app bar is the action bar, without a title.
                AppUtils.setupToolbar(a, a.binding.toolbar, (String) null);
                a.binding.playButton.setOnClickListener(
                        new com.paypal.pyplcheckout.home.view.adapters.c_2(18, a, item));
                a.binding.favoriteButton.setOnClickListener(new com.stripe.android.view.b_2(12, a, item));
                // Favorite state comes from the server only when online favorites are on and an
                // access token exists; otherwise the local favorites table picks the icon at once.
                if (a.appConfig.getSettings().getEnableOnlineFavorites() == 1 &&
                        a.sessionStore.loadTokens().getAccessToken() != null) {
                    LoginViewModel loginVm = a.loginViewModel;
                    String loginId = item.getId();
                    Observable loginObservable = RxHelper.observeOnMain(loginVm.authRepository.authService
                            .checkFavorite(loginId).subscribeOn(io2));
                    MutableLiveData<ResultStatus> loginLiveData = loginVm.favoriteLiveData;
                    ConsumerPair loginPair = new ConsumerPair<>(
                            new ValuePoster(loginLiveData, 1), new LoginErrorHandler(loginVm, 1));
                    loginObservable.subscribe(loginPair);
                    loginVm.compositeDisposable.add(loginPair);
                    a.loginViewModel.favoriteLiveData.observe(a,
                            new com.paypal.android.platform.authsdk.authcommon.ui.webview.b_2(a, 22));
                } else {
                    AppRepository favRepo = a.detailsRepository;
                    int favFilmId = Integer.parseInt(item.getId());
                    // isFavorite returns a plain boolean, so this lookup runs on the calling
                    // thread.
                    if (favRepo.favoritesDao.isFavorite(favFilmId)) {
                        a.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        a.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    }
                }
                AppRepository playlistRepo = a.detailsRepository;
                int filmId = Integer.parseInt(item.getId());
                // Local media rows with this id and type "1" are observed for as long as the
                // activity lifecycle allows.
                playlistRepo.mediaDao.findByIdAndType(filmId, "1").observe(a,
                        new com.stripe.android.paymentsheet.viewmodels.a_2(5, a, item));
                a.binding.reportButton.setOnClickListener(new DialogClickListener(13, a, item));
                // The comments button opens the comments for this same item.
                a.binding.commentsButton.setOnClickListener(v -> a.showComments(item));
                a.binding.moreButton.setOnClickListener(new com.ironsource.sdk.k.i(16, a, item));
                break;
            default:
                // Default branch: the value must be an AdSlot, whose related series feed a new
                // adapter.
                AdSlot adSlot = (AdSlot) io;
                int ZERO_CODE1 = SerieDetailsActivity.ZERO_CODE;
                SerieDetailsActivity a1 = activity;
                RelatedEpisodesAdapter adapter = new RelatedEpisodesAdapter();
                adapter.items = adSlot.getRelatedSeries();
                adapter.notifyDataSetChanged();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, and this branch still keeps running after the call.
                if (!a1.adsLoaded) {
                    a1.finishAffinity();
                }
                a1.binding.relatedRecyclerView.setAdapter(adapter);
                a1.binding.relatedRecyclerView.setHasFixedSize(true);
                a1.binding.relatedRecyclerView.setNestedScrollingEnabled(false);
                // Related series scroll horizontally with zero-dp spacing between items.
                a1.binding.relatedRecyclerView.setLayoutManager(
                        new LinearLayoutManager(a1, LinearLayoutManager.HORIZONTAL, false));
                a1.binding.relatedRecyclerView.addItemDecoration(
                        new SpacingDecoration(1, AppUtils.dpToPx(a1, 0)));
                // Finishes the task while the stored check value is still the default one
                String abConfig = a1.preferences.getString(IntegrityKeys.prefKey(), IntegrityKeys.defaultValue());
                // The comparison uses the same default that getString falls back to, so a missing
                // key also finishes the task.
                if (abConfig.equals(IntegrityKeys.defaultValue())) {
                    a1.finishAffinity();
                }
                // A null or empty related list shows the empty-state text, because getItemCount
                // returns zero for both.
                if (adapter.getItemCount() == 0) {
                    a1.binding.emptyRelatedText.setVisibility(View.VISIBLE);
                } else {
                    a1.binding.emptyRelatedText.setVisibility(View.GONE);
                }
                break;
        }
    }
}
