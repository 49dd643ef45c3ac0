/*
 * Routes each LiveData value to one of many screens. An instance pairs a target object with an
 * integer kind, and onChanged switches on that kind to cast both the target and the incoming value
 * to the types its branch expects. Kinds 0 to 14 pass the value straight to a static method on the
 * target's class. Kinds 15 to 25 update the screen inline, and any kind outside 0 to 25 falls to
 * the default branch for the upcoming-titles screen. The kind must match both the target's real
 * class and the value type of the observed LiveData, or a cast throws ClassCastException only when
 * a value is delivered. Both fields are final, so an instance carries no changing state between
 * updates.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import app.model.account.Account;
import app.model.account.AuthTokens;

import ad.AdSlot;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.p_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiResult;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import castdata.CastCredits;
import cast.CastMember;

import castlist.CastAdapter;
import castlist.CastListObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorFragment;
import com.paypal.android.platform.authsdk.otplogin.ui.error.OtpErrorViewModel;
import com.paypal.pyplcheckout.addressbook.AddressReviewState;
import com.paypal.pyplcheckout.addressbook.view.customviews.PayPalNewShippingAddressReviewView;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsTextView;
import com.paypal.pyplcheckout.events.model.ContingencyEventsModel;
import com.paypal.pyplcheckout.home.view.customviews.PayPalHomeBodyContainer;
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.home.view.customviews.PayPalTopBannerView;
import com.paypal.pyplcheckout.home.view.fragments.HomeFragment;
import com.paypal.pyplcheckout.info.view.customviews.PYPLTransactionDetailsView;
import com.paypal.pyplcheckout.threeds.model.ThreeDSTopBanner;
import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.stripe3ds2.transaction.ChallengeAction;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.AddPaymentMethodActivity;
import com.stripe.android.view.PaymentMethodsActivity;
import com.zalmerix.R;
import com.zalmerix.ui.casts.CastDetailsActivity;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.moviedetails.MovieDetailsActivity;
import com.zalmerix.ui.payment.Payment;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.SeasonSelectListener;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.upcoming.UpcomingTitlesActivity;
import com.zalmerix.ui.viewmodels.MovieDetailViewModel;

import repository.AppRepository;

import genres.GenresAdapterListener;
import genres.GenresSortListener;
import app.ui.browse.GenresSpinnerListener;
import app.ui.browse.GenresTabSpinnerListener;

import handlers.LiveDataUpdater;
import app.observers.MovieDetailErrorHandlerAlt;

import app.ui.listeners.CastQueueUtil;

import app.image.ImageOptionsHolder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import app.ui.callbacks.DialogClickListener;

import logging.AppLogger;

import mappers.SwitchMapper;

import app.ads.ImageLoader;

import observers.CallbackObserver;

import androidx.paging.PagedList;

import streams.DisposableHandle;

import results.ChallengeSignal;
import results.OperationResult;

import rxutil.RxHelper;

import schedulers.AppSchedulers;

import titles.UpcomingTitle;

import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.SpacingDecoration;

/**
 * Shared LiveData observer; the field {@code a} selects which screen handles the update.
 */
public final class a_2 implements Observer {
    /**
     * Chooses the branch in onChanged and is fixed at construction; for example, kind 25 needs a
     * SettingsActivity target and Account or null values.
     */
    public final int a;
    /**
     * Held as Object and cast inside each branch, so a wrong target type is not caught at
     * construction but on the first delivered value.
     */
    public final Object b;

    /**
     * The target comes first and the kind second, the reverse of the field order, so callers must
     * keep this argument order.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    /**
     * LiveData calls this on the main thread for each new value while the owner is active; every
     * branch ends in return, so exactly one branch runs per update.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.a;
        Object view = this.b;

        switch (kind) {
            default: {
                UpcomingTitlesActivity upcomingTitlesActivity = (UpcomingTitlesActivity) view;
                UpcomingTitle upcomingTitle = (UpcomingTitle) value;

                // A null title leaves the screen untouched; a non-null title fills the poster,
                // title, date and overview text, then opens the reminder flow.
                if (upcomingTitle != null) {
                    String posterUrl = upcomingTitle.getPosterUrl();
                    String title = upcomingTitle.getTitle();
                    String releaseDate = upcomingTitle.getReleaseDate();
                    String description = upcomingTitle.getOverview();
                    upcomingTitlesActivity.binding.titleText.setText(title);
                    // Glide loads the poster asynchronously, centre-cropped, with the shared
                    // transition options and automatic disk caching, so the image may appear after
                    // the text views are set.
                    Glide.with(upcomingTitlesActivity.getApplicationContext()).asDrawable().load(posterUrl).centerCrop().transition(ImageOptionsHolder.getOptions()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(upcomingTitlesActivity.binding.posterImage);
                    upcomingTitlesActivity.binding.releaseDateText.setText(releaseDate);
                    upcomingTitlesActivity.binding.overviewText.setText(description);

                    AppUtils.openUpcomingReminder(upcomingTitlesActivity, upcomingTitle.getSlug(), upcomingTitle.getTitle(), upcomingTitle.getId(), upcomingTitlesActivity.settingsManager, upcomingTitle.getSlug());
                    // finish follows the reminder call directly, so this screen closes as soon as
                    // a non-null title arrives.
                    upcomingTitlesActivity.finish();
                }
                return;
            }
            case 25: {
                SettingsActivity settingsActivity = (SettingsActivity) view;
                Account account = (Account) value;

                // A null account is the logged-out state, handled in the else branch: name and
                // email hide and the login layout shows.
                if (account != null) {
                    // Premium status 1 marks a subscriber; a ParseException from the expiry check
                    // is only printed, so the rest of the profile update still runs.
                    if (account.getPremiumStatus().intValue() == 1) {
                        try {
                            settingsActivity.checkSubscriptionExpiry(account);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    settingsActivity.binding.userName.setVisibility(View.VISIBLE);
                    settingsActivity.binding.userEmail.setVisibility(View.VISIBLE);
                    settingsActivity.binding.userName.setText(account.getName());
                    settingsActivity.binding.userEmail.setText(account.getEmail());
                    settingsActivity.binding.loginLayout.setVisibility(View.GONE);
                    if (account.getPremiumStatus().intValue() == 1) {
                        settingsActivity.binding.membershipPlan.setVisibility(View.VISIBLE);
                        // The premium flag is stored under the key "premuim" and applied
                        // asynchronously; any code that reads this flag must use the same key
                        // spelling.
                        settingsActivity.editor.putInt("premuim", 1).apply();
                        settingsActivity.binding.membershipPlan.setVisibility(View.VISIBLE);
                        settingsActivity.binding.membershipPlan.setText(account.getPlanName());
                        settingsActivity.binding.expirationDate.setVisibility(View.VISIBLE);
                        // A null or blank expiry clears the label. Otherwise the text is parsed
                        // and re-formatted with the same yyyy-MM-dd pattern. Parsing stops once
                        // the pattern is matched, so any time part after the date is dropped from
                        // the label. An unparseable value is logged and the label keeps its
                        // previous text.
                        if (account.getExpiryDate() != null && !account.getExpiryDate().trim().isEmpty()) {
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = format.parse(account.getExpiryDate());
                                settingsActivity.binding.expirationDate.setText("Valid until : " + format.format(date));
                            } catch (ParseException e) {
                                Object[] args = {Arrays.toString(e.getStackTrace())};
                                AppLogger.logger.error("%s", args);
                            }
                        } else {
                            settingsActivity.binding.expirationDate.setText("");
                        }
                        settingsActivity.binding.subscribeButton.setVisibility(View.GONE);
                        settingsActivity.binding.manageSubscription.setVisibility(View.VISIBLE);
                        // The manage-subscription button is wired to a DialogClickListener of kind
                        // 14 that carries the current account.
                        settingsActivity.binding.manageSubscription.setOnClickListener(new DialogClickListener(14, settingsActivity, account));
                    } else {
                        // For status other than 1, the flag is stored as 0 and the premium offer
                        // and subscribe button are shown.
                        settingsActivity.binding.membershipPlan.setVisibility(View.GONE);
                        settingsActivity.editor.putInt("premuim", 0).apply();
                        settingsActivity.binding.premiumOffer.setVisibility(View.VISIBLE);
                        settingsActivity.binding.subscribeButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    settingsActivity.binding.userName.setVisibility(View.GONE);
                    settingsActivity.binding.userEmail.setVisibility(View.GONE);
                    settingsActivity.binding.loginLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 24:
                ((ImageLoader) view).load((PagedList) value);
                return;
            case 23: {
                SeasonSelectListener seasonSelectListener1 = (SeasonSelectListener) view;
                PagedList pagedListResource = (PagedList) value;
                if (pagedListResource != null) {
                    // Each non-null update installs a fresh horizontal, non-reversed layout
                    // manager on the session recycler.
                    seasonSelectListener1.player.binding.sessionRecycler.setLayoutManager(new LinearLayoutManager(seasonSelectListener1.player, LinearLayoutManager.HORIZONTAL, false));
                    EasyPlexMainPlayer player = seasonSelectListener1.player;
                    // The spacing decoration is added only once, because RecyclerView keeps them all.
                    if (player.binding.sessionRecycler.getItemDecorationCount() == 0) {
                        player.binding.sessionRecycler.addItemDecoration(new SpacingDecoration(1, AppUtils.getSpacing(player, 0)));
                    }
                    // The adapter receives the new paged list and updates its rows from it.
                    player.sessionHelper.submitItems(pagedListResource);
                }

                // The adapter is attached whether or not the list was null, so the recycler is
                // bound to sessionHelper after every update.
                EasyPlexMainPlayer player = seasonSelectListener1.player;
                player.binding.sessionRecycler.setAdapter(player.sessionHelper);
                return;
            }
            case 22: {
                Payment payment = (Payment) view;
                ApiResult rechargeResponse = (ApiResult) value;

                // Only SUCCESS shows the success dialog; any other status brings the payment form
                // back, hides the progress bar and shows the payment error dialog.
                if (rechargeResponse.status == ApiResult.Status.SUCCESS) {
                    payment.binding.paymentLayout.setVisibility(View.GONE);
                    payment.binding.progressBar.setVisibility(View.GONE);

                    Dialog dialog = new Dialog(payment);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_success_payment);
                    // Because the dialog is not cancelable, back presses and outside touches do
                    // not dismiss it; only its buttons act on it.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = p_2.d(0, dialog.getWindow());
                    CastQueueUtil.copyAttributes(dialog, layoutParams);
                    // Gravity and both sizes are set after the params are built and copied, so
                    // these values override whatever the params carried.
                    layoutParams.gravity = Gravity.BOTTOM;
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                    // The start-watching button gets a listener of kind 6 bound to the payment
                    // screen.
                    dialog.findViewById(R.id.btn_start_watching)
                            .setOnClickListener(new com.paypal.android.platform.authsdk.otplogin.ui.login.a_2(payment, 6));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);

                    // The close button gets its own listener of kind 12, also bound to the payment
                    // screen.
                    dialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new com.facebook.internal.k_2(payment, 12));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    payment.binding.paymentLayout.setVisibility(View.VISIBLE);
                    payment.binding.progressBar.setVisibility(View.GONE);
                    DialogHelper.showPaymentErrorDialog(payment);
                }
                return;
            }
            case 21: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) view;
                AdSlot adSlot = (AdSlot) value;

                // The ad adapter receives the slot's ad unit with the screen's settings and auth
                // managers, then redraws all rows.
                movieDetailsActivity.adsAdapter.setItems(adSlot.getAdUnit(), movieDetailsActivity, movieDetailsActivity.settingsManager, movieDetailsActivity.authManager);
                movieDetailsActivity.adsAdapter.notifyDataSetChanged();
                return;
            }
            case 20: {
                LoginActivity loginActivity = (LoginActivity) view;
                ApiResult authTokens = (ApiResult) value;
                // The form hides and progress shows before the status is checked. On success the
                // tokens are saved before onLoggedIn is called and the spinner stays up. On
                // failure the form returns, progress hides and the login error dialog shows.
                loginActivity.hideKeyboard();
                loginActivity.binding.loginForm.setVisibility(View.GONE);
                loginActivity.binding.progressBar.setVisibility(View.VISIBLE);
                if (authTokens.status == ApiResult.Status.SUCCESS) {
                    loginActivity.tokenPrefs.saveTokens((AuthTokens) authTokens.data);
                    loginActivity.onLoggedIn();
                } else {
                    loginActivity.binding.loginForm.setVisibility(View.VISIBLE);
                    loginActivity.binding.progressBar.setVisibility(View.GONE);
                    DialogHelper.showLoginErrorDialog(loginActivity);
                }
                return;
            }
            case 19: {
                // Kinds 16 to 19 behave the same way: each listener type hands the paged list to
                // its fragment's adapter, and they differ only in the listener class.
                GenresTabSpinnerListener genresTabSpinnerListener = (GenresTabSpinnerListener) view;
                PagedList pagedListResource4 = (PagedList) value;
                genresTabSpinnerListener.fragment.adapter.submitItems(pagedListResource4);
                return;
            }
            case 18: {
                GenresSpinnerListener genresSpinnerListener = (GenresSpinnerListener) view;
                PagedList pagedListResource1 = (PagedList) value;
                genresSpinnerListener.fragment.adapter.submitItems(pagedListResource1);
                return;
            }
            case 17: {
                GenresSortListener genresSortListener = (GenresSortListener) view;
                PagedList pagedListResource2 = (PagedList) value;
                genresSortListener.fragment.adapter.submitItems(pagedListResource2);
                return;
            }
            case 16: {
                GenresAdapterListener genresAdapterListener = (GenresAdapterListener) view;
                PagedList pagedListResource3 = (PagedList) value;
                genresAdapterListener.fragment.adapter.submitItems(pagedListResource3);
                return;
            }
            case 15: {
                CastDetailsActivity castDetailsActivity = (CastDetailsActivity) view;
                CastMember castMember = (CastMember) value;

                // There is no null check here, so a null cast member throws NullPointerException
                // on this first access.
                String name = castMember.getName();
                castDetailsActivity.binding.castName.setText(name);
                String profilePath = castMember.getProfilePath();
                AppUtils.loadImage(castDetailsActivity, castDetailsActivity.binding.castImage, profilePath);
                String biography = castMember.getBiography();
                String birthday = castMember.getBirthday();
                int gender = castMember.getGender();
                castDetailsActivity.binding.castBiography.setText(biography);
                // Gender 1 is labelled Actress; any other value, including 0 or 2, is labelled
                // Actor.
                if (gender == 1) {
                    castDetailsActivity.binding.castType.setText("Actress");
                } else {
                    castDetailsActivity.binding.castType.setText("Actor");
                }
                castDetailsActivity.binding.castBirthday.setText(birthday);
                int castId = castMember.getId();
                // Each run of this branch builds a new filmography adapter and sets up the
                // horizontal list before the cast id is published.
                CastAdapter castAdapter = new CastAdapter(castDetailsActivity);
                castDetailsActivity.binding.filmographyList.setHasFixedSize(true);
                castDetailsActivity.binding.filmographyList.setNestedScrollingEnabled(false);
                castDetailsActivity.binding.filmographyList.setLayoutManager(new LinearLayoutManager(castDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                castDetailsActivity.binding.filmographyList.addItemDecoration(new SpacingDecoration(1, AppUtils.getSpacing(castDetailsActivity, 0)));
                castDetailsActivity.binding.filmographyList.setAdapter(castAdapter);
                // Setting castId feeds the switchMap. Each id goes through SwitchMapper kind 2,
                // and the result is delivered to CastListObserver kind 0, which holds the adapter
                // created above.
                castDetailsActivity.viewModel.castId.setValue(String.valueOf(castId));
                MovieDetailViewModel viewModel = castDetailsActivity.viewModel;
                Transformations.switchMap(viewModel.castId, new SwitchMapper(viewModel, 2)).observe(castDetailsActivity, new CastListObserver(0, castDetailsActivity, castAdapter));

                int creditsCastId = castMember.getId();
                MovieDetailViewModel creditsViewModel = castDetailsActivity.viewModel;
                AppRepository repository = creditsViewModel.repository;
                // Credits are requested with the stored access token, subscribed on the io
                // scheduler and wrapped by RxHelper.observeOnMain. Success writes into castCredits
                // through LiveDataUpdater kind 3, and errors go to MovieDetailErrorHandlerAlt kind
                // 1.
                DisposableHandle request = RxHelper.observeOnMain(repository.api.getCastCredits(creditsCastId, repository.tokenManager.loadTokens().getAccessToken()).subscribeOn(AppSchedulers.io));
                MutableLiveData<CastCredits> castCredits = creditsViewModel.castCredits;
                LiveDataUpdater onSuccess = new LiveDataUpdater(castCredits, 3);
                MovieDetailErrorHandlerAlt onError = new MovieDetailErrorHandlerAlt(creditsViewModel, 1);
                CallbackObserver observer = new CallbackObserver<>(onSuccess, onError);
                request.subscribe(observer);
                // The observer joins the view model's disposables, so it can be disposed along
                // with the view model's other subscriptions.
                creditsViewModel.disposables.add(observer);
                // Credits posted into castCredits reach the screen through the a_2 observer in the
                // address-book views package, with kind 14.
                castDetailsActivity.viewModel.castCredits.observe(castDetailsActivity,
                        new com.paypal.pyplcheckout.addressbook.view.customviews.a_2(castDetailsActivity, 14));

                int views = castMember.getViews();
                // The label joins the views string resource and the formatted count with no
                // separator between them, through the pattern "%s%s".
                castDetailsActivity.binding.viewsCount.setText(String.format("%s%s", castDetailsActivity.getString(R.string.views),
                        AppUtils.formatCount(Integer.valueOf(views))));
                return;
            }
            case 14:
                // Kinds 0 to 14 only forward: the static handler on the target's class receives
                // the target and the value cast to that handler's parameter type.
                PaymentMethodsActivity.l((PaymentMethodsActivity) view, (OperationResult) value);
                return;
            case 13:
                AddPaymentMethodActivity.k((AddPaymentMethodActivity) view, (OperationResult) value);
                return;
            case 12:
                ChallengeFragment.n((ChallengeFragment) view, (ChallengeSignal) value);
                return;
            case 11:
                ChallengeActivity.j((ChallengeActivity) view, (ChallengeAction) value);
                return;
            case 10:
                BaseSheetActivity.m((BaseSheetActivity) view, (Boolean) value);
                return;
            case 9:
                StripeGooglePayActivity.k((StripeGooglePayActivity) view, (GooglePayLauncherResult) value);
                return;
            case 8:
                PYPLTransactionDetailsView.a((PYPLTransactionDetailsView) view, (String) value);
                return;
            case 7:
                HomeFragment.o((HomeFragment) view, (ThreeDSTopBanner) value);
                return;
            case 6:
                PayPalTopBannerView.a((PayPalTopBannerView) view, (Boolean) value);
                return;
            case 5:
                PayPalSnappingRecyclerView.l((PayPalSnappingRecyclerView) view, (Boolean) value);
                return;
            case 4:
                PayPalHomeBodyContainer.d((PayPalHomeBodyContainer) view, (Boolean) value);
                return;
            case 3:
                PayPalBillingAgreementsTextView.b((PayPalBillingAgreementsTextView) view, (ContingencyEventsModel) value);
                return;
            case 2:
                PayPalNewShippingAddressReviewView.h((PayPalNewShippingAddressReviewView) view, (AddressReviewState) value);
                return;
            case 1:
                OtpErrorFragment.l((OtpErrorFragment) view, (OtpErrorViewModel.OtpErrorViewState) value);
                return;
            case 0:
                WebViewFragment.m((WebViewFragment) view, (Boolean) value);
                return;
        }
    }
}
