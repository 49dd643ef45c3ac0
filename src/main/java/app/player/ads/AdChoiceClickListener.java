/*
 * Click handler for a chooser dialog, with two behaviours picked by kind. For kind 0 the host is
 * the main player and the payload is a MediaItem2. The ad network name from settings picks which
 * interstitial to start, and the listener given to that network receives the player and the item.
 * The Appodeal, Facebook and Vungle listeners call playFromDownload with that item when the ad
 * ends. For any other kind the host is the streaming details screen and the payload is a stream
 * link, which is played directly.
 */
package app.player.ads;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.AppUtils;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.UnityAdLoadListener;
import com.zalmerix.ui.streaming.StreamingetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import serie.MediaItem2;
import app.ads.AppnextClickedCallback;
import app.ads.AppnextClosedCallback;
import app.ads.AppnextErrorCallback;
import app.ads.AppnextLoadedCallback;
import app.ads.AppnextOpenedCallback;

public final class AdChoiceClickListener implements View.OnClickListener {
    /**
     * Payload type depends on kind: a MediaItem2 for kind 0 and a String link for any other value.
     * A mismatched pairing fails with ClassCastException in onClick.
     */
    public final Object data;
    public final FragmentActivity host;
    public final Dialog dialog;
    /**
     * Only 0 selects the ad flow; every other value selects direct stream playback.
     */
    public final int kind;
    @Override
    public void onClick(View view) {
        switch(kind){
            case 0: {
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) host;
                MediaItem2 media = (MediaItem2) data;
                if (EasyPlexMainPlayer.UNSET_VALUE == 1) {
                }
                // The name is compared with string resources in a fixed order and the first match
                // wins. A null name, or one that matches none of them, starts no ad and only
                // closes the dialog.
                String adNetwork = player.settingsManager.getSettings().getAdNetwork();
                if (player.getString(R.string.unityads).equals(adNetwork)) {
                    // Without a Unity placement id nothing can be loaded, so the user gets the
                    // rewards-not-ready toast instead.
                    if (player.settingsManager.getSettings().getUnityPlacementId() == null) {
                        AppUtils.showToast(player, player.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(player.settingsManager.getSettings().getUnityPlacementId(), new UnityAdLoadListener(player, media));
                    }
                } else if (player.getString(R.string.applovin).equals(adNetwork)) {
                    player.appLovinInterstitial.showAd();
                    player.appLovinInterstitial.setListener(new MaxInterstitialAdListener(player, media));
                } else if (player.getString(R.string.vungle).equals(adNetwork)) {
                    // Play is requested right after load. VungleLoadListener ignores both load
                    // outcomes, so any follow-up comes only through VunglePlayListener.
                    Vungle.loadAd(player.settingsManager.getSettings().getVunglePlacementId(), new VungleLoadListener());
                    Vungle.playAd(player.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new VunglePlayListener(player, media));
                } else if (player.getString(R.string.ironsource).equals(adNetwork)) {
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new InterstitialAdListener2(player, media));
                } else if (player.getString(R.string.appnext).equals(adNetwork)) {
                    // A new Appnext interstitial is built on each click. Only the close callback
                    // receives the player and item; the other four callbacks get just the constant
                    // 0.
                    Interstitial interstitial = new Interstitial(player, player.settingsManager.getSettings().getAppnextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(new AppnextLoadedCallback(0));
                    interstitial.setOnAdOpenedCallback(new AppnextOpenedCallback(0));
                    interstitial.setOnAdClickedCallback(new AppnextClickedCallback(0));
                    interstitial.setOnAdClosedCallback(new AppnextClosedCallback(player, media, 0));
                    interstitial.setOnAdErrorCallback(new AppnextErrorCallback(0));
                } else if (player.getString(R.string.admob).equals(adNetwork)) {
                    AdRequest request = new AdRequest.Builder().build();
                    // AdMob loads with a default empty request. Showing the ad and resuming
                    // playback are left to InterstitialLoadCallback and its
                    // AdmobFullScreenCallback.
                    InterstitialAd.load(player, player.settingsManager.getSettings().getAdmobInterstitialUnitId(), request, new InterstitialLoadCallback(player, media));
                } else if (player.getString(R.string.appodeal).equals(adNetwork)) {
                    Appodeal.show(player, Appodeal.INTERSTITIAL);
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(player, media));
                } else if (player.getString(R.string.facebook).equals(adNetwork)) {
                    com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(player,
                            player.settingsManager.getSettings().getFacebookInterstitialId());
                    FacebookInterstitialListener listener = new FacebookInterstitialListener(player, facebookAd, media);
                    // Nothing is shown here: FacebookInterstitialListener calls show once the load
                    // completes.
                    facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(listener).build());
                }
                // Runs whichever branch was taken, including the not-ready toast and the
                // unmatched-network case, as soon as the ad has been requested.
                dialog.dismiss();
                return;
            }
            default: {
                StreamingetailsActivity activity = (StreamingetailsActivity) host;
                AppUtils.playStreamLink(activity, (String) data, activity.media, null);
                // hide keeps the dialog object alive so it can be shown again, unlike the dismiss
                // in the ad branch.
                dialog.hide();
                return;
            }
        }
    }

    /**
     * Parameter i is the host activity, and its concrete type must match kind as described for
     * data.
     */
    public AdChoiceClickListener(FragmentActivity i, Object data, Dialog dialog, int kind) {
        this.kind=kind;
        this.host=i;
        this.data = data;
        this.dialog = dialog;
    }
}
