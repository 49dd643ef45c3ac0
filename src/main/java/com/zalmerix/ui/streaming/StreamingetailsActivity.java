/*
 * Drives a channel details screen from load to playback. onCreate reads the licence flag, hides
 * content until data arrives, sets up ads for non-premium users, prepares the Cast context, then
 * asks the view model for the channel by id and registers two observers on its detail LiveData:
 * one keeps media and the watchlist copy stream current, the other binds the layout. Playback
 * enters through playStream(MediaItem2), which asks for a source when there are several, and ends
 * in the app's player, an external player sheet or playMovie on a connected Cast session. The
 * rewarded-ad methods each play the channel once their network reports the reward or the close;
 * castSession is kept current by onResume and CastSessionCallbacks, which are registered only
 * between onResume and onPause.
 */
package com.zalmerix.ui.streaming;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.ironsource.mediationsdk.IronSource;
import com.vungle.warren.AdConfig;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import com.zalmerix.R;
import com.zalmerix.ui.viewmodels.LoginViewModel;
import com.zalmerix.ui.viewmodels.StreamingDetailViewModel;

import java.util.List;

import app.ads2.ActionClickListener;
import app.databinding.StreamingDetailsBinding;
import app.download3.AdActionListener;
import app.download3.CastDialogListener;
import app.player.ads.AdChoiceClickListener;
import app.player.ads2.MultiChoiceClickListener;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import app.ui.listeners.DialogClickListener2;
import app.ui.listeners.DialogOptionClickListener2;
import content.ContentState;
import integrity.IntegrityKeys;
import serie.ShowSummary;
import models.StreamItem;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import repository.AppRepository;
import repository.AuthRepository;
import serie.MediaItem2;
import streaming.AppnextAdClosedListener;
import streaming.AppodealInitCallback;

/**
 * Details screen of a live channel (the "movie" extra, or the id at the end of an app link): the
 * view model loads the channel, com.paypal...stepup.ui.a_2 kind 20 binds it into the details
 * layout it shares with the movie screen, and its buttons go to the shared click dispatchers.
 * Playing a channel picks one of its sources, then the player (in-app, external or the Cast
 * receiver); free channels may first ask for a rewarded ad. While the stored licence preference
 * holds its default, the screen closes the task once the channel is bound.
 */
public class StreamingetailsActivity extends AppCompatActivity {

    /** Read by the ad and dialog listeners; they act the same for every screen. */
    public static final int REQUEST_CODE = 0;
    public static final int CLASS_INIT = 0;
    public static final int classInit = 0;
    public static final int flags = 0;
    public static final int screenState = 0;
    public static final int state = 0;
    public static final int DEFAULT_FLAGS = 0;

    public StreamingDetailsBinding binding;

    /**
     * Several fields hold the same object under different names for different callers; onCreate
     * reads sharedPreferences, authManager, settingsManager and viewModelFactory, so these must be
     * set before it runs.
     */
    public SessionManager settingsManager;
    /** The stored settings, as the share action reads them: the same store. */
    public SessionManager sessionManager;
    public UserPrefs authManager;
    /** The subscription store, as the premium check reads it: the same store. */
    public UserPrefs playbackType;
    public TokenPrefs tokenManager;
    public AuthRepository authRepository;
    public AppRepository repository;
    /** The repository, as the watchlist actions name it: the same one. */
    public AppRepository mediaRepository;
    /** The app's "Preferences" file: the Wi-Fi check and the licence gate. */
    public SharedPreferences sharedPreferences;
    public ViewModelProvider.Factory viewModelFactory;

    public StreamingDetailViewModel streamingDetailViewModel;
    /** The same view model, as the watchlist actions name it. */
    public StreamingDetailViewModel streamingViewModel;
    public LoginViewModel loginViewModel;
    /**
     * Created with the activity; prepare reads binding when called, so it does nothing once
     * onDestroy has cleared binding.
     */
    public final PlaybackHelper playbackHelper = new PlaybackHelper();

    /** The channel the screen was opened with, then the one loaded. */
    public MediaItem2 media;
    /** The channel as the local watchlist stores it. */
    public StreamItem stream;
    public ShowSummary showSummary;
    public String castName;
    /** Whether the channel is on the signed-in user's list (online favourites). */
    public boolean inFavorite;
    public boolean isFavorite;
    /** The licence gate: false while the stored preference holds its default. */
    public boolean isVerified;

    /** The AdMob banner container. */
    public FrameLayout adContainer;
    /**
     * Each network's ad is held here between load and show; showAdmobRewarded takes rewardedAd and
     * clears the field before showing it.
     */
    public MaxRewardedAd maxRewardedAd;
    public MaxInterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public RewardedVideo appnextRewardedVideo;
    public InterstitialAd facebookAd;

    public CastContext castContext;
    public CastSession castSession;
    public IntroductoryOverlay introductoryOverlay;
    public com.applovin.exoplayer2.i.o_2 castStateListener;
    /**
     * One listener instance, so the object removed in onPause is the same one added in onResume.
     */
    public final CastSessionCallbacks sessionListener = new CastSessionCallbacks();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        i1_2.n(this);
        super.onCreate(savedInstanceState);
        // The cast to StreamingDetailsBinding only holds if the binding generated for
        // movie_details is that type; otherwise it throws here.
        binding = (StreamingDetailsBinding) DataBindingUtil.setContentView(this, R.layout.movie_details);

        // True only when the stored value differs from the default; a missing key reads as the
        // default, so it stays false until something writes the preference.
        isVerified = !sharedPreferences.getString(IntegrityKeys.prefKey(), IntegrityKeys.defaultValue())
                .equals(IntegrityKeys.defaultValue());

        // The content and the favourite button stay hidden until the channel is bound.
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.buttonFavorite.setVisibility(View.GONE);
        adContainer = binding.admobBannerContainer;

        // Premium users see no ads, so no ad network is set up for them.
        if (androidx.appcompat.app.p_2.b(authManager) != 1) {
            loadAds();
        }

        // Held for the screen's whole life; onResume and onPause add and remove listeners on it.
        castContext = CastContext.getSharedInstance(this);
        castStateListener = new com.applovin.exoplayer2.i.o_2(this, 26);

        streamingDetailViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingDetailViewModel.class);
        streamingViewModel = streamingDetailViewModel;
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);

        // Read even when a deep link is present; then media keeps whatever the extra held,
        // possibly null, until the detail observer replaces it.
        media = getIntent().getParcelableExtra("movie");
        Uri appLinkData = getIntent().getData();
        // A deep link carries the channel id as its last path segment and takes precedence over
        // the "movie" extra.
        String id = appLinkData != null ? appLinkData.getLastPathSegment() : media.getId();
        // Without a deep link the extra must be non-null, since its id is read above; the id
        // string goes to the view model unparsed.
        streamingDetailViewModel.loadDetails(id);
        // Registered before the binding observer, so on each emission media and stream are already
        // updated when the layout is bound.
        streamingDetailViewModel.detail.observe(this, item -> {
            media = item;
            // The channel id must be numeric here; a non-numeric id throws NumberFormatException.
            stream = new StreamItem(Integer.parseInt(item.getId()), item.getName(), item.getPosterPath(), item.getLink());
        });
        streamingDetailViewModel.detail.observe(this, new com.paypal.android.platform.authsdk.stepup.ui.a_2(this, 20));
    }

    /**
     * The rewarded and interstitial ads of the configured networks, loaded ahead of a play.
     */
    public void loadAds() {
        // Appodeal and IronSource are both set up for rewarded video only, with keys from the
        // stored settings.
        Appodeal.initialize(this, settingsManager.getSettings().getAppodealKey(), Appodeal.REWARDED_VIDEO, new AppodealInitCallback());
        IronSource.init(this, settingsManager.getSettings().getIronSourceKey(), IronSource.AD_UNIT.REWARDED_VIDEO);
        String interstitialId = settingsManager.getSettings().getInterstitialAdUnitId();
        // Held even without a unit id: the AppLovin reward (MaxRewardListener) reloads it.
        interstitialAd = new MaxInterstitialAd(interstitialId, this);
        if (interstitialId != null && !interstitialId.isEmpty()) {
            interstitialAd.loadAd();
        }
        String rewardedId = settingsManager.getSettings().getApplovinRewardUnitId();
        // Without an AppLovin rewarded unit id maxRewardedAd stays null, so anything showing it
        // must check for that.
        if (rewardedId != null && !rewardedId.isEmpty()) {
            maxRewardedAd = MaxRewardedAd.getInstance(rewardedId, this);
            maxRewardedAd.loadAd();
        }
        loadAdmobRewarded();
    }

    /**
     * Loads only when none is held; a failed load leaves it null, so the next call tries again.
     */
    public void loadAdmobRewarded() {
        String unitId = settingsManager.getSettings().getAdmobRewardUnitId();
        if (rewardedAd == null && unitId != null) {
            RewardedAd.load(this, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    rewardedAd = null;
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        castContext.addCastStateListener(castStateListener);
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        // Picks up a session started while this screen was paused.
        if (castSession == null) {
            // getCurrentCastSession returns null when no session is connected, so castSession can
            // still be null after this.
            castSession = castContext.getSessionManager().getCurrentCastSession();
        }
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        // Removed before super.onPause, mirroring onResume where they are added after super.
        castContext.removeCastStateListener(castStateListener);
        castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.nativeAdContainer.removeAllViews();
        }
        rewardedAd = null;
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        super.onDestroy();
        // Cleared after super.onDestroy so later callbacks see null; PlaybackHelper and
        // showIntroductoryOverlay check for that.
        binding = null;
    }

    /**
     * A channel with ads: the sheet offering to go pro or to watch a rewarded ad (of the
     * configured network, AdActionListener mode 5) before it plays.
     */
    public void playWithAds(MediaItem2 item) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_subscribe);
        // Back and outside taps do nothing; bt_close is the only way out set up here, the other
        // two rows go to their listeners.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, dialog.getWindow());
        // The window is stretched to the full screen and anchored at the bottom; these params are
        // applied only by the setAttributes call after show.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new com.stripe.android.view.j_2(11, this, dialog));
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdActionListener(5, this, item, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Plays the channel after a rewarded ad.
     */
    public void playShow(MediaItem2 item) {
        // The Vungle rewarded and Facebook dismissed callbacks below land here.
        playStream(item);
    }

    /**
     * Plays the channel after the AdMob rewarded ad.
     */
    public void openMedia(MediaItem2 item) {
        // rewardedAd is empty after a show, so this starts loading the next one before playing.
        loadAdmobRewarded();
        playStream(item);
    }

    /**
     * Plays the channel: with one source at once, with several after the user picks one
     * (MultiChoiceClickListener then opens the embed page, casts, or plays the link).
     */
    public void playStream(MediaItem2 item) {
        List<ContentState> sources = item.getSources();
        // A channel with no sources shows the no-stream dialog and starts nothing.
        if (sources == null || sources.isEmpty()) {
            DialogHelper.showNoStreamDialog(this);
            return;
        }
        // One listener serves both paths: the single-source case calls it directly with index 0
        // and a null dialog, so it must not rely on the dialog argument.
        MultiChoiceClickListener choice = new MultiChoiceClickListener(3, this, item);
        if (sources.size() == 1) {
            choice.onClick(null, 0);
            return;
        }
        CharSequence[] names = new CharSequence[sources.size()];
        for (int i = 0; i < sources.size(); i++) {
            String server = sources.get(i).getServer();
            // A source without a server name is listed by its 1-based position; the third unnamed
            // source shows as "3".
            names[i] = server != null ? server : String.valueOf(i + 1);
        }
        // Cancelable, so backing out plays nothing.
        new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(getString(R.string.streaming_choose_source))
                .setCancelable(true)
                .setItems(names, choice)
                .show();
    }

    /**
     * Plays url of the source in the app's player.
     */
    public void playStream(MediaItem2 item, String url, ContentState source) {
        // A null source passes 0 as the HLS value along with the null source itself.
        AppUtils.startPlayer(this, item, url, source != null ? source.getHls() : 0, source);
    }

    /**
     * The chosen source, with the player chooser off: the app's player.
     */
    public void playEpisodeLink(MediaItem2 item, String url, ContentState source) {
        // Does nothing besides forwarding to playStream(item, url, source).
        playStream(item, url, source);
    }

    /**
     * The link of a dialog's row at position: the app's player.
     */
    public void onLinkSelected(int position, MediaItem2 item, String url) {
        List<ContentState> sources = item.getSources();
        // An out-of-range position or a missing source list gives a null source and so hls 0;
        // position 2 with two sources plays the url without source details.
        ContentState source = sources != null && position >= 0 && position < sources.size() ? sources.get(position) : null;
        playStream(item, url, source);
    }

    /**
     * The chosen source, with the player chooser on: the sheet of players (VLC, MX Player, the
     * app's player, Web Video Caster).
     */
    public void playLink(MediaItem2 item, String url, ContentState source) {
        Dialog dialog = new Dialog(this);
        WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
                android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        ((LinearLayout) dialog.findViewById(R.id.vlc)).setOnClickListener(new AdChoiceClickListener(this, url, dialog, 1));
        ((LinearLayout) dialog.findViewById(R.id.mxPlayer)).setOnClickListener(new ActionClickListener(4, this, url, dialog));
        ((LinearLayout) dialog.findViewById(R.id.easyplexPlayer)).setOnClickListener(new CastDialogListener(this, item, url, source, dialog));
        ((LinearLayout) dialog.findViewById(R.id.webCast)).setOnClickListener(new DialogClickListener2(this, url, source, dialog, 8));
        // bt_close only dismisses; the player rows above each get the url and this dialog, and
        // only the app's player row also gets the item and source.
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * A connected Cast session plays the channel on the receiver.
     */
    public void playMovie(MediaItem2 item, String url) {
        // Without a connected session the call does nothing and shows the user nothing.
        if (castSession == null || !castSession.isConnected()) {
            return;
        }
        // Movie-type metadata with the channel name as title; the poster is added only when a path
        // exists.
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, item.getName());
        if (item.getPosterPath() != null) {
            metadata.addImage(new WebImage(Uri.parse(item.getPosterPath())));
        }
        // STREAM_TYPE_LIVE tells the receiver the stream has no fixed duration.
        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setMetadata(metadata)
                .build();
        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        // Replaces the receiver's queue with this one item, starting at index 0, with repeat mode
        // 0 (MediaStatus.REPEAT_MODE_REPEAT_OFF) and no custom data.
        remoteMediaClient.queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(mediaInfo).build()}, 0, 0, null);
    }

    /** Vungle's rewarded ad; the channel plays once it is earned. */
    public void showVungleRewarded(MediaItem2 item) {
        // Only onAdRewarded acts; an error or an ad closed before the reward leaves the channel
        // unplayed and shows nothing.
        Vungle.playAd(settingsManager.getSettings().getVungleRewardPlacementName(), new AdConfig(), new PlayAdCallback() {
            @Override
            public void creativeId(String creativeId) {
            }

            @Override
            public void onAdStart(String id) {
            }

            @Override
            public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
            }

            @Override
            public void onAdEnd(String id) {
            }

            @Override
            public void onAdClick(String id) {
            }

            @Override
            public void onAdRewarded(String id) {
                playShow(item);
            }

            @Override
            public void onAdLeftApplication(String id) {
            }

            @Override
            public void onError(String id, VungleException exception) {
            }

            @Override
            public void onAdViewed(String id) {
            }
        });
    }

    /** Appnext's rewarded video; the channel plays once it is closed. */
    public void showAppNextRewarded(MediaItem2 item) {
        // A new RewardedVideo on every call replaces the last one in appnextRewardedVideo.
        appnextRewardedVideo = new RewardedVideo(this, settingsManager.getSettings().getAppnextPlacementId());
        appnextRewardedVideo.setOnAdClosedCallback(new AppnextAdClosedListener(this, item));
        // Shown as soon as it loads; no load failure callback is set here, so a failed load shows
        // nothing.
        appnextRewardedVideo.setOnAdLoadedCallback((bannerId, creativeType) -> appnextRewardedVideo.showAd());
        appnextRewardedVideo.loadAd();
    }

    /** AdMob's rewarded ad; the channel plays once the reward is earned. Without one, nothing plays. */
    public void showAdmobRewarded(MediaItem2 item) {
        // With no ad ready the tap only starts a load; the user has to tap again once it arrives.
        if (rewardedAd == null) {
            loadAdmobRewarded();
            return;
        }
        RewardedAd ad = rewardedAd;
        // Cleared before show so the same ad cannot be shown twice; loadAdmobRewarded can then
        // fetch another.
        rewardedAd = null;
        ad.show(this, new com.applovin.exoplayer2.a.o_2(20, this, item));
    }

    /** Facebook's full-screen ad; the channel plays once it is dismissed. */
    public void showFacebookRewarded(MediaItem2 item) {
        // Each call builds a new ad; onDestroy destroys whichever one the field holds last.
        facebookAd = new InterstitialAd(this, settingsManager.getSettings().getFacebookInterstitialId());
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal plays the channel whether or not the ad ran to the end.
                playShow(item);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as it loads; onError does nothing, so a failed load plays nothing.
                facebookAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
    }

    /**
     * Shows the one-time Cast introduction over the Cast button, when that button is showing.
     */
    public void showIntroductoryOverlay() {
        // Any earlier overlay is removed first so two never stack.
        if (introductoryOverlay != null) {
            introductoryOverlay.remove();
        }
        // Checks binding because this can run after onDestroy cleared it; a hidden Cast button
        // means no overlay.
        if (binding != null && binding.mediaRouteButton != null
                && binding.mediaRouteButton.getVisibility() == View.VISIBLE) {
            introductoryOverlay = new IntroductoryOverlay.Builder(this, binding.mediaRouteButton)
                    .setTitleText(getString(R.string.introducing_cast))
                    .setSingleTime()
                    .setOnOverlayDismissedListener(new com.applovin.exoplayer2.a.f0_2(this, 0))
                    .build();
            introductoryOverlay.show();
        }
    }

    /**
     * What a premium play does first: the ad slots go, a premium play shows no ads.
     */
    public final class PlaybackHelper {
        public void prepare() {
            // binding is null after onDestroy, when there is nothing left to hide.
            if (binding != null) {
                binding.adLayout.setVisibility(View.GONE);
                binding.adBanner.setVisibility(View.GONE);
                binding.adNative.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps castSession in step with the Cast framework.
     */
    public final class CastSessionCallbacks implements SessionManagerListener {

        @Override
        public void onSessionEnded(Session session, int error) {
            // Only clears when the ended session is the one held, so a late end of an older
            // session does not drop a newer one.
            if (session == castSession) {
                castSession = null;
            }
        }

        @Override
        public void onSessionResumed(Session session, boolean wasSuspended) {
            // Resume and start both adopt the framework's session; the cast holds because the
            // listener is registered for CastSession only.
            castSession = (CastSession) session;
        }

        @Override
        public void onSessionStarted(Session session, String sessionId) {
            castSession = (CastSession) session;
        }

        /**
         * The remaining callbacks leave castSession as it is; a suspended session stays held until
         * it ends.
         */
        @Override
        public void onSessionEnding(Session session) {
        }

        @Override
        public void onSessionResumeFailed(Session session, int i) {
        }

        @Override
        public void onSessionResuming(Session session, String s) {
        }

        @Override
        public void onSessionStartFailed(Session session, int i) {
        }

        @Override
        public void onSessionStarting(Session session) {
        }

        @Override
        public void onSessionSuspended(Session session, int i) {
        }
    }
}
