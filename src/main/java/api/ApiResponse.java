/*
 * Gson model of the backend's settings document. Each field binds one snake_case JSON key, and
 * every getter returns a field unchanged, with no parsing, fallback or caching. After parsing, an
 * absent int key reads 0 and an absent String key reads null; animeEnabled, the one boxed number,
 * reads null. Keys that match no field are ignored. Many getters share a field, so one JSON key
 * answers to several method names, and the two setters change parsed values on this instance only.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import network.ApiUrls;

/**
 * The app's settings as the backend sends them and SessionManager stores them. A missing apiUrl
 * stays at the base-URL setting's settings address, so the first start has one.
 * <p>
 * The screens read many settings under more than one name (getIronSourceAppKey,
 * getIronsourceAppKey and getIronSourceKey, for example); such names all read one field.
 */
public final class ApiResponse {

    /**
     * The initializer runs because Gson builds this class through its implicit no-argument
     * constructor, which calls ApiUrls.getSettingsUrl() once per instance. A JSON null under
     * api_url still replaces it with null, because Gson writes nulls into object fields and skips
     * them only for primitive ones.
     */
    @SerializedName("api_url")
    @Expose
    public String apiUrl = ApiUrls.getSettingsUrl();

    /**
     * The app's key to the backend, which the catalogue calls send along.
     */
    @SerializedName("token")
    @Expose
    public String apiKey;

    /**
     * Where the backend serves its images from.
     */
    @SerializedName("base_url")
    @Expose
    private String baseUrl;

    @SerializedName("user_agent")
    @Expose
    private String userAgent;

    @SerializedName("header")
    @Expose
    private String header;

    @SerializedName("splash_image")
    @Expose
    private String splashImage;

    /**
     * Read by both getVpnBlock and getVpnCheckMode. An absent vpn_block leaves 0, the same value
     * an explicit 0 gives, so callers cannot tell the two apart.
     */
    @SerializedName("vpn_block")
    @Expose
    private int vpnBlock;

    /**
     * Plain ints with one getter each. Gson matches key names exactly and case-sensitively, so a
     * key spelled differently in the payload leaves the field at 0.
     */
    @SerializedName("root_check_mode")
    @Expose
    private int rootCheckMode;

    @SerializedName("kids_mode_default")
    @Expose
    private int kidsModeDefault;

    @SerializedName("theme_mode")
    @Expose
    private int themeMode;

    /**
     * Boxed, unlike the other flags: an absent or null anime_enabled leaves it null. Unboxing
     * getAnimeEnabled() into an int then throws NullPointerException, while
     * Integer.valueOf(1).equals(getAnimeEnabled()) simply reads false.
     */
    @SerializedName("anime_enabled")
    @Expose
    private Integer animeEnabled;

    /**
     * Gson's int adapter accepts both 1 and the string "1" for these flags. A non-numeric string,
     * or a fraction such as 1.5, makes the whole fromJson call throw JsonSyntaxException, not just
     * this field.
     */
    @SerializedName("streaming_enabled")
    @Expose
    private int streamingEnabled;

    @SerializedName("networks_enabled")
    @Expose
    private int networksEnabled;

    @SerializedName("browse_layout")
    @Expose
    private int browseLayout;

    @SerializedName("search_genres")
    @Expose
    private int searchGenres;

    @SerializedName("enable_comments")
    @Expose
    private int enableComments;

    @SerializedName("banner_mode")
    @Expose
    private int bannerMode;

    /**
     * getFavoriteOnline, getFavoritesOnline, getEnableOnlineFavorites and getOnlineFavorites all
     * return this one value, so favorite_online drives every caller that uses any of those names.
     */
    @SerializedName("favorite_online")
    @Expose
    private int favoriteOnline;

    @SerializedName("resume_enabled")
    @Expose
    private int resumeEnabled;

    @SerializedName("sync_enabled")
    @Expose
    private int syncEnabled;

    /**
     * Read by getNextEpisodeTimer and by getAutoPlayDelaySeconds, which documents it in seconds.
     */
    @SerializedName("next_episode_timer")
    @Expose
    private int nextEpisodeTimer;

    /**
     * getEnableDownload and getDownloadsEnabled both return this int.
     */
    @SerializedName("enable_download")
    @Expose
    private int enableDownload;

    /**
     * A String, unlike the int flags around it. Gson's string adapter turns a JSON number such as
     * 1 into "1" and true into "true", so callers must compare text, not numbers.
     */
    @SerializedName("download_access")
    @Expose
    private String downloadAccess;

    @SerializedName("separate_download")
    @Expose
    private int separateDownload;

    /**
     * Returned by getEpisodeLinksFromDb and also by getAdMode, so episode_links_from_db is what
     * getAdMode callers read.
     */
    @SerializedName("episode_links_from_db")
    @Expose
    private int episodeLinksFromDb;

    /**
     * Fifteen getters return this one int, from getPlayerChooser through getExternalPlayerOption
     * and including getVlc and getDefaultPlayer. A player_chooser of 2 gives 2 from every one of
     * them.
     */
    @SerializedName("player_chooser")
    @Expose
    private int playerChooser;

    @SerializedName("player_type")
    @Expose
    private int playerType;

    @SerializedName("link_mode")
    @Expose
    private int linkMode;

    /**
     * getServerDialogSelection, getSourceSelectMode, getQualityDialog, getQualityMode and
     * getQualitySelection all read this field, so server and quality choices follow the same
     * server_dialog_selection value.
     */
    @SerializedName("server_dialog_selection")
    @Expose
    private int serverDialogSelection;

    /**
     * Shared by getMultiServers, getLiveMultiServers and getSourceMode.
     */
    @SerializedName("multi_servers")
    @Expose
    private int multiServers;

    @SerializedName("trailer_player")
    @Expose
    private String trailerPlayer;

    /**
     * getCastSource and getCastProvider return this same string.
     */
    @SerializedName("cast_source")
    @Expose
    private String castSource;

    @SerializedName("subtitle_provider")
    @Expose
    private String subtitleProvider;

    @SerializedName("default_media_placeholder_path")
    @Expose
    private String defaultMediaPlaceholderPath;

    @SerializedName("enable_webview")
    @Expose
    private int enableWebview;

    /**
     * getWebviewAdsUrl, getAdWebViewUrl and getWebviewLink all return this one URL.
     */
    @SerializedName("webview_ads_url")
    @Expose
    private String webviewAdsUrl;

    /**
     * Key and config strings are stored exactly as sent, with no trimming or checks, and an absent
     * key reads null. getTmdbApiKey and getTmdbKey return the same value.
     */
    @SerializedName("tmdb_api_key")
    @Expose
    private String tmdbApiKey;

    /**
     * getHostsKey and getHostsApiKey both read this key.
     */
    @SerializedName("hosts_key")
    @Expose
    private String hostsKey;

    @SerializedName("hxfile_api_key")
    @Expose
    private String hxfileApiKey;

    @SerializedName("resolver_key")
    @Expose
    private String resolverKey;

    @SerializedName("extractor_key")
    @Expose
    private String extractorKey;

    @SerializedName("extractor_config")
    @Expose
    private String extractorConfig;

    @SerializedName("custom_key")
    @Expose
    private String customKey;

    @SerializedName("custom_player")
    @Expose
    private String customPlayer;

    @SerializedName("cast_app_id")
    @Expose
    private String castAppId;

    @SerializedName("app_name")
    @Expose
    private String appName;

    @SerializedName("app_version")
    @Expose
    private String appVersion;

    @SerializedName("app_url")
    @Expose
    private String appUrl;

    @SerializedName("more_apps_url")
    @Expose
    private String moreAppsUrl;

    @SerializedName("main_url")
    @Expose
    private String mainUrl;

    @SerializedName("menu_url")
    @Expose
    private String menuUrl;

    @SerializedName("extra_url")
    @Expose
    private String extraUrl;

    /**
     * getGdprText and getPrivacyPolicy both return this text.
     */
    @SerializedName("gdpr_text")
    @Expose
    private String gdprText;

    @SerializedName("notification_channel_name")
    @Expose
    private String notificationChannelName;

    @SerializedName("notification_separated")
    @Expose
    private int notificationSeparated;

    @SerializedName("paypal_client_id")
    @Expose
    private String paypalClientId;

    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;

    /**
     * getAdsEnabled and getAdsStatus read this same int.
     */
    @SerializedName("ads_enabled")
    @Expose
    private int adsEnabled;

    /**
     * Six getters return this int, including getWachAdsToUnlock, getUnlockMode and getWatchMode,
     * so any of them gives the value of watch_ads_to_unlock.
     */
    @SerializedName("watch_ads_to_unlock")
    @Expose
    private int watchAdsToUnlock;

    /**
     * getAdNetwork, getAdProvider and getInterstitialAdNetwork all return this one string. The
     * rewarded and player networks have fields of their own.
     */
    @SerializedName("ad_network")
    @Expose
    private String adNetwork;

    @SerializedName("rewarded_ad_network")
    @Expose
    private String rewardedAdNetwork;

    @SerializedName("player_ad_network")
    @Expose
    private String playerAdNetwork;

    /**
     * Four getters return this id, getAdmobUnitId and getAdmobId among them.
     */
    @SerializedName("admob_interstitial_unit_id")
    @Expose
    private String admobInterstitialUnitId;

    /**
     * getAdmobRewardUnitId, getAdUnitIdRewarded and getAdMobRewardedId return this id;
     * getAdMobRewardedId differs from the field only in casing.
     */
    @SerializedName("admob_reward_unit_id")
    @Expose
    private String admobRewardUnitId;

    /**
     * Six getters return this id, including getInterstitialAdUnitId, so a caller using that name
     * gets applovin_interstitial_unit_id and no other interstitial id.
     */
    @SerializedName("applovin_interstitial_unit_id")
    @Expose
    private String applovinInterstitialUnitId;

    /**
     * Also returned by getApplovinKey, so that name yields this reward unit id; no separate key
     * field exists for it.
     */
    @SerializedName("applovin_reward_unit_id")
    @Expose
    private String applovinRewardUnitId;

    /**
     * getAdUnitIdAppodealRewarded returns this app key as well, because no rewarded unit field is
     * bound for it.
     */
    @SerializedName("appodeal_app_key")
    @Expose
    private String appodealAppKey;

    /**
     * getAppnextPlacementId, getAppNextPlacementId and getAppnextId all read this field, and only
     * getAppNextInterstitialId reads appnext_interstitial_id.
     */
    @SerializedName("appnext_placement_id")
    @Expose
    private String appnextPlacementId;

    @SerializedName("appnext_interstitial_id")
    @Expose
    private String appnextInterstitialId;

    /**
     * getFacebookPlacementId and getFacebookId share this field; the interstitial id has one
     * getter.
     */
    @SerializedName("facebook_placement_id")
    @Expose
    private String facebookPlacementId;

    @SerializedName("facebook_interstitial_id")
    @Expose
    private String facebookInterstitialId;

    @SerializedName("ironsource_app_key")
    @Expose
    private String ironsourceAppKey;

    /**
     * Five getters return this placement, from getIronsourceRewardPlacement to
     * getIronSourcePlacementName.
     */
    @SerializedName("ironsource_reward_placement")
    @Expose
    private String ironsourceRewardPlacement;

    /**
     * Five getters and getActivity return this placement, including getInterstitialPlacement.
     */
    @SerializedName("ironsource_interstitial_placement")
    @Expose
    private String ironsourceInterstitialPlacement;

    @SerializedName("unity_game_id")
    @Expose
    private String unityGameId;

    /**
     * getUnityPlacementId, getPlacementId, getUnityLoadId and getUnityShowId all return this one
     * id, so loading and showing use the same placement.
     */
    @SerializedName("unity_placement_id")
    @Expose
    private String unityPlacementId;

    /**
     * Four getters return this reward placement, while the interstitial placement below has two.
     */
    @SerializedName("unity_reward_placement_id")
    @Expose
    private String unityRewardPlacementId;

    @SerializedName("unity_interstitial_placement_id")
    @Expose
    private String unityInterstitialPlacementId;

    @SerializedName("unity_player_placement_id")
    @Expose
    private String unityPlayerPlacementId;

    @SerializedName("vungle_app_id")
    @Expose
    private String vungleAppId;

    /**
     * getVunglePlacementId, getVungleId and getVungleAdId share this field.
     */
    @SerializedName("vungle_placement_id")
    @Expose
    private String vunglePlacementId;

    /**
     * getVungleRewardPlacementId, getVungleRewardPlacement and getVungleRewardPlacementName all
     * return this.
     */
    @SerializedName("vungle_reward_placement_id")
    @Expose
    private String vungleRewardPlacementId;

    @SerializedName("vungle_interstitial_id")
    @Expose
    private String vungleInterstitialId;

    @SerializedName("vungle_player_placement_id")
    @Expose
    private String vunglePlayerPlacementId;

    public String getApiKey() {
        return apiKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns apiKey, the field bound to the JSON key token, so getToken and getApiKey always
     * agree.
     */
    public String getToken() {
        return apiKey;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Replaces the parsed user_agent on this instance only; parsing the same JSON again brings
     * back the backend's value.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSplashImage() {
        return splashImage;
    }

    public int getVpnBlock() {
        return vpnBlock;
    }

    public int getVpnCheckMode() {
        return vpnBlock;
    }

    public int getRootCheckMode() {
        return rootCheckMode;
    }

    public int getKidsModeDefault() {
        return kidsModeDefault;
    }

    public int getThemeMode() {
        return themeMode;
    }

    public Integer getAnimeEnabled() {
        return animeEnabled;
    }

    public int getStreamingEnabled() {
        return streamingEnabled;
    }

    public int getNetworksEnabled() {
        return networksEnabled;
    }

    public int getBrowseLayout() {
        return browseLayout;
    }

    public int getSearchGenres() {
        return searchGenres;
    }

    public int getEnableComments() {
        return enableComments;
    }

    public int getBannerMode() {
        return bannerMode;
    }

    public int getFavoriteOnline() {
        return favoriteOnline;
    }

    public int getFavoritesOnline() {
        return favoriteOnline;
    }

    public int getEnableOnlineFavorites() {
        return favoriteOnline;
    }

    public int getOnlineFavorites() {
        return favoriteOnline;
    }

    public int getResumeEnabled() {
        return resumeEnabled;
    }

    public int getSyncEnabled() {
        return syncEnabled;
    }

    public int getNextEpisodeTimer() {
        return nextEpisodeTimer;
    }

    public int getEnableDownload() {
        return enableDownload;
    }

    public int getDownloadsEnabled() {
        return enableDownload;
    }

    public String getDownloadAccess() {
        return downloadAccess;
    }

    public int getSeparateDownload() {
        return separateDownload;
    }

    public int getEpisodeLinksFromDb() {
        return episodeLinksFromDb;
    }

    public int getAdMode() {
        return episodeLinksFromDb;
    }

    public int getPlayerChooser() {
        return playerChooser;
    }

    public int getPlayerChoiceMode() {
        return playerChooser;
    }

    public int getPlayerChooserMode() {
        return playerChooser;
    }

    public int getPlayerDialogMode() {
        return playerChooser;
    }

    public int getPlayerSelection() {
        return playerChooser;
    }

    public int getPlayerMode() {
        return playerChooser;
    }

    public int getDefaultPlayer() {
        return playerChooser;
    }

    public int getStreamMode() {
        return playerChooser;
    }

    public int getStreamPlayerMode() {
        return playerChooser;
    }

    public int getVlc() {
        return playerChooser;
    }

    public int getExternalPlayer() {
        return playerChooser;
    }

    public int getEnableExternalPlayer() {
        return playerChooser;
    }

    public int getExternalPlayerEnabled() {
        return playerChooser;
    }

    public int getExternalPlayerMode() {
        return playerChooser;
    }

    public int getExternalPlayerOption() {
        return playerChooser;
    }

    public int getPlayerType() {
        return playerType;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public int getServerDialogSelection() {
        return serverDialogSelection;
    }

    public int getSourceSelectMode() {
        return serverDialogSelection;
    }

    public int getQualityDialog() {
        return serverDialogSelection;
    }

    public int getQualityMode() {
        return serverDialogSelection;
    }

    public int getQualitySelection() {
        return serverDialogSelection;
    }

    public int getMultiServers() {
        return multiServers;
    }

    public int getLiveMultiServers() {
        return multiServers;
    }

    public String getTrailerPlayer() {
        return trailerPlayer;
    }

    public String getCastSource() {
        return castSource;
    }

    public String getCastProvider() {
        return castSource;
    }

    public String getSubtitleProvider() {
        return subtitleProvider;
    }

    public String getDefaultMediaPlaceholderPath() {
        return defaultMediaPlaceholderPath;
    }

    public int getEnableWebview() {
        return enableWebview;
    }

    public String getWebviewAdsUrl() {
        return webviewAdsUrl;
    }

    public String getAdWebViewUrl() {
        return webviewAdsUrl;
    }

    public String getWebviewLink() {
        return webviewAdsUrl;
    }

    public String getTmdbApiKey() {
        return tmdbApiKey;
    }

    public String getTmdbKey() {
        return tmdbApiKey;
    }

    public String getHostsKey() {
        return hostsKey;
    }

    public String getHostsApiKey() {
        return hostsKey;
    }

    public String getHxfileApiKey() {
        return hxfileApiKey;
    }

    public String getResolverKey() {
        return resolverKey;
    }

    public String getExtractorKey() {
        return extractorKey;
    }

    public String getExtractorConfig() {
        return extractorConfig;
    }

    public String getCustomKey() {
        return customKey;
    }

    public String getCustomPlayer() {
        return customPlayer;
    }

    public String getCastAppId() {
        return castAppId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getMoreAppsUrl() {
        return moreAppsUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public String getGdprText() {
        return gdprText;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    public int getNotificationSeparated() {
        return notificationSeparated;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public int getAdsEnabled() {
        return adsEnabled;
    }

    public int getAdsStatus() {
        return adsEnabled;
    }

    public int getWatchAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public int getWachAdsToUnlock() {
        return watchAdsToUnlock;
    }

    public int getWatchToUnlock() {
        return watchAdsToUnlock;
    }

    public int getWatchAdsEnabled() {
        return watchAdsToUnlock;
    }

    public int getUnlockMode() {
        return watchAdsToUnlock;
    }

    public int getWatchMode() {
        return watchAdsToUnlock;
    }

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdProvider() {
        return adNetwork;
    }

    public String getInterstitialAdNetwork() {
        return adNetwork;
    }

    public String getRewardedAdNetwork() {
        return rewardedAdNetwork;
    }

    public String getRewardedNetwork() {
        return rewardedAdNetwork;
    }

    public String getDefaultRewardedNetworkAds() {
        return rewardedAdNetwork;
    }

    public String getPlayerAdNetwork() {
        return playerAdNetwork;
    }

    public String getAdmobInterstitialUnitId() {
        return admobInterstitialUnitId;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialUnitId;
    }

    public String getAdmobUnitId() {
        return admobInterstitialUnitId;
    }

    public String getAdmobId() {
        return admobInterstitialUnitId;
    }

    public String getAdmobRewardUnitId() {
        return admobRewardUnitId;
    }

    public String getAdUnitIdRewarded() {
        return admobRewardUnitId;
    }

    public String getAdMobRewardedId() {
        return admobRewardUnitId;
    }

    public String getApplovinInterstitialUnitId() {
        return applovinInterstitialUnitId;
    }

    public String getApplovinInterstitialId() {
        return applovinInterstitialUnitId;
    }

    public String getAppLovinInterstitialUnit() {
        return applovinInterstitialUnitId;
    }

    public String getApplovinAdUnitId() {
        return applovinInterstitialUnitId;
    }

    public String getApplovinId() {
        return applovinInterstitialUnitId;
    }

    public String getInterstitialAdUnitId() {
        return applovinInterstitialUnitId;
    }

    public String getApplovinRewardUnitId() {
        return applovinRewardUnitId;
    }

    public String getApplovinRewardedId() {
        return applovinRewardUnitId;
    }

    public String getApplovinKey() {
        return applovinRewardUnitId;
    }

    public String getAppodealAppKey() {
        return appodealAppKey;
    }

    public String getAppodealKey() {
        return appodealAppKey;
    }

    public String getAdUnitIdAppodealRewarded() {
        return appodealAppKey;
    }

    public String getAppnextPlacementId() {
        return appnextPlacementId;
    }

    public String getAppNextPlacementId() {
        return appnextPlacementId;
    }

    public String getAppnextId() {
        return appnextPlacementId;
    }

    public String getAppNextInterstitialId() {
        return appnextInterstitialId;
    }

    public String getFacebookPlacementId() {
        return facebookPlacementId;
    }

    public String getFacebookId() {
        return facebookPlacementId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    public String getIronSourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronSourceKey() {
        return ironsourceAppKey;
    }

    public String getIronsourceRewardPlacement() {
        return ironsourceRewardPlacement;
    }

    public String getIronsourceRewardPlacementId() {
        return ironsourceRewardPlacement;
    }

    public String getIronSourceRewardedPlacement() {
        return ironsourceRewardPlacement;
    }

    public String getIronSourceRewardedId() {
        return ironsourceRewardPlacement;
    }

    public String getIronSourcePlacementName() {
        return ironsourceRewardPlacement;
    }

    public String getIronsourceInterstitialPlacement() {
        return ironsourceInterstitialPlacement;
    }

    public String getIronSourceInterstitialId() {
        return ironsourceInterstitialPlacement;
    }

    public String getIronSourcePlacement() {
        return ironsourceInterstitialPlacement;
    }

    public String getInterstitialPlacement() {
        return ironsourceInterstitialPlacement;
    }

    public String getIronSourceAdUnitId() {
        return ironsourceInterstitialPlacement;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public String getUnityPlacementId() {
        return unityPlacementId;
    }

    public String getPlacementId() {
        return unityPlacementId;
    }

    public String getUnityLoadId() {
        return unityPlacementId;
    }

    public String getUnityShowId() {
        return unityPlacementId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardPlacement() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardedPlacementId() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardedId() {
        return unityRewardPlacementId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public String getUnityInterstitialId() {
        return unityInterstitialPlacementId;
    }

    public String getUnityPlayerPlacementId() {
        return unityPlayerPlacementId;
    }

    public String getVungleAppId() {
        return vungleAppId;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    public String getVungleId() {
        return vunglePlacementId;
    }

    public String getVungleAdId() {
        return vunglePlacementId;
    }

    public String getVungleRewardPlacementId() {
        return vungleRewardPlacementId;
    }

    public String getVungleRewardPlacement() {
        return vungleRewardPlacementId;
    }

    public String getVungleRewardPlacementName() {
        return vungleRewardPlacementId;
    }

    public String getVungleInterstitialId() {
        return vungleInterstitialId;
    }

    public String getVunglePlayerPlacementId() {
        return vunglePlayerPlacementId;
    }

    // The home screen's drawer: the privacy dialog and the suggestion form.

    @SerializedName("suggest_mode")
    @Expose
    private int suggestMode;

    /** The privacy policy text (the GDPR text). */
    public String getPrivacyPolicy() {
        return gdprText;
    }

    /** 1 when only a signed-in user may send a suggestion. */
    public int getSuggestMode() {
        return suggestMode;
    }

    // The player's names for settings above.

    /** 1 when a live channel offers several servers, as the player's sources panel reads it. */
    public int getSourceMode() {
        return multiServers;
    }

    /** The ironSource interstitial placement, as the player's legacy interstitial reads it. */
    public String getActivity() {
        return ironsourceInterstitialPlacement;
    }

    /** The up-next countdown, in seconds. */
    public int getAutoPlayDelaySeconds() {
        // The same field as getNextEpisodeTimer: a next_episode_timer of 10 gives 10 here, and an
        // absent key gives 0.
        return nextEpisodeTimer;
    }

    /** The image shown for an item without one. */
    public String getFallbackPosterUri() {
        return defaultMediaPlaceholderPath;
    }

    // The details screens' banner and native ad units.

    @SerializedName("admob_banner_unit_id")
    @Expose
    private String admobBannerUnitId;

    /**
     * Each of these two ids has a single getter, and each reads null when its key is absent.
     */
    @SerializedName("applovin_native_unit_id")
    @Expose
    private String applovinNativeUnitId;

    public String getAdmobBannerUnitId() {
        return admobBannerUnitId;
    }

    public String getApplovinNativeUnitId() {
        return applovinNativeUnitId;
    }
}
