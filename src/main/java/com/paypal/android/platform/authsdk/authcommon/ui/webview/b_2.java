/*
 * Routes each LiveData value to one of many screens, in the same way as a_2. An instance binds a
 * target object to an integer kind, and onChanged casts both to the types that kind's branch
 * needs. Kinds 0 to 14 forward to a static method on the target's class. Kinds 15 to 22 update
 * favourites, login, genre and episode lists, and the player's cast recycler inline, and any other
 * kind reaches the default streaming-details branch. The same numbers select different targets
 * than in a_2, so a kind is only meaningful together with the dispatcher class it is passed to.
 */
package com.paypal.android.platform.authsdk.authcommon.ui.webview;

import app.model.account.AuthTokens;

import ad.AdSlot;

import app.player.listeners.RelatedEpisodesAdapter;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiResult;

import com.paypal.pyplcheckout.addressbook.view.AddressRecommendationViewState;
import com.paypal.pyplcheckout.addressbook.view.fragments.PYPLAddressRecommendationFragment;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsInfoHeader;
import com.paypal.pyplcheckout.billingagreements.view.customview.PayPalBillingAgreementsTextView;
import com.paypal.pyplcheckout.billingagreements.viewmodel.BaTextState;
import com.paypal.pyplcheckout.home.view.customviews.PayPalEnterLoadingSpinner;
import com.paypal.pyplcheckout.home.view.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.home.view.customviews.availablebalance.AvailablePpBalanceView;
import com.paypal.pyplcheckout.info.view.customviews.PYPLTransactionDetailsView;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;
import com.stripe.android.payments.paymentlauncher.PaymentResult;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.stripe3ds2.transaction.ChallengeRequestResult;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ChallengeFragment;
import com.stripe.android.view.AddPaymentMethodActivity;
import com.stripe.android.view.PaymentMethodsActivity;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.login.LoginActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EpisodeLoadObserver;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import genres.GenresAdapterListener;
import genres.GenresSortListener;
import app.ui.browse.GenresSpinnerListener;

import app.ui.listeners.AnimeSelectionListener;

import download.ResultStatus;

import androidx.paging.PagedList;

import results.OperationResult;

import kotlin.jvm.functions.Function1;

import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.SpacingDecoration;

/**
 * Shared LiveData observer; the field {@code a} selects which screen handles the update.
 */
public final class b_2 implements Observer {
    /**
     * Fixed at construction and used only to select the branch; a kind that does not match the
     * target's class fails with ClassCastException when a value arrives.
     */
    public final int a;
    public final Object b;

    /**
     * As in a_2, the target comes first and the kind second.
     */
    public b_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.a;
        Object view = this.b;

        switch (kind) {
            default: {
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) view;
                ResultStatus resultStatus = (ResultStatus) value;

                // Status 1 means the title is in favourites: the flag is set and the in-favourite
                // icon shown. Any other status, including 0, clears the flag and shows the add
                // icon. A null value throws before the check.
                if (resultStatus.getStatus() == 1) {
                    streamingetailsActivity.isFavorite = true;
                    streamingetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    streamingetailsActivity.isFavorite = false;
                    streamingetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                return;
            }
            case 22: {
                SerieDetailsActivity serieDetailsActivity = (SerieDetailsActivity) view;
                ResultStatus resultStatus1 = (ResultStatus) value;

                // Uses the same status rule as the default branch: status 1 sets adsEnabled and
                // the in-favourite icon, and anything else clears adsEnabled and shows the add
                // icon.
                if (resultStatus1.getStatus() == 1) {
                    serieDetailsActivity.adsEnabled = true;
                    serieDetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    serieDetailsActivity.adsEnabled = false;
                    serieDetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                }
                return;
            }
            case 21: {
                EpisodeLoadObserver loadObserver = value == null ? (EpisodeLoadObserver) view : (EpisodeLoadObserver) view;
                PagedList pagedListResource = (PagedList) value;
                if (pagedListResource != null) {
                    // The player is reached through three owner and listener links, and each of
                    // them must be non-null for this line to succeed.
                    EasyPlexMainPlayer player = loadObserver.owner.listener.owner.player;
                    player.binding.chromecastRecycler.setLayoutManager(new LinearLayoutManager(player, LinearLayoutManager.HORIZONTAL, false));
                    // The spacing decoration is added only once, because RecyclerView keeps them all.
                    if (player.binding.chromecastRecycler.getItemDecorationCount() == 0) {
                        player.binding.chromecastRecycler.addItemDecoration(new SpacingDecoration(1, AppUtils.getSpacing(player, 0)));
                    }
                    // The adapter is attached only when the list is non-null, unlike the season
                    // branch of a_2 kind 23, which attaches its adapter on every update.
                    player.binding.chromecastRecycler.setAdapter(player.chromecastHelper);
                    player.chromecastHelper.submitItems(pagedListResource);
                }
                return;
            }
            case 20: {
                LoginActivity loginActivity = (LoginActivity) view;
                ApiResult authTokens = (ApiResult) value;
                loginActivity.hideKeyboard();
                loginActivity.binding.loginForm.setVisibility(View.GONE);
                loginActivity.binding.progressBar.setVisibility(View.VISIBLE);
                // This matches a_2 kind 20: success saves the tokens and calls onLoggedIn, and any
                // other status restores the form and shows the login error dialog.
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
                // The genre listeners sit one number higher than in a_2: the adapter, sort and
                // spinner listeners are kinds 17, 18 and 19 here, but 16, 17 and 18 there.
                GenresSpinnerListener genresSpinnerListener = (GenresSpinnerListener) view;
                PagedList pagedListResource3 = (PagedList) value;
                genresSpinnerListener.fragment.adapter.submitItems(pagedListResource3);
                return;
            }
            case 18: {
                GenresSortListener genresSortListener = (GenresSortListener) view;
                PagedList pagedListResource2 = (PagedList) value;
                genresSortListener.fragment.adapter.submitItems(pagedListResource2);
                return;
            }
            case 17: {
                GenresAdapterListener genresAdapterListener = (GenresAdapterListener) view;
                PagedList pagedListResource1 = (PagedList) value;
                genresAdapterListener.fragment.adapter.submitItems(pagedListResource1);
                return;
            }
            case 16: {
                AnimeSelectionListener animeSelectionListener = (AnimeSelectionListener) view;
                PagedList pagedListResource4 = (PagedList) value;
                // Anime episode pages go to the owning screen's episodes adapter; a null list is
                // passed on unchecked.
                animeSelectionListener.owner.episodesAdapter.submitItems(pagedListResource4);
                return;
            }
            case 15: {
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) view;
                AdSlot adSlot = (AdSlot) value;

                // A new adapter is filled directly through its items field and refreshed before it
                // is attached to the recycler. The empty-state view then follows getItemCount: 0
                // shows it, and any other count hides it.
                RelatedEpisodesAdapter episodesAdapter = new RelatedEpisodesAdapter();
                episodesAdapter.items = adSlot.getEpisodeItems();
                episodesAdapter.notifyDataSetChanged();
                animeDetailsActivity.binding.episodesRecycler.setAdapter(episodesAdapter);
                animeDetailsActivity.binding.episodesRecycler.setHasFixedSize(true);
                animeDetailsActivity.binding.episodesRecycler.setNestedScrollingEnabled(false);
                animeDetailsActivity.binding.episodesRecycler.setLayoutManager(new LinearLayoutManager(animeDetailsActivity, LinearLayoutManager.HORIZONTAL, false));
                animeDetailsActivity.binding.episodesRecycler.addItemDecoration(new SpacingDecoration(1, AppUtils.getSpacing(animeDetailsActivity, 0)));
                if (episodesAdapter.getItemCount() == 0) {
                    animeDetailsActivity.binding.noEpisodesView.setVisibility(View.VISIBLE);
                } else {
                    animeDetailsActivity.binding.noEpisodesView.setVisibility(View.GONE);
                }
                return;
            }
            case 14:
                // Kinds 0 to 14 forward the target and the cast value to a static handler on the
                // target's class.
                PaymentMethodsActivity.k((PaymentMethodsActivity) view, (String) value);
                return;
            case 13:
                AddPaymentMethodActivity.j((AddPaymentMethodActivity) view, (OperationResult) value);
                return;
            case 12:
                ChallengeFragment.k((ChallengeFragment) view, (ChallengeRequestResult) value);
                return;
            case 11:
                ChallengeActivity.m((ChallengeActivity) view, (ChallengeResult) value);
                return;
            case 10:
                // Kind 10 is the only forwarding case whose target is a Function1 rather than a
                // screen or view; it goes with the view state to a static method of
                // PaymentSheetActivity.
                PaymentSheetActivity.D((Function1) view, (PaymentSheetViewState) value);
                return;
            case 9:
                // Kind 9 passes the same value type as kind 10, but with the activity itself as
                // the target and to a different static method.
                PaymentSheetActivity.I((PaymentSheetActivity) view, (PaymentSheetViewState) value);
                return;
            case 8:
                PaymentLauncherConfirmationActivity.j((PaymentLauncherConfirmationActivity) view, (PaymentResult) value);
                return;
            case 7:
                PYPLTransactionDetailsView.b((PYPLTransactionDetailsView) view, (String) value);
                return;
            case 6:
                AvailablePpBalanceView.b((AvailablePpBalanceView) view, (Boolean) value);
                return;
            case 5:
                PayPalSnappingRecyclerView.t((PayPalSnappingRecyclerView) view, (Boolean) value);
                return;
            case 4:
                PayPalEnterLoadingSpinner.a((PayPalEnterLoadingSpinner) view,
                        (PayPalEnterLoadingSpinner.LoadingTextPhases) value);
                return;
            case 3:
                PayPalBillingAgreementsTextView.c((PayPalBillingAgreementsTextView) view, (BaTextState) value);
                return;
            case 2:
                PayPalBillingAgreementsInfoHeader.c((PayPalBillingAgreementsInfoHeader) view, (Boolean) value);
                return;
            case 1:
                PYPLAddressRecommendationFragment.l((PYPLAddressRecommendationFragment) view,
                        (AddressRecommendationViewState) value);
                return;
            case 0:
                WebViewFragment.l((WebViewFragment) view, (Boolean) value);
                return;
        }
    }
}
