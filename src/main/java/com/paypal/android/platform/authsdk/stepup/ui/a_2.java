/*
 * Routes LiveData updates to many different screens through one Observer, where an integer kind
 * picks the handler. Each instance pairs a target object with that kind when it is built.
 * onChanged then casts the target and the emitted value to the types that kind expects. It either
 * forwards them to a static method on the target's class or does the handling inline. Kinds 15 to
 * 20 and the default branch do the work here: filling a network grid, reacting to a password reset
 * or profile save, binding movie and streaming detail screens, listing favorites and setting up a
 * trailer preview.
 */
package com.paypal.android.platform.authsdk.stepup.ui;

import app.model.account.Account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;
import android.view.View;
import android.view.Window;

import mainthread.MainScheduler;

import androidx.appcompat.widget.x1_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapters.CastAdapter;

import app.ui.callbacks.ActionClickListener2;
import app.ui.callbacks.DialogClickListener;
import app.ui.callbacks.NavigationClickListener;

import com.facebook.d_2;
import com.facebook.login.widget.c_2;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.Result;
import com.paypal.pyplcheckout.addressbook.view.customviews.PayPalAddressBookInfoView;
import com.paypal.pyplcheckout.addressbook.view.customviews.PayPalNewShippingAddressSearchView;
import com.paypal.pyplcheckout.conversionrate.view.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.home.view.activities.PYPLHomeActivity;
import com.paypal.pyplcheckout.home.view.customviews.AddCardView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalCompoundHeaderView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.home.view.customviews.PayPalCurrencyConversionView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalExpandedCartDetails;
import com.paypal.pyplcheckout.home.view.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.home.view.customviews.ShippingView;
import com.paypal.pyplcheckout.home.view.customviews.availablebalance.AvailableBalanceState;
import com.paypal.pyplcheckout.home.view.customviews.availablebalance.AvailablePpBalanceView;
import com.paypal.pyplcheckout.pojo.ShippingMethods;
import com.paypal.pyplcheckout.viewmodels.CancelViewModel;
import com.stripe.android.paymentsheet.BaseAddPaymentMethodFragment;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.zalmerix.R;
import com.zalmerix.ui.login.PasswordForget;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.profile.EditProfileActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.zalmerix.ui.trailer.TrailerPreviewActivity;
import com.zalmerix.ui.viewmodels.LoginViewModel;
import com.zalmerix.ui.viewmodels.MovieDetailViewModel;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;

import consumers.ActionConsumer;

import app.databinding.MovieDetailsBinding;

import app.ads.OneDmDownloadListener;

import favorites.FavoritesAdapter;
import favorites.FavoritesFragment;

import app.ui.actions.ClickHandler;

import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DispatchClickListener;

import app.image.CenterCropTransform;
import com.bumptech.glide.Glide;

import app.image.ImageOptionsHolder;

import java.text.ParseException;
import java.util.List;

import serie.DownloadRequest;
import serie.MediaItem2;
import serie.ShowSummary;

import networkdata.NetworkList;

import app.ui.browse.NetworksGridFragment;
import app.ui.browse.NetworksItemSelectedListener;

import observers.LiveDataPoster;
import observers.LiveDataSetter;
import app.observers.LoginErrorHandler;
import app.observers.MovieDetailErrorHandler;
import observers.ValueForwarder;

import livedata.LiveDataObserver;

import cast.CastMember;

import streams.DisposableHandle;

import rxutil.RxHelper;

import schedulers.IoScheduler;

import scroll.PosterScrollListener;

import resource.Resource;

import consumers.ConsumerPair;

import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.SpacingDecoration;

/**
 * One class serves every observer site, and the caller picks the behaviour by passing a kind. A
 * kind that does not match the target or value types fails with ClassCastException at the first
 * cast in onChanged, not at construction.
 */
public final class a_2 implements Observer {
    /**
     * Selects the switch branch in onChanged. Values 0 to 20 have their own cases, and any other
     * value, negatives included, runs the trailer preview branch.
     */
    public final int a;
    /**
     * The object the update is delivered to, such as a fragment, view, activity or listener. Its
     * runtime type must match what the chosen kind casts it to.
     */
    public final Object b;

    /**
     * Arguments come target first and kind second, the reverse of the field order, so new
     * a_2(fragment, 18) stores 18 in a and the fragment in b.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Both fields are final, so reading them into locals once gives the same values for the
        // whole call.
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            // Kinds 0 to 14 cast the target and value and pass them to a static method on the
            // target's own class; this class does no further handling for them.
            case 0:
                StepUpChallengeFragment.n((StepUpChallengeFragment) obj, (Result) value);
                return;
            case 1:
                PayPalAddressBookInfoView.f((PayPalAddressBookInfoView) obj, (ShippingMethods) value);
                return;
            case 2:
                PayPalNewShippingAddressSearchView.d((PayPalNewShippingAddressSearchView) obj, (Boolean) value);
                return;
            case 3:
                PayPalConversionRateInfoView.e((PayPalConversionRateInfoView) obj, (String) value);
                return;
            case 4:
                PYPLHomeActivity.l((PYPLHomeActivity) obj, (CancelViewModel.State) value);
                return;
            case 5:
                AddCardView.x((AddCardView) obj, (Boolean) value);
                return;
            case 6:
                PayPalCompoundHeaderView.f((PayPalCompoundHeaderView) obj, (Boolean) value);
                return;
            case 7:
                PayPalContinueButton.b((PayPalContinueButton) obj, (ContingencyEventsModel) value);
                return;
            case 8:
                PayPalCurrencyConversionView.k((PayPalCurrencyConversionView) obj, (Boolean) value);
                return;
            case 9:
                PayPalExpandedCartDetails.c((PayPalExpandedCartDetails) obj, (Boolean) value);
                return;
            case 10:
                PayPalPoliciesAndRightsLinkView.a((PayPalPoliciesAndRightsLinkView) obj, (ContingencyEventsModel) value);
                return;
            case 11:
                ShippingView.q((ShippingView) obj, (Boolean) value);
                return;
            case 12:
                AvailablePpBalanceView.k((AvailablePpBalanceView) obj, (AvailableBalanceState) value);
                return;
            case 13:
                BaseAddPaymentMethodFragment.k((BaseAddPaymentMethodFragment) obj, (Boolean) value);
                return;
            case 14:
                // For this kind the target is an ImageView rather than a fragment, and the value
                // is a Bitmap.
                ChallengeFragment.o((ImageView) obj, (Bitmap) value);
                return;
            case 15:
                // Handles the arrival of a network list. The listener exposes its fragment, and
                // the grid is built only when a non-null list is delivered.
                NetworksItemSelectedListener listener = (NetworksItemSelectedListener) obj;
                NetworkList listNetwork = (NetworkList) value;
                if (listNetwork != null) {
                    NetworksGridFragment networksGridFragment = listener.fragment;
                    // The grid has four spans per row, and the fragment's activity is used as the
                    // layout manager's context.
                    networksGridFragment.binding.recyclerNetworks.setLayoutManager(new GridLayoutManager((Context) networksGridFragment.getActivity(), 4));
                    networksGridFragment.binding.recyclerNetworks.addItemDecoration(new SpacingDecoration(3, AppUtils.dpToPx(networksGridFragment.requireActivity(), 0)));
                    // Keeps up to 12 off-screen item views cached, so scrolling back to them does
                    // not rebind them.
                    networksGridFragment.binding.recyclerNetworks.setItemViewCacheSize(12);
                    // The networks are handed to the adapter before it is attached, so the first
                    // layout pass already sees the data.
                    networksGridFragment.adapter.setNetworks(listNetwork);
                    networksGridFragment.binding.recyclerNetworks.setAdapter(networksGridFragment.adapter);
                } else {
                    // A null list leaves the grid as it was; this call has no visible effect.
                    listener.getClass();
                }
                return;
            case 16:
                // Handles a password reset result. A SUCCESS status opens a confirmation dialog,
                // and any other status restores the form and shows an error dialog.
                PasswordForget passwordForget = (PasswordForget) obj;
                passwordForget.getClass();
                if (((Resource) value).status == Resource.Status.SUCCESS) {
                    Dialog dialog = new Dialog(passwordForget);
                    // The title bar must be removed before setContentView, because Android rejects
                    // requestWindowFeature once content is set.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_password_updated);
                    dialog.setCancelable(true);
                    // The params returned here are resized to WRAP_CONTENT below and applied to
                    // the window after show().
                    WindowManager.LayoutParams params = p_2.d(0, dialog.getWindow());
                    CastQueueUtil.copyDialogAttributes(dialog, params);
                    params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new d_2(passwordForget, 8));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new c_2(passwordForget, 7));
                    dialog.show();
                    // The attributes are set after show(), and the WRAP_CONTENT width and height
                    // reach the dialog window only through this call.
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Hides the progress bar and shows the submit button again, so the user can
                    // retry after the error dialog.
                    passwordForget.binding.progressBar.setVisibility(View.GONE);
                    passwordForget.binding.submitButton.setVisibility(View.VISIBLE);
                    DialogHelper.showLoginErrorDialog(passwordForget);
                }
                return;
            case 17:
                // Binds the movie detail screen from one MediaItem2. It wires the buttons and
                // starts several follow-up requests whose results arrive through other observers.
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) obj;
                MediaItem2 modelVideo = (MediaItem2) value;
                movieDetailsActivity.getClass();
                // Builds the download request from the id, TMDB id, backdrop and title, with an
                // empty string as the last argument.
                movieDetailsActivity.downloadRequest = new DownloadRequest(modelVideo.getId(), modelVideo.getTmdbId(), modelVideo.getBackdropPath(), modelVideo.getTitle(), "");
                // Each pass overwrites castName, so after the loop it holds the last cast member's
                // name. An empty list leaves the previous value in place.
                for (final CastMember castItems : modelVideo.getCastMembers()) {
                    movieDetailsActivity.castName = castItems.getName();
                }
                final String img = modelVideo.getPosterPath();
                // The poster loads through Glide with the application context, so the request
                // follows the application's lifecycle rather than this activity's. A color
                // resource is shown until the image arrives.
                Glide.with(movieDetailsActivity.getApplicationContext()).asDrawable().load(img).dontAnimate().placeholder(R.color.fragment_content_detail_overlay_end).transform(CenterCropTransform.INSTANCE).transition(ImageOptionsHolder.getOptions()).into(movieDetailsActivity.binding.imagePoster);
                final String title = modelVideo.getTitle();
                movieDetailsActivity.binding.textTitle.setText(title);
                try {
                    // A ParseException from the release date is printed and skipped, so the rest
                    // of the screen still binds.
                    movieDetailsActivity.showReleaseDate(modelVideo.getReleaseDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                final String subTitle = modelVideo.getOverview();
                movieDetailsActivity.binding.textOverview.setText(subTitle);
                // Same overwrite pattern as above: textGenre ends up showing the last cast
                // member's name.
                for (final CastMember castItems2 : modelVideo.getCastMembers()) {
                    movieDetailsActivity.binding.textGenre.setText(castItems2.getName());
                }
                // finishAffinity does not stop this method, so execution continues through the
                // rest of this case whether or not the activity is verified.
                if (!movieDetailsActivity.isVerified) {
                    movieDetailsActivity.finishAffinity();
                }
                movieDetailsActivity.binding.buttonBack.setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.login.a_2(movieDetailsActivity, 5));
                // Registers a further observer on the view model's status. LiveData adds a new
                // observer each time this case runs.
                movieDetailsActivity.movieDetailViewModel.statusLiveData.observe(movieDetailsActivity, new LiveDataObserver(movieDetailsActivity, 18));
                // The cast source depends on a setting. Exactly the string IMDB fetches credits
                // remotely by TMDB id, while null or any other value uses the credits already
                // inside modelVideo.
                if (movieDetailsActivity.settingsManager.getSettings().getCastProvider() != null && movieDetailsActivity.settingsManager.getSettings().getCastProvider().equals("IMDB")) {
                    if (modelVideo.getTmdbId() != null) {
                        movieDetailsActivity.castAdapter = new CastAdapter(movieDetailsActivity.settingsManager, movieDetailsActivity, false);
                        MovieDetailViewModel movieDetailViewModel = movieDetailsActivity.movieDetailViewModel;
                        // Requests credits on the IO scheduler with the TMDB key from settings.
                        // The tmdbId string must parse as an int, or Integer.parseInt throws
                        // NumberFormatException before the request is built.
                        DisposableHandle creditsRequest = RxHelper.observeOnMain(movieDetailViewModel.repository.tmdbService.getMovieCredits(Integer.parseInt(modelVideo.getTmdbId()), movieDetailViewModel.repository.settingsManager.getSettings().getTmdbKey()).subscribeOn(IoScheduler.IO));
                        // On success the result is written into creditsLiveData, and failures go
                        // to the view model's error handler. The subscriber is added to
                        // compositeDisposable so it is tracked with the model's other
                        // subscriptions.
                        ConsumerPair creditsSubscriber = new ConsumerPair<>(new LiveDataSetter(movieDetailViewModel.creditsLiveData, 3), new MovieDetailErrorHandler(movieDetailViewModel, 1));
                        creditsRequest.subscribe(creditsSubscriber);
                        movieDetailViewModel.compositeDisposable.add(creditsSubscriber);
                        // In this branch the cast recycler is not configured here. The adapter
                        // created above, built with false, is left for the credits observer to use
                        // once data arrives.
                        movieDetailsActivity.movieDetailViewModel.creditsLiveData.observe(movieDetailsActivity, new com.paypal.pyplcheckout.addressbook.view.customviews.a_2(movieDetailsActivity, 17));
                    }
                } else {
                    // In the local branch the adapter gets the embedded credits right away, and
                    // the cast recycler is set up as a horizontal list.
                    movieDetailsActivity.castAdapter = new CastAdapter(movieDetailsActivity.settingsManager, movieDetailsActivity, true);
                    movieDetailsActivity.castAdapter.setItems(modelVideo.getCredits());
                    movieDetailsActivity.binding.recyclerCast.setAdapter(movieDetailsActivity.castAdapter);
                    // setHasFixedSize tells RecyclerView that content changes will not change its
                    // own size, so it can skip relayouts. Nested scrolling is off, so the outer
                    // scroll view handles the scroll gestures.
                    movieDetailsActivity.binding.recyclerCast.setHasFixedSize(true);
                    movieDetailsActivity.binding.recyclerCast.setNestedScrollingEnabled(false);
                    movieDetailsActivity.binding.recyclerCast.setLayoutManager(new LinearLayoutManager(movieDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                    movieDetailsActivity.binding.recyclerCast.addItemDecoration(new SpacingDecoration(1, AppUtils.dpToPx(movieDetailsActivity, 0)));
                }
                final float rating = modelVideo.getVoteAverage();
                // The vote average is halved for the rating bar, so 8.4 shows as 4.2 stars, while
                // textRating below shows the unhalved 8.4.
                movieDetailsActivity.binding.ratingBar.setRating(rating / 2.0f);
                final String viewsCount = modelVideo.getViews();
                // The views field is a string that is parsed to an int before formatting. A
                // non-numeric value throws NumberFormatException here.
                movieDetailsActivity.binding.textViews.setText(movieDetailsActivity.getString(R.string.views) + AppUtils.formatCount(Integer.parseInt(viewsCount)));
                movieDetailsActivity.loadRelated(modelVideo.getId());
                movieDetailsActivity.binding.buttonRate.setOnClickListener(new DispatchClickListener(7, movieDetailsActivity, modelVideo));
                final float ratingText = modelVideo.getVoteAverage();
                movieDetailsActivity.binding.textRating.setText(String.valueOf(ratingText));
                // The trailer button opens TrailerPreviewActivity with the whole model in the
                // extra named movie. That activity is then fed by the default branch of this
                // class.
                movieDetailsActivity.binding.buttonTrailer.setOnClickListener(v -> movieDetailsActivity.startActivity(new Intent(movieDetailsActivity, TrailerPreviewActivity.class).putExtra("movie", modelVideo)));
                // Resume progress is fetched when the setting equals 1. The call runs on the
                // COMPUTATION scheduler, and the result comes back on the main thread to
                // ResumeObserver. Any other setting value hides the resume layout.
                if (movieDetailsActivity.settingsManager.getSettings().getResumeEnabled() == 1) {
                    movieDetailsActivity.repository.apiService.getWatchProgress(Integer.parseInt(modelVideo.getId()), movieDetailsActivity.settingsManager.getSettings().apiKey).subscribeOn(IoScheduler.COMPUTATION).observeOn(MainScheduler.mainThread()).subscribe(new MovieDetailsActivity.ResumeObserver(movieDetailsActivity));
                } else {
                    movieDetailsActivity.binding.layoutResume.setVisibility(View.GONE);
                }
                // When the value derived from playbackType is not 1, banner and native ads are
                // requested; when it is 1, all three ad views are hidden.
                if (androidx.appcompat.app.p_2.b(movieDetailsActivity.playbackType) != 1) {
                    AppUtils.showBannerAd(movieDetailsActivity.settingsManager, movieDetailsActivity, movieDetailsActivity.adContainer);
                    AppUtils.showNativeAd(movieDetailsActivity.settingsManager, movieDetailsActivity, movieDetailsActivity.binding, null, null, null);
                } else {
                    movieDetailsActivity.binding.adLayout.setVisibility(View.GONE);
                    movieDetailsActivity.binding.adBanner.setVisibility(View.GONE);
                    movieDetailsActivity.binding.adNative.setVisibility(View.GONE);
                }
                // The premium badge shows when premium is 1 and is hidden for any other value.
                if (modelVideo.getPremium() == 1) {
                    movieDetailsActivity.binding.badgePremium.setVisibility(View.VISIBLE);
                } else {
                    movieDetailsActivity.binding.badgePremium.setVisibility(View.GONE);
                }
                // The listener is added to the scroll view's tree observer, so it fires on scroll
                // changes anywhere in that view tree, and it receives the model.
                movieDetailsActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new PosterScrollListener(movieDetailsActivity, modelVideo));
                AppUtils.setupCastButton(movieDetailsActivity, movieDetailsActivity.binding.mediaRouteButton, movieDetailsActivity.binding.castContainer);
                // A value of 0 for the downloads setting changes the icon but leaves the download
                // button clickable, since its listener is still set below.
                if (movieDetailsActivity.settingsManager.getSettings().getDownloadsEnabled() == 0) {
                    movieDetailsActivity.binding.imageDownload.setImageResource(R.drawable.ic_notavailable);
                }
                movieDetailsActivity.binding.buttonShare.setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.b_2(6, movieDetailsActivity, modelVideo));
                movieDetailsActivity.binding.buttonReport.setOnClickListener(new com.google.android.material.snackbar.a_2(8, movieDetailsActivity, modelVideo));
                movieDetailsActivity.binding.buttonComments.setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.c_2(11, movieDetailsActivity, modelVideo));
                movieDetailsActivity.binding.buttonPlay.setOnClickListener(new com.stripe.android.view.b_2(10, movieDetailsActivity, modelVideo));
                movieDetailsActivity.binding.buttonDownload.setOnClickListener(new DialogClickListener(8, movieDetailsActivity, modelVideo));
                // Chooses where favorite state comes from. With online favorites set to 1 and a
                // stored access token, it is fetched from the server and shown through
                // favoriteLiveData. Otherwise the local favorites table is queried by numeric id.
                if (movieDetailsActivity.settingsManager.getSettings().getFavoritesOnline() == 1 && movieDetailsActivity.tokenManager.loadTokens().getAccessToken() != null) {
                    LoginViewModel loginViewModel = movieDetailsActivity.loginViewModel;
                    DisposableHandle favoriteRequest = RxHelper.observeOnMain(loginViewModel.authRepository.apiService.getMovieFavorite(modelVideo.getId()).subscribeOn(IoScheduler.IO));
                    ConsumerPair favoriteSubscriber = new ConsumerPair<>(new LiveDataPoster(loginViewModel.favoriteLiveData, 0), new LoginErrorHandler(loginViewModel, 0));
                    favoriteRequest.subscribe(favoriteSubscriber);
                    loginViewModel.compositeDisposable.add(favoriteSubscriber);
                    // The observer is registered after the request is subscribed. A value set
                    // before observe is still delivered, because LiveData gives the latest value
                    // to newly active observers.
                    movieDetailsActivity.loginViewModel.favoriteLiveData.observe(movieDetailsActivity, new androidx.lifecycle.o_2(movieDetailsActivity, 21));
                } else {
                    // This DAO query runs on the thread that delivers onChanged, which for
                    // LiveData is the main thread.
                    if (movieDetailsActivity.repository.favoritesDao.isFavorite(Integer.parseInt(modelVideo.getId()))) {
                        movieDetailsActivity.binding.imageFavorite.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        movieDetailsActivity.binding.imageFavorite.setImageResource(R.drawable.add_from_queue);
                    }
                }
                // The history button is shown and given a listener when the movie id is in local
                // history, and hidden otherwise.
                if (movieDetailsActivity.repository.historyDao.isInHistory(Integer.parseInt(modelVideo.getId()))) {
                    movieDetailsActivity.binding.buttonHistory.setVisibility(View.VISIBLE);
                    movieDetailsActivity.binding.buttonHistory.setOnClickListener(new NavigationClickListener(movieDetailsActivity, 6));
                } else {
                    movieDetailsActivity.binding.buttonHistory.setVisibility(View.GONE);
                }
                movieDetailsActivity.binding.buttonFavorite.setOnClickListener(new com.stripe.android.view.j_2(6, movieDetailsActivity, modelVideo));
                MovieDetailsBinding movieDetailsBinding = movieDetailsActivity.binding;
                if (movieDetailsBinding != null) {
                    // Posts a task to the main looper that runs 200 ms after this case finishes
                    // binding.
                    new Handler(Looper.getMainLooper()).postDelayed(new x1_2(movieDetailsActivity, 19), 200L);
                }
                return;
            case 18:
                // Shows the favorites list. The adapter receives the account's favorite movies
                // along with the activity and fragment, then is told that its whole data set
                // changed.
                FavoritesFragment favoritesFragment = (FavoritesFragment) obj;
                Account acc = (Account) value;
                FavoritesAdapter favoritesAdapter = favoritesFragment.adapter;
                List<MediaItem2> favoriteMovies = acc.getFavoritesMovies();
                FragmentActivity fragmentActivity = favoritesFragment.requireActivity();
                favoritesAdapter.items = favoriteMovies;
                favoritesAdapter.activity = fragmentActivity;
                favoritesAdapter.fragment = favoritesFragment;
                // notifyDataSetChanged is needed because items was replaced by direct field
                // assignment, which the adapter cannot detect on its own.
                favoritesAdapter.notifyDataSetChanged();
                favoritesFragment.binding.recyclerFavorites.setAdapter(favoritesFragment.adapter);
                favoritesFragment.binding.recyclerFavorites.setEmptyView(favoritesFragment.binding.emptyView);
                return;
            case 19:
                // Handles a profile save result. SUCCESS shows a toast, opens SettingsActivity and
                // finishes the editor. Any other status brings back the save button, hides
                // progress and shows a failure toast.
                if (((Resource) value).status == Resource.Status.SUCCESS) {
                    Toast.makeText((EditProfileActivity) obj, "Your profile has been updated successfully ! ", Toast.LENGTH_SHORT).show();
                    ((EditProfileActivity) obj).startActivity(new Intent((EditProfileActivity) obj, (Class<?>) SettingsActivity.class));
                    ((EditProfileActivity) obj).finish();
                } else {
                    ((EditProfileActivity) obj).binding.buttonSave.setVisibility(View.VISIBLE);
                    ((EditProfileActivity) obj).binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText((EditProfileActivity) obj, "Your profile is not  updated ! ", Toast.LENGTH_SHORT).show();
                }
                return;
            case 20:
                // Binds the streaming detail screen like the movie case, but uses name instead of
                // title and requests a streaming status in place of credits.
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) obj;
                MediaItem2 modelVideo5 = (MediaItem2) value;
                streamingetailsActivity.getClass();
                // The id fills both of the first two ShowSummary arguments, followed by the
                // poster, name, backdrop and an empty string.
                streamingetailsActivity.showSummary = new ShowSummary(modelVideo5.getId(), modelVideo5.getId(), modelVideo5.getPosterPath(), modelVideo5.getName(), modelVideo5.getBackdropPath(), "");
                final String img2 = modelVideo5.getPosterPath();
                Glide.with(streamingetailsActivity.getApplicationContext()).asDrawable().load(img2).dontAnimate().placeholder(R.color.fragment_content_detail_overlay_end).transform(CenterCropTransform.INSTANCE).transition(ImageOptionsHolder.getOptions()).into(streamingetailsActivity.binding.imagePoster);
                final String title2 = modelVideo5.getName();
                final String videoId = modelVideo5.getId();
                streamingetailsActivity.binding.textTitle.setText(title2);
                // The download listener receives the title and id as strings rather than the
                // model.
                streamingetailsActivity.binding.buttonDownload.setOnClickListener(new OneDmDownloadListener(5, streamingetailsActivity, title2, videoId));
                final String subTitle2 = modelVideo5.getOverview();
                streamingetailsActivity.binding.textOverview.setText(subTitle2);
                // Each pass overwrites both textGenre and castName, so both end with the last cast
                // member's name.
                for (final CastMember castItems3 : modelVideo5.getCastMembers()) {
                    streamingetailsActivity.binding.textGenre.setText(castItems3.getName());
                    streamingetailsActivity.castName = castItems3.getName();
                }
                if (!streamingetailsActivity.isVerified) {
                    streamingetailsActivity.finishAffinity();
                }
                streamingetailsActivity.binding.buttonBack.setOnClickListener(new com.facebook.internal.k_2(streamingetailsActivity, 17));
                // The id is parsed once and reused for the status request. A non-numeric id throws
                // NumberFormatException before any request starts.
                final int modelVideoId = Integer.parseInt(modelVideo5.getId());
                StreamingDetailViewModel streamingDetailViewModel = streamingetailsActivity.streamingDetailViewModel;
                String pinCode = streamingDetailViewModel.settingsManager.getSettings().apiKey;
                // The status is requested with the settings apiKey on the IO scheduler and
                // delivered on the main thread into streamingLiveData. Its subscriber is tracked
                // in compositeDisposable.
                DisposableHandle streamingRequest = RxHelper.observeOnMain(streamingDetailViewModel.repository.apiService.getStreamingStatus(modelVideoId, pinCode).subscribeOn(IoScheduler.IO));
                ConsumerPair streamingSubscriber = new ConsumerPair<>(new ValueForwarder(streamingDetailViewModel.streamingLiveData, 7), new ActionConsumer(streamingDetailViewModel, 24));
                streamingRequest.subscribe(streamingSubscriber);
                streamingDetailViewModel.compositeDisposable.add(streamingSubscriber);
                streamingetailsActivity.streamingDetailViewModel.streamingLiveData.observe(streamingetailsActivity, new com.paypal.android.platform.authsdk.stepup.analytics.a_2(streamingetailsActivity, 28));
                final String viewsCount2 = modelVideo5.getViews();
                streamingetailsActivity.binding.textViews.setText(streamingetailsActivity.getString(R.string.views) + AppUtils.formatCount(Integer.parseInt(viewsCount2)));
                // A second verification check, so finishAffinity runs twice when the activity is
                // not verified.
                if (!streamingetailsActivity.isVerified) {
                    streamingetailsActivity.finishAffinity();
                }
                if (androidx.appcompat.app.p_2.b(streamingetailsActivity.playbackType) != 1) {
                    AppUtils.showBannerAd(streamingetailsActivity.settingsManager, streamingetailsActivity, streamingetailsActivity.adContainer);
                    AppUtils.showNativeAd(streamingetailsActivity.settingsManager, streamingetailsActivity, null, null, null, streamingetailsActivity.binding);
                } else {
                    streamingetailsActivity.binding.adLayout.setVisibility(View.GONE);
                    streamingetailsActivity.binding.adBanner.setVisibility(View.GONE);
                    streamingetailsActivity.binding.adNative.setVisibility(View.GONE);
                }
                if (modelVideo5.getPremium() == 1) {
                    streamingetailsActivity.binding.badgePremium.setVisibility(View.VISIBLE);
                } else {
                    streamingetailsActivity.binding.badgePremium.setVisibility(View.GONE);
                }
                streamingetailsActivity.binding.buttonReport.setOnClickListener(new DispatchClickListener(16, streamingetailsActivity, modelVideo5));
                streamingetailsActivity.binding.buttonFavorite.setOnClickListener(new ActionClickListener2(17, streamingetailsActivity, modelVideo5));
                // Chooses the favorite source as in the movie case, but the token comes from
                // authManager and the local lookup uses the stream favorites table.
                if (streamingetailsActivity.settingsManager.getSettings().getFavoritesOnline() == 1 && streamingetailsActivity.authManager.getAuth().getAccessToken() != null) {
                    LoginViewModel streamingLoginViewModel = streamingetailsActivity.loginViewModel;
                    DisposableHandle favoriteCheck = RxHelper.observeOnMain(streamingLoginViewModel.authRepository.apiService.getStreamingFavorite(modelVideo5.getId()).subscribeOn(IoScheduler.IO));
                    ConsumerPair favoriteCheckSubscriber = new ConsumerPair<>(new ValueForwarder(streamingLoginViewModel.favoriteLiveData, 1), new ActionConsumer(streamingLoginViewModel, 21));
                    favoriteCheck.subscribe(favoriteCheckSubscriber);
                    streamingLoginViewModel.compositeDisposable.add(favoriteCheckSubscriber);
                    streamingetailsActivity.loginViewModel.favoriteLiveData.observe(streamingetailsActivity, new com.paypal.android.platform.authsdk.authcommon.ui.webview.b_2(streamingetailsActivity, 23));
                } else {
                    if (streamingetailsActivity.repository.streamFavoritesDao.hasStream(Integer.parseInt(modelVideo5.getId()))) {
                        streamingetailsActivity.binding.imageFavorite.setImageResource(R.drawable.ic_in_favorite);
                    } else {
                        streamingetailsActivity.binding.imageFavorite.setImageResource(R.drawable.add_from_queue);
                    }
                }
                streamingetailsActivity.binding.buttonPlay.setOnClickListener(new ClickHandler(11, streamingetailsActivity, modelVideo5));
                // The content is revealed last: the loading view hides, and the content layout and
                // favorite button appear after every view above is bound.
                streamingetailsActivity.binding.loadingView.setVisibility(View.GONE);
                streamingetailsActivity.binding.contentLayout.setVisibility(View.VISIBLE);
                streamingetailsActivity.binding.buttonFavorite.setVisibility(View.VISIBLE);
                return;
            default:
                // Every kind not matched above lands here and is treated as a trailer preview.
                TrailerPreviewActivity trailerPreviewActivity = (TrailerPreviewActivity) obj;
                MediaItem2 modelVideo6 = (MediaItem2) value;
                // The trailer player setting decides the path. All opens a chooser, and Youtube
                // plays a non-empty trailer URL with true. Otherwise a non-empty preview path
                // plays with false, and failing both a no-trailer dialog shows. For example,
                // Youtube with an empty trailer URL but a preview path plays the preview.
                if (trailerPreviewActivity.settingsManager.getSettings().getTrailerPlayer().equals("All")) {
                    trailerPreviewActivity.showPlayerChooser(modelVideo6.getTrailerUrl(), modelVideo6.getName(), modelVideo6.getBackdropPath(), modelVideo6.getPreviewPath());
                } else if (trailerPreviewActivity.settingsManager.getSettings().getTrailerPlayer().equals("Youtube") && modelVideo6.getTrailerUrl() != null && !modelVideo6.getTrailerUrl().isEmpty()) {
                    trailerPreviewActivity.playTrailer(modelVideo6.getTrailerUrl(), modelVideo6.getName(), modelVideo6.getBackdropPath(), true);
                } else if (modelVideo6.getPreviewPath() != null && !modelVideo6.getPreviewPath().isEmpty()) {
                    trailerPreviewActivity.playTrailer(modelVideo6.getPreviewPath(), modelVideo6.getName(), modelVideo6.getBackdropPath(), false);
                } else {
                    DialogHelper.showNoTrailerDialog(trailerPreviewActivity);
                }
                // The poster, title, genres, overview, cast controls and actions are set up
                // whichever playback branch ran, including after the no-trailer dialog.
                trailerPreviewActivity.loadPoster(modelVideo6.getPosterPath());
                String title3 = modelVideo6.getName();
                trailerPreviewActivity.binding.textTitle.setText(title3);
                trailerPreviewActivity.showGenres(modelVideo6.getCastMembers());
                String subtitle = modelVideo6.getOverview();
                trailerPreviewActivity.binding.textOverview.setText(subtitle);
                AppUtils.setupCastButton(trailerPreviewActivity, trailerPreviewActivity.binding.mediaRouteButton, null);
                AppUtils.setupMiniController(trailerPreviewActivity, trailerPreviewActivity.binding.castContainer);
                trailerPreviewActivity.setupActions(modelVideo6);
                return;
        }
    }
}
