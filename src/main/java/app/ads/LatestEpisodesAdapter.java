/*
 * Lists recent episodes in a RecyclerView, showing each one's still image, a season/episode title
 * line and a rating, and wiring the card and play buttons. On the first bind it prepares the
 * rewarded ad network named in settings and loads an AdMob rewarded ad. Playing fetches the
 * episode's streams from the API, then branches on settings and episode flags: a server picker, an
 * embed page, a link resolver, a cast queue popup, or a player chooser that can start the built-in
 * player. Launching that player rebuilds the adapter's shared currentMedia and runs a background
 * task. Every holder and listener shares the adapter fields.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.zalmerix.R;
import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;

import ad.AdSlot;
import app.ui.actions.ClickHandler;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ButtonDismissListener;
import app.ui.listeners.CastQueueUtil;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.MultiActionClickListener;
import castqueue.CastQueueState;
import repository.AppRepository;
import databinding.ItemLastestEpisodesBinding;
import dialogs.QualitySelectListener;
import list.InterstitialLoader;
import download.PlaybackRequest;
import model.Episode2;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import rxutil.RxHelper;
import serie.CastMediaRequest;
import app.ui.AppSettings;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class LatestEpisodesAdapter extends RecyclerView.Adapter<LatestEpisodesAdapter.EpisodeViewHolder> {
   public TokenPrefs preferences;
   public RewardedAd rewardedAd;
   public Context context;
   /**
    * Read directly by onBindViewHolder, so it must be set before rows are bound; getItemCount
    * treats null as an empty list.
    */
   public List<Episode2> episodes;
   /**
    * Set on the first bind so ad setup and the AdMob load happen once per adapter instance rather
    * than once per row.
    */
   public boolean adsInitialized = false;
   public MaxRewardedAd applovinAd;
   /**
    * Stream id of the last episode that reached the direct-play branch of playEpisode;
    * launchEasyplexPlayer copies it into the playback request and into currentMedia.
    */
   public String streamId;
   public SessionManager settings;
   public CountDownTimer countDownTimer;
   public UserPrefs sessionProvider;
   /**
    * Rebuilt by each launchEasyplexPlayer call, so it always describes the most recent launch from
    * any row.
    */
   public CastMediaRequest currentMedia;
   public AppRepository repository;
   /**
    * Holds the subscriptions of the background tasks started by launchEasyplexPlayer.
    */
   public final CompositeDisposable disposables = new CompositeDisposable();
   public boolean hasPendingAd = false;
   /** The same settings, token and subscription stores, as the click listeners read them. */
   public final SessionManager settingsManager;
   public final TokenPrefs tokenPrefs;
   public final UserPrefs userPrefs;

   /**
    * Each store is written to two fields so that both names the listeners read point at the same
    * object. episodes stays null until it is assigned.
    */
   public LatestEpisodesAdapter(Context context, SessionManager settings, TokenPrefs preferences, UserPrefs sessionProvider, AppRepository repository) {
      this.context = context;
      this.settings = settings;
      this.settingsManager = settings;
      this.preferences = preferences;
      this.tokenPrefs = preferences;
      this.sessionProvider = sessionProvider;
      this.userPrefs = sessionProvider;
      this.repository = repository;
   }

   @Override
   public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // attachToRoot is false because RecyclerView attaches the item view itself.
      ItemLastestEpisodesBinding binding = ItemLastestEpisodesBinding.inflate(
              LayoutInflater.from(parent.getContext()),
              parent,
              false
      );

      return new EpisodeViewHolder(binding);
   }

   @Override
   public void onBindViewHolder(EpisodeViewHolder holder, int position) {
      Episode2 episode = this.episodes.get(position);

      // ======= Ads initialization (once) =======
      if (!this.adsInitialized) {
         // The rewarded network name picks the setup. AppLovin creates and loads a MAX rewarded ad
         // for the configured unit. Appodeal initializes rewarded video only when a key is
         // present. Other names skip this step. Both casts require context to be a BaseActivity.
         String adsType = this.settings.getSettings().getRewardedNetwork();
         if (this.context.getString(R.string.applovin).equals(adsType)) {
            this.applovinAd = MaxRewardedAd.getInstance(this.settings.getSettings().getApplovinRewardUnitId(), (BaseActivity)this.context);
            this.applovinAd.loadAd();
         } else if ("Appodeal".equals(adsType) && this.settings.getSettings().getAppodealKey() != null) {
            Appodeal.initialize((BaseActivity)this.context, this.settings.getSettings().getAppodealKey(), Appodeal.REWARDED_VIDEO);
         }
         // The flag is set before loading, so later binds skip this block even if a load fails.
         // The AdMob load below runs whichever network was chosen, via the first bound holder.
         this.adsInitialized = true;
         holder.loadRewardedAd();
      }

      // ======= Image loading =======
      Glide.with(this.context)
              .asBitmap()
              .load(episode.getStillPath())
              .centerCrop()
              .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
              .transition(BitmapTransitionOptions.withCrossFade())
              .placeholder(R.drawable.placehoder_episodes)
              .into(holder.binding.image);

      // ======= Click actions =======
      holder.binding.card.setOnClickListener(new ClickHandler(5, holder, episode));

      // ======= Formatting season/episode =======
      String seasonText = "S0" + episode.getSeasonNumber();
      // For season 3, episode 7 named Pilot of a serie named Show, this yields "S03E7 : Pilot" and
      // the full title "Show : S03E7 : Pilot".
      String episodeNumber = "E" + episode.getEpisodeNumber();
      String episodeTitle = seasonText + episodeNumber + " : " + episode.getEpisodeName();
      String fullTitle = episode.getSerieName() + " : " + episodeTitle;
      holder.binding.title.setText(fullTitle);

      // ======= Rating =======
      float rating = episode.getVoteAverage() / 2.0F;
      // The bar gets half the vote average, so 7.6 becomes 3.8, while the text beside it shows the
      // raw 7.6.
      holder.binding.ratingBar.setRating(rating);
      holder.binding.ratingText.setText(String.valueOf(episode.getVoteAverage()));

      // ======= Play button =======
      holder.binding.playButton.setOnClickListener(
              new ClickDispatcher(holder, episode, position, 1)
      );
   }

   @Override
   public int getItemCount() {
      // A null list counts as zero rows, so the adapter can be attached before any data is
      // assigned.
      return this.episodes != null ? this.episodes.size() : 0;
   }

   /**
    * Inner, non-static holder, so every instance reaches its adapter through
    * LatestEpisodesAdapter.this. The three alias fields and adapter() all return that same
    * adapter.
    */
   public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
      public static final int DEFAULT_INDEX = 0;
      /** Constants the ad callbacks read; they carry no state. */
      public static final int UNSET_VALUE = 0;
      public static final int CLASS_INIT = 0;

      public final ItemLastestEpisodesBinding binding;
      /** The adapter, as the listener classes read it: outer, owner or adapter. */
      public final LatestEpisodesAdapter outer;
      public final LatestEpisodesAdapter owner;
      public final LatestEpisodesAdapter adapter;

      public EpisodeViewHolder(ItemLastestEpisodesBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         this.outer = LatestEpisodesAdapter.this;
         this.owner = LatestEpisodesAdapter.this;
         this.adapter = LatestEpisodesAdapter.this;
      }

      /**
       * The built-in player on the chosen link, as the player chooser's easyplex row starts it.
       */
      public final void playMedia(int position, Episode2 episode, String url) {
         launchEasyplexPlayer(position, episode, url);
      }

      /**
       * Plays the episode once the rewarded ad granted its reward.
       */
      public final void playAfterReward(Episode2 episode, int position) {
         // Goes back through the stream fetch, so the reward path and a direct play share the same
         // branching.
         playEpisode(episode, position);
      }

      /**
       * Loads only when no ad is cached. A failed load clears the field so the next call retries.
       * A successful load stores the ad on the adapter, where every holder sees it.
       */
      public final void loadRewardedAd() {
         if (this.adapter().rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(this.adapter().context, this.adapter().settings.getSettings().getAdmobRewardUnitId(), adRequest, new RewardedAdLoadCallback() {
               @Override
               public final void onAdFailedToLoad(LoadAdError adError) {
                  EpisodeViewHolder.this.adapter().rewardedAd = null;
               }

               @Override
               public final void onAdLoaded(RewardedAd rewardedAd) {
                  EpisodeViewHolder.this.adapter().rewardedAd = rewardedAd;
               }
            });
         }

      }

      @SuppressLint("StaticFieldLeak")
      public final void playEpisode(Episode2 episode, int position) {
         // Requests the episode's streams by its id, as a string, and the configured API key. The
         // request is subscribed on the io scheduler and passed through RxHelper.onMainThread.
         // onSubscribe, onComplete and onError are empty, so a failed fetch shows nothing.
         RxHelper.onMainThread(this.adapter().repository.api.getEpisodeStreams(String.valueOf(episode.getEpisodeId()), this.adapter().settings.getSettings().getApiKey()).subscribeOn(Schedulers.io())).subscribe(new Observer<Object>() {
            @Override
            public final void onSubscribe(@NotNull Disposable d) {
            }

            @Override
            public final void onNext(@NotNull Object found) {
               // The response must be an AdSlot. Its first episode's video list feeds both the
               // server picker and the chooser's default source.
               AdSlot foundData = (AdSlot)found;
               int playerId = EpisodeViewHolder.this.adapter().settings.getSettings().getQualitySelection();
               // Quality selection 1 shows a picker of the first episode's servers. Any other
               // value plays directly, guided by the episode's own flags.
               if (playerId == 1) {
                  // Builds one entry per video, in list order. For example, three videos on
                  // servers A, B and C give the items A, B and C. An empty episodes list makes
                  // get(0) throw IndexOutOfBoundsException.
                  String[] src = new String[foundData.getEpisodes().get(0).getVideos().size()];

                  for(int i = 0; i < foundData.getEpisodes().get(0).getVideos().size(); ++i) {
                     src[i] = String.valueOf(foundData.getEpisodes().get(0).getVideos().get(i).getServer());
                  }

                  androidx.appcompat.app.AlertDialog.Builder media = new androidx.appcompat.app.AlertDialog.Builder(adapter().context, R.style.MyAlertDialogTheme);
                  media.setTitle(R.string.source_quality);
                  media.setCancelable(true);
                  media.setItems(src, new QualitySelectListener(position, 0, EpisodeViewHolder.this, foundData, episode));
                  media.show();
               } else {
                  // Header and user agent are written to static AppSettings fields only when
                  // non-empty, so an episode without them keeps whatever an earlier episode set.
                  if (episode.getHeader() != null && !episode.getHeader().isEmpty()) {
                     AppSettings.header = episode.getHeader();
                  }

                  if (episode.getUserAgent() != null && !episode.getUserAgent().isEmpty()) {
                     AppSettings.userAgent = episode.getUserAgent();
                  }

                  // Recorded before any branch, so launchEasyplexPlayer, reached later through the
                  // chooser, copies it into the playback request.
                  adapter().streamId = episode.getStreamId();
                  // An embed value of "1" opens the stored link in EmbedActivity and stops.
                  // getEmbed() must not be null here, since equals is called on it.
                  if (episode.getEmbed().equals("1")) {
                     String videoUrl = episode.getLink();
                     Intent main_activity = new Intent(adapter().context, EmbedActivity.class);
                     main_activity.putExtra("link", videoUrl);
                     adapter().context.startActivity(main_activity);
                     return;
                  }

                  // Supported hosts 1 sends the stored link through the resolver in showCastDialog
                  // instead of using the fetched streams.
                  if (episode.getSupportedHosts() == 1) {
                     showCastDialog(EpisodeViewHolder.this, episode, episode.getLink());
                     return;
                  }

                  Session castSession = androidx.datastore.preferences.protobuf.e_2.b(adapter().context);
                  // Without a connected session, the first fetched video's link goes to the player
                  // chooser. Otherwise, the episode's own link is offered to the cast queue below.
                  if (castSession == null || !castSession.isConnected()) {
                     String sourceUrl = foundData.getEpisodes().get(0).getVideos().get(0).getLink();
                     showPlayerChooserDialog(position, episode, EpisodeViewHolder.this, sourceUrl);
                     return;
                  }

                  // Casts the episode's stored link, not the fetched source, as a buffered stream.
                  // It carries the same title as the list row, the serie name as subtitle and the
                  // poster as image.
                  CastSession session = androidx.datastore.preferences.protobuf.e_2.b(adapter().context);
                  String episodeTitle = "S0" + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getEpisodeName();
                  MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                  movieMetadata.putString(MediaMetadata.KEY_TITLE, episodeTitle);
                  movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, episode.getSerieName());
                  movieMetadata.addImage(new WebImage(Uri.parse(episode.getPosterPath())));
                  ArrayList<MediaTrack> mediaTracks = new ArrayList<>();
                  MediaInfo movie = new MediaInfo.Builder(episode.getLink()).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(movieMetadata)
                          .setMediaTracks(mediaTracks).build();
                  RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
                  if (remoteMediaClient == null) {
                     android.util.Log.w("TAG", "showQueuePopup(): null RemoteMediaClient");
                  } else {
                     CastQueueState queueState = CastQueueState.getInstance(adapter().context);
                     androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(adapter().context, EpisodeViewHolder.this.binding.container);
                     // The attached menu is used only when the queue is attached and holds items;
                     // an empty or detached queue gets the detached menu.
                     int menuRes = !queueState.detached && queueState.getCount() != 0 ? R.menu.popup_add_to_queue : R.menu.detached_popup_add_to_queue;
                     popup.getMenuInflater().inflate(menuRes, popup.getMenu());
                     popup.setOnMenuItemClickListener(new com.google.android.exoplayer2.analytics.s_2(1, EpisodeViewHolder.this, movie, remoteMediaClient));
                     popup.show();
                  }
               }

            }

            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(@NotNull Throwable e) {
            }
         });
      }

      /**
       * Player chooser 1 opens a full-screen bottom dialog with four player rows and a close
       * button. Each row's listener receives the source URL, the episode and the dialog. Any other
       * setting goes straight to the built-in player with sourceUrl.
       */
      public static void showPlayerChooserDialog(int position, Episode2 episode, EpisodeViewHolder holder, String sourceUrl) {
         LatestEpisodesAdapter adapter = holder.adapter();
         if (adapter.settings.getSettings().getPlayerChooser() == 1) {
            Dialog customViewDialog = new Dialog(adapter.context);
            WindowManager.LayoutParams layoutParams = androidx.lifecycle.p_2.d(0,
                    android.support.v4.media.a_2.d(customViewDialog, 1, R.layout.dialog_bottom_stream, false));
            CastQueueUtil.applyDialogAttributes(customViewDialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = (LinearLayout)customViewDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout)customViewDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout)customViewDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = (LinearLayout)customViewDialog.findViewById(R.id.webCast);
            vlc.setOnClickListener(new MultiActionClickListener(holder, sourceUrl, episode, customViewDialog));
            DialogClickListener mxPlayerListener = new DialogClickListener(holder, sourceUrl, episode, customViewDialog, 4);
            mxPlayer.setOnClickListener(mxPlayerListener);
            SourceOptionClickListener webCastListener = new SourceOptionClickListener(holder, sourceUrl, episode, customViewDialog, 3);
            webCast.setOnClickListener(webCastListener);
            ActionClickListener easyplexPlayerListener = new ActionClickListener(holder, episode, sourceUrl, position, customViewDialog);
            easyplexPlayer.setOnClickListener(easyplexPlayerListener);
            customViewDialog.show();
            customViewDialog.getWindow().setAttributes(layoutParams);
            customViewDialog.findViewById(R.id.bt_close).setOnClickListener(new ButtonDismissListener(customViewDialog, 6));
            customViewDialog.show();
            customViewDialog.getWindow().setAttributes(layoutParams);
         } else {
            holder.launchEasyplexPlayer(position, episode, sourceUrl);
         }

      }

      /**
       * Builds cast metadata from the episode around the given source URL: a title like "S03E7 :
       * Pilot", the episode name as subtitle and the still image. It then offers the same queue
       * popup as playEpisode's cast branch. Unlike that branch, it leaves the stream type unset.
       */
      public static void showCastQueuePopup(EpisodeViewHolder holder, Episode2 episode, CastSession castSession, String sourceUrl) {
         String displayTitle = episode.getEpisodeName();
         String imageUrl = episode.getStillPath();
         String seasonText = "S0" + episode.getSeasonNumber();
         String episodeNumber = "E" + episode.getEpisodeNumber();
         String episodeTitle = seasonText + episodeNumber + " : " + episode.getEpisodeName();
         MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
         movieMetadata.putString(MediaMetadata.KEY_TITLE, episodeTitle);
         movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, displayTitle);
         movieMetadata.addImage(new WebImage(Uri.parse(imageUrl)));
         ArrayList<MediaTrack> mediaTracks = new ArrayList<>();
         MediaInfo movie = new MediaInfo.Builder(sourceUrl).setMetadata(movieMetadata).setMediaTracks(mediaTracks).build();
         RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
         if (remoteMediaClient == null) {
            android.util.Log.w("TAG", "showQueuePopup(): null RemoteMediaClient");
         } else {
            LatestEpisodesAdapter adapter = holder.adapter();
            CastQueueState queueState = CastQueueState.getInstance(adapter.context);
            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(adapter.context, holder.binding.container);
            int menuRes = !queueState.detached && queueState.getCount() != 0 ? R.menu.popup_add_to_queue : R.menu.detached_popup_add_to_queue;
            popup.getMenuInflater().inflate(menuRes, popup.getMenu());
            popup.setOnMenuItemClickListener(new com.google.android.exoplayer2.analytics.g_2(3, holder, movie, remoteMediaClient));
            popup.show();
         }
      }

      /**
       * Hands streamUrl to a new InterstitialLoader whose listener is an EpisodeLinkListener for
       * this holder and episode. The hosts key is copied only when it is non-null and
       * p1_2.n(settings) returns false.
       */
      public static void showCastDialog(EpisodeViewHolder holder, Episode2 episode, String streamUrl) {
         LatestEpisodesAdapter adapter = holder.adapter();
         InterstitialLoader mRewardedVideoAdController = new InterstitialLoader(adapter.context);
         if (adapter.settings.getSettings().getHostsApiKey() != null && !androidx.appcompat.widget.p1_2.n(adapter.settings)) {
            InterstitialLoader.apiKey = adapter.settings.getSettings().getHostsApiKey();
         }

         // apiKey and serverUrl are static, so every loader shares them. serverUrl is reassigned
         // on each call, but apiKey only in the case above, so a key set by an earlier call can
         // remain.
         InterstitialLoader.serverUrl = AppSettings.serverUrl;
         mRewardedVideoAdController.listener = new EpisodeLinkListener(holder, episode);
         mRewardedVideoAdController.resolve(streamUrl);
      }

      /**
       * Starts EasyPlexMainPlayer with a PlaybackRequest under "easyplex_media_key". It then
       * rebuilds the adapter's currentMedia from the episode and runs a background task, keeping
       * its subscription in the adapter's disposables.
       */
      public final void launchEasyplexPlayer(int position, Episode2 episode, String url) {
         String sourceUrl = episode.getSourceUrl();
         int seasonId = episode.getSeasonId();
         String source = episode.getEpisodeName();
         String imageUrl = episode.getStillPath();
         String sourceName = episode.getSeasonName();
         String seasonAndTitle = "S0" + episode.getSeasonNumber();
         String episodeTitle = "E" + episode.getEpisodeNumber();
         String fullTitle = seasonAndTitle + episodeTitle + " : " + episode.getEpisodeName();
         String tvId = String.valueOf(episode.getEpisodeId());
         float rating = episode.getVoteAverage();

         Intent activityChangeIntent = new Intent(this.adapter().context, EasyPlexMainPlayer.class);
         // The request carries url as passed in, the serie id first, the episode id in several
         // slots, the premium value and the adapter's streamId. getRecapStart and getRecapEnd are
         // unboxed, so a null there throws before the activity starts.
         activityChangeIntent.putExtra("easyplex_media_key", PlaybackRequest.create(
                 String.valueOf(episode.getSerieId()),
                 null,
                 sourceName,
                 "1",
                 fullTitle,
                 url,
                 imageUrl,
                 null,
                 episode.getEpisodeId(),
                 String.valueOf(episode.getSeasonNumber()),
                 String.valueOf(episode.getEpisodeId()),
                 String.valueOf(episode.getSeasonId()),
                 source,
                 episode.getAirDate(),
                 Integer.valueOf(0),
                 tvId,
                 episode.getPremium(),
                 0,
                 episode.getImdbId(),
                 episode.getPosterPath(),
                 episode.getRecapStart().intValue(),
                 episode.getRecapEnd().intValue(),
                 adapter().streamId,
                 episode.getSerieName(),
                 rating,
                 episode.getDrmType(),
                 episode.getDrmLicenseUrl(),
                 episode.getDrmEnabled()
         ));
         // The activity starts before currentMedia is rebuilt, so the record describes the launch
         // that just happened.
         adapter().context.startActivity(activityChangeIntent);
         adapter().currentMedia = new CastMediaRequest(String.valueOf(episode.getSerieId()), String.valueOf(episode.getSerieId()), episode.getPosterPath(), fullTitle, "", "");
         // userId is set only when the subscription id is non-null; otherwise it stays as
         // constructed.
         if (adapter().sessionProvider.loadSubscription().getId() != null) {
            adapter().currentMedia.userId = String.valueOf(adapter().sessionProvider.loadSubscription().getId());
         }

         adapter().currentMedia.serieName = episode.getSerieName();
         adapter().currentMedia.setPosterPath(episode.getPosterPath());
         adapter().currentMedia.setTitle(fullTitle);
         adapter().currentMedia.setBackdropPath(episode.getStillPath());
         adapter().currentMedia.episodeNumber = String.valueOf(episode.getEpisodeNumber());
         adapter().currentMedia.seasonId = String.valueOf(seasonId);
         adapter().currentMedia.currentSeasonId = String.valueOf(seasonId);
         adapter().currentMedia.position = position;
         adapter().currentMedia.type = "1";
         adapter().currentMedia.setTmdbId(String.valueOf(episode.getSerieId()));
         adapter().currentMedia.episodeId = String.valueOf(episode.getEpisodeId());
         adapter().currentMedia.episodeName = episode.getEpisodeName();
         adapter().currentMedia.currentEpisodeId = String.valueOf(episode.getEpisodeId());
         adapter().currentMedia.serieId = String.valueOf(episode.getSerieId());
         adapter().currentMedia.seasonNumber = String.valueOf(episode.getSeasonNumber());
         adapter().currentMedia.seasonId = String.valueOf(episode.getSeasonId());
         adapter().currentMedia.airDate = episode.getAirDate();
         adapter().currentMedia.setSourceUrl(sourceUrl);
         adapter().currentMedia.setImdbId(episode.getImdbId());
         adapter().currentMedia.setVoteAverage(episode.getVoteAverage());
         adapter().currentMedia.streamId = adapter().streamId;
         // ActionCallback, built with this holder and code 15, runs inside Completable.fromAction
         // on the io scheduler. Its errors only print a stack trace, and the disposable goes into
         // the adapter's composite.
         com.applovin.exoplayer2.a.ActionCallback insertRequest = new com.applovin.exoplayer2.a.ActionCallback(this, 15);
         Disposable insertDisposable = Completable.fromAction(insertRequest::run).subscribeOn(Schedulers.io()).subscribe(() -> { }, Throwable::printStackTrace);
         adapter().disposables.add(insertDisposable);
      }

      /**
       * Returns the same adapter as the outer, owner and adapter fields. The static helpers and
       * the listener classes reach the adapter through this method.
       */
      final LatestEpisodesAdapter adapter() {
         return LatestEpisodesAdapter.this;
      }
   }
}
