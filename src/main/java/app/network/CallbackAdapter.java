/*
 * Adapts one object to many callback interfaces from networking, ads, navigation, payments, error
 * reporting and reactive streams. Each method casts the stored target to the type it expects and
 * forwards the event. Where one interface method serves several callers (activity results, accept
 * and run), the kind code fixed at construction selects the branch, and the other methods ignore
 * it. A target that does not match the callback that fires shows up only as a ClassCastException
 * at that moment. The navigation and native-ad handlers do the most work, building dialogs and ad
 * views directly on the target's fields.
 */
package app.network;

import app.ads.DownloadActions;
import app.ads.PlaybackActions;
import app.home.AppConstants;
import app.home.AppUrlClickListener;
import app.home.MenuClickListener;
import app.model.SearchResponse;
import app.search.ui.SearchFragment;
import app.extractor.QualityDialog;
import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.DialogCloseClickListener;
import app.ui.listeners.DialogDismissListener2;
import app.ui.listeners.DialogUtil;
import app.ui.listeners.DismissDialogClickListener2;
import app.ui.listeners.TextUtil;
import app.ui.AppUtils;
import app.download3.DownloadSink;
import logging.AppLogger;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.my.target.a6_2;
import com.my.target.d2_2;
import com.my.target.d5_2;
import com.my.target.n6_2;
import com.my.target.nativeads.NativeBannerAd;
import com.my.target.v0_2;
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel;
import com.paypal.pyplcheckout.interfaces.VmLogoutListener;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;
import com.zalmerix.R;
import com.zalmerix.ui.animes.AnimeDetailsActivity;
import com.zalmerix.ui.settings.SettingsActivity;
import com.zalmerix.ui.viewmodels.AnimeViewModel;
import com.zalmerix.ui.viewmodels.NetworksViewModel;

import io.sentry.f0_2;
import io.sentry.k1_2;
import io.sentry.l1_2;
import io.sentry.n2_2;
import io.sentry.n_2;

import java.util.List;

/**
 * Shared callback that forwards each event to the wrapped target; {@code kind} selects
 * the branch where several callers share the same callback method.
 */
public final class CallbackAdapter implements
        Response.ErrorListener,
        DaemonRequest.Callback,
        NativeAd.OnNativeAdLoadedListener,
        SynchronizationGuard.CriticalSection,
        v0_2.a_2,
        d2_2.a_2,
        NavigationView.OnNavigationItemSelectedListener,
        com.my.target.l_2.b_2,
        VmLogoutListener,
        io.sentry.util.c_2.a_2,
        functions.Consumer,
        functions.Action,
        l1_2,
        androidx.activity.result.ActivityResultCallback,
        functions.ValueConsumer
{

    /**
     * Branch selector read only by onActivityResult, accept and run. 7 picks the Google Pay path;
     * 10, 15, 16 and 17 pick cases in accept; 12 picks the download handler in run. Any other
     * value falls to the default branch of whichever switch runs.
     */
    public final int kind;
    /**
     * Receiver of every forwarded event; each callback method casts it without checking, so its
     * runtime type must suit the callback that fires.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(com.my.target.o_2 ad, String message) {
        // The target and the ad are cast, then passed with the message to NativeBannerAd's static
        // handler, which does the work.
        NativeBannerAd.a((NativeBannerAd) target, (a6_2) ad, message);
    }

    @Override
    public final void a(boolean enabled) {
        n6_2.a((n6_2) target, enabled);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The target must be the details activity, because the ad is stored on it and drawn into
        // its binding.
        AnimeDetailsActivity activity = (AnimeDetailsActivity) target;

        // An ad that arrives after the activity has begun finishing, being destroyed or being
        // recreated is destroyed at once, so it is neither shown nor held.
        if (activity.isDestroyed() || activity.isFinishing() || activity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }

        // Only one native ad is held at a time, so the previous one is destroyed before the new
        // one takes its place and its resources are released.
        if (activity.currentNativeAd != null) {
            activity.currentNativeAd.destroy();
        }

        activity.currentNativeAd = nativeAd;

        // Inflated with no parent because the view is added to the ad container by hand at the
        // end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Each asset view is registered with the ad view so the ad SDK knows which view shows
        // which asset before setNativeAd binds the ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());


        // Optional assets share one pattern: a null asset hides its view, otherwise the view is
        // shown and filled. Body, call to action, price, store, rating and advertiser use
        // INVISIBLE and keep their space; only the icon uses GONE and frees it.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Advertiser
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Done after every asset is filled, so the ad is tied to a fully populated view.
        adView.setNativeAd(nativeAd);

        // Clearing first leaves exactly one ad view in the container when a later ad replaces this
        // one.
        activity.binding.adContainer.removeAllViews();
        activity.binding.adContainer.addView(adView);
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The target is used as a fragment (requireActivity), so every dialog below is created on
        // its host activity.
        AppConstants activity = (AppConstants) target;
        int itemId = menuItem.getItemId();
        // Each menu id opens its own dialog or screen; an id that matches none of them does
        // nothing here but still closes the drawer and counts as handled.
        if (itemId == R.id.nav_aboutus) {
            final Dialog dialog = new Dialog(activity.requireActivity());
            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_about, true)
                    .setBackgroundDrawable(new ColorDrawable(0x00000000));
            ImageView logo = dialog.findViewById(R.id.logo_aboutus);
            TextView txt_version_number = dialog.findViewById(R.id.app_version);

            // A non-empty version from the settings wins; otherwise the installed package's
            // versionName is used. For example, a setting of 2.1 is shown right after the
            // app_versions label.
            if (activity.settingsProvider.get().getAppVersion() != null
                    && !activity.settingsProvider.get().getAppVersion().isEmpty()) {
                txt_version_number.setText(activity.getString(R.string.app_versions) + activity.settingsProvider.get().getAppVersion());
            } else {
                String version = null;
                try {
                    PackageInfo pInfo = activity.requireActivity().getPackageManager().getPackageInfo(activity.requireActivity().getPackageName(), 0);
                    version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {

                }
                txt_version_number.setText(activity.getString(R.string.app_versions) + version);
            }

            AppUtils.loadLogo(activity.requireActivity(), logo);

            // The params are filled from the dialog window, resized to wrap content, and applied
            // only after show().
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            CastQueueUtil.copyWindowAttributes(dialog, lp);

            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new MenuClickListener(activity, 1));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseClickListener(dialog, 4));
            dialog.findViewById(R.id.app_url).setOnClickListener(new AppUrlClickListener(activity, 2));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        } else if (itemId == R.id.nav_suggestions) {
            // Suggest mode 1 needs a signed-in user: with an access token the suggestion form
            // opens, and without one a warning dialog opens instead. Any other mode opens the form
            // without checking the token.
            if (activity.settingsProvider.get().getSuggestMode() == 1) {
                if (activity.authProvider.get().loadTokens().getAccessToken() != null) {
                    Dialog dialog = new Dialog(activity.requireActivity());
                    WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0,
                            android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_suggest, false));
                    CastQueueUtil.copyWindowAttributes(dialog, lp);

                    // The form fills the screen and is anchored to the bottom.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);

                    final EditText et_post = dialog.findViewById(R.id.et_post);

                    dialog.findViewById(R.id.view_report).setOnClickListener(new com.paypal.pyplcheckout.utils.DialogActionClickListener(activity, et_post, dialog, 1));

                    TextUtil.bindCloseButton(dialog, 4, dialog.findViewById(R.id.bt_close), lp);
                } else {
                    FragmentActivity hostActivity = activity.requireActivity();
                    Dialog dialog = new Dialog(hostActivity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_suggest_warning);
                    // Not cancelable, so back presses and touches outside leave the warning open.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0, dialog.getWindow());

                    CastQueueUtil.copyWindowAttributes(dialog, lp);
                    lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DismissDialogClickListener2(dialog, 16));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(dialog, 18));
                    dialog.show();
                    dialog.getWindow().setAttributes(lp);
                }
            } else {
                Dialog dialog = new Dialog(activity.requireActivity());
                WindowManager.LayoutParams lp = androidx.lifecycle.p_2.d(0,
                        android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_suggest, false));
                CastQueueUtil.copyWindowAttributes(dialog, lp);
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.show();
                dialog.getWindow().setAttributes(lp);

                final EditText et_post = dialog.findViewById(R.id.et_post);

                dialog.findViewById(R.id.view_report).setOnClickListener(new com.paypal.pyplcheckout.home.view.adapters.a_2(2, activity, et_post, dialog));

                com.google.android.exoplayer2.a_2.g(dialog, 5, dialog.findViewById(R.id.bt_close), lp);
            }
        } else if (itemId == R.id.nav_privacy) {
            // Shows the privacy policy text from the settings, with accept and decline each bound
            // to a listener.
            Dialog dialog = new Dialog(activity.requireActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            CastQueueUtil.copyWindowAttributes(dialog, lp);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            TextView txt_desc = dialog.findViewById(R.id.tv_content);

            txt_desc.setText(activity.settingsProvider.get().getPrivacyPolicy());

            dialog.findViewById(R.id.bt_accept).setOnClickListener(new DialogDismissListener2(dialog, 1));

            DialogUtil.bindCloseButton(dialog, 4, dialog.findViewById(R.id.bt_decline), lp);
        } else if (itemId == R.id.nav_settings) {
            // Opens the settings screen from the host activity.
            activity.requireActivity().startActivity(new Intent(activity.requireActivity(), SettingsActivity.class));
        }

        // Runs after every branch, including unmatched ids, and closes without animation.
        // Returning true marks the item as handled, so the navigation view shows it as selected.
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START, false);
        return true;
    }

    @Override
    public final void f(k1_2 scope) {
        scope.b((f0_2) target);
    }



    @Override
    public final void onActivityResult(Object value) {
        // Kind 7 routes a Google Pay result to the launcher's callback. Every other kind treats
        // the value as an unvalidated payment flow result for the payment launcher view model.
        switch (kind) {
            case 7: {
                GooglePayLauncher.a((GooglePayLauncher.ResultCallback) target, (GooglePayLauncher.Result) value);
                break;
            }
            default: { // PaymentFlowResult.Unvalidated
                ((PaymentLauncherViewModel) target).onPaymentFlowResult$payments_core_release((PaymentFlowResult.Unvalidated) value);
                break;
            }
        }
    }

    @Override
    public final void d() {
        ((d5_2.e_2) target).a();
    }

    @Override
    public final Object execute() {
        // Runs inside the synchronization guard; the result of the target's call is returned to
        // the guard unchanged.
        return ((EventStore) target).u();
    }

    @Override
    public final void accept(Object value) {
        // The value's type depends on kind: a list for 10, a search response for 15, a throwable
        // for 16 and 17, and a hint for any other kind.
        switch (kind) {
            case 10: {
                ((DownloadSink) target).update((List) value);
                break;
            }
            // Kind 15 renders a search answer. The container is always shown and the spinner
            // always hidden; a non-empty result list then switches to the results layout, while a
            // null or empty list shows only the empty view.
            case 15: {
                final SearchFragment frag = (SearchFragment) target;
                final SearchResponse data = (SearchResponse) value;
                frag.binding.searchContainer.setVisibility(View.VISIBLE);
                // The answer has come: the progress bar SearchTextWatcher showed goes.
                frag.binding.progressBar.setVisibility(View.GONE);

                if (data.getResults() != null && !data.getResults().isEmpty()) {
                    // With 3 results, the header reads the search_results string followed by " -
                    // 3".
                    frag.binding.resultsCountText.setText(frag.getString(R.string.search_results) + " - " + data.getResults().size());
                    // The results are stored on the fragment and then handed to the adapter,
                    // together with the repositories, settings and session the adapter needs.
                    frag.results = data.getResults();
                    frag.binding.placeholderView.setVisibility(View.GONE);
                    frag.binding.resultsHeader.setVisibility(View.VISIBLE);
                    frag.binding.historyView.setVisibility(View.GONE);
                    frag.binding.trendingView.setVisibility(View.GONE);
                    frag.binding.resultsFrame.setVisibility(View.VISIBLE);
                    frag.binding.resultsRecycler.setVisibility(View.VISIBLE);
                    frag.resultsAdapter.submit(frag.requireActivity(), frag.genreRepository, frag.discoverRepository, frag.settings, frag.userSession, frag.prefs, data.getResults());
                    frag.binding.emptyView.setVisibility(View.GONE);
                } else {
                    // Everything but the empty view is hidden; results stored by an earlier search
                    // and the adapter's contents are left as they were.
                    frag.binding.placeholderView.setVisibility(View.GONE);
                    frag.binding.resultsHeader.setVisibility(View.GONE);
                    frag.binding.historyView.setVisibility(View.GONE);
                    frag.binding.trendingView.setVisibility(View.GONE);
                    frag.binding.resultsFrame.setVisibility(View.GONE);
                    frag.binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 16: {
                // Kind 16 hands the error to the view model's static logError.
                AnimeViewModel.logError((AnimeViewModel) target, (Throwable) value);
                break;
            }
            case 17: {
                // Kind 17 logs only the error's message, which fills the %s in the format string.
                NetworksViewModel vm = (NetworksViewModel) target;
                Throwable error = (Throwable) value;
                Object[] args = new Object[]{error.getMessage()};
                AppLogger.instance.log("In onError()%s", args);
                break;
            }
            default: {
                // Any other kind expects a hint; when the hint's d() check is false, the fixed
                // timeout message is logged at WARNING level.
                n_2 sentryTarget = (n_2) target;
                io.sentry.hints.d_2 hint = (io.sentry.hints.d_2) value;
                if (!hint.d()) {
                    sentryTarget.e.c(n2_2.WARNING, "Timed out waiting for envelope submission.");
                }
                break;
            }
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ((QualityDialog) this.target).listener.onError();
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        ContextCreateDialog.b((ContextCreateDialog) target, graphResponse);
    }

    @Override
    public final void onTaskCompleted() {
        MainPaysheetViewModel.t((MainPaysheetViewModel) target);
    }

    @Override
    public final void run() {
        // Kind 12 uses the download handler's outer object and any other kind the playback
        // handler's; either way the outer object's payload is delivered to its own callback.
        switch (kind) {
            case 12: {
                DownloadActions outer = ((DownloadActions.DownloadActionHandler) target).outer;
                outer.callback.deliver(outer.payload);
                break;
            }
            default: {
                PlaybackActions outer = ((PlaybackActions.PlaybackActionHandler) target).outer;
                outer.callback.deliver(outer.payload);
                break;
            }
        }
    }


}
