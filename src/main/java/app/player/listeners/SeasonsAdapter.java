/*
 * Binds one season's episodes to rows and runs what a row's play, download and option actions lead
 * to. Binding a row loads its stream links, from the local repository as LiveData or from the
 * remote API as a one-shot call. The first bind after an attach also sets up rewarded ads and runs
 * the stored-value check. Playback goes through EpisodeHolder.bindEpisode's gates and then
 * chooseSource, which picks a server list, an embed page, hosted-link resolution, casting, a
 * player choice or direct play. Downloads go from onDownloadClicked to a server list and then
 * prepareDownload. Background tasks are kept in one CompositeDisposable.
 */
package app.player.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.base.Appnext;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.zalmerix.R;
import com.zalmerix.ui.player.activities.EasyPlexMainPlayer;
import com.zalmerix.ui.player.activities.EmbedActivity;
import com.zalmerix.ui.seriedetails.SerieDetailsActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

import actions.AdapterTask;
import castqueue.CastQueueState;
import comments.CommentsAdapter;
import app.ui.listeners.ChoiceDialogClickListener2;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.CloseButtonListener;
import app.ui.listeners.CastQueueUtil;
import common.CommonUtils;
import common.DialogActionClickListener;
import common.DialogClickListener;
import app.ui.listeners.DialogDismissClickListener;
import app.ui.listeners.DialogFinisher;
import app.ui.listeners.PopupMenuClickListener;
import common.StringBuilders;
import app.databinding.EpisodeItemBinding;
import dialogs.DownloadOptionListener;
import dialogs.QualitySelectListener;
import disposable.CompositeDisposable;
import download.PlaybackRequest;
import downloaddialog.AddDownloadDialog;
import downloaddialog.AddDownloadParams;
import helpers.AdNetworkChecker;
import app.ui.listeners.CloseBinder;
import integrity.IntegrityKeys;
import list.InterstitialLoader;
import app.download3.AdActionListener;
import app.download3.AppDownloadListener;
import listeners.AppOptionListener;
import app.download3.CommentLikeListener;
import logging.Logger;
import mainthread.MainScheduler;
import model.Episode;
import model.EpisodeSource;
import operators.CompletableFromAction;
import prefs.SessionManager;
import prefs.TokenPrefs;
import prefs.UserPrefs;
import disposable.Disposable;
import repository.AppRepository;
import schedulers.IoScheduler;
import serie.CastMediaRequest;
import serie.DownloadRequest;
import serie.MediaItem2;
import settings.DownloadSettings;
import app.player.ads.StreamChoiceClickListener;
import storage.SettingsRepository;
import app.ui.AppSettings;
import app.ui.AppUtils;
import app.ui.DialogHelper;
import quality.QualityOption;

public final class SeasonsAdapter extends RecyclerView.Adapter<SeasonsAdapter.EpisodeHolder> {

	/**
	 * Season number, always shown after a fixed S0 prefix, so season 2 reads S02.
	 */
	public final String season;
	/**
	 * Written into seasonId of the download and cast requests and into the season-id slot of
	 * PlaybackRequest, not into the visible S0 title.
	 */
	public final String seriesTitle;
	public final String showName;
	public final String serieId;
	/**
	 * Its loadTokens() is called when bindEpisode takes the premium branch.
	 */
	public final TokenPrefs adController;
	/**
	 * The SerieDetailsActivity given to the constructor; the code casts it to SerieDetailsActivity
	 * and FragmentActivity, so it must stay that activity.
	 */
	public final Context context;
	/**
	 * Compared with 1 and 0 in bindEpisode to choose between premium play, ad unlock and free
	 * play, and passed into each play and download request.
	 */
	public final int playerType;
	public final SharedPreferences preferences;
	public final UserPrefs userPrefs;
	/**
	 * Set once the ad webview has started loading, so later ticks of the same countdown don't
	 * reload it; the countdown's onFinish clears it again.
	 */
	public boolean webViewLoaded = false;
	/** The comments of the episode whose comments dialog is open. */
	public CommentsAdapter adHelper;

	public final String userId;
	public final String serieName;
	public final SessionManager configProvider;
	public final MediaItem2 movie;
	public final String posterPath;
	public final String serieType;
	/**
	 * Not set by the constructor; it stays null, and the list shows no rows, until it is assigned.
	 */
	public List<Episode> episodes;
	public final AppRepository linksRepository;
	/**
	 * Replaced on every row bind and again by prepareDownload, so between those calls it describes
	 * the last bound episode.
	 */
	public DownloadRequest downloadItem;
	/**
	 * Rebuilt by each in-app play start.
	 */
	public CastMediaRequest mediaItem;

	/**
	 * Replaced by a new resolver each time chooseSource resolves a hosted link.
	 */
	public InterstitialLoader linkResolver;

	public MaxRewardedAd applovinRewardedAd;

	public RewardedVideo appnextRewardedVideo;

	public RewardedAd rewardedAd;

	/**
	 * The running ad-webview countdown, cleared to null when it finishes.
	 */
	public CountDownTimer webViewTimer;

	/**
	 * Guards the one-time ad setup in onBindViewHolder. Both detach callbacks reset it, so the
	 * next bind runs the setup again.
	 */
	public boolean adsInitialized = false;

	/**
	 * Collects the disposables of the background tasks started by prepareDownload and
	 * playInPlayer; onDetachedFromRecyclerView clears it.
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * detailsActivity becomes context. setAliases runs after every assignment so that each alias
	 * copies an assigned value, not a null or zero.
	 */
	public SeasonsAdapter(String userId, String season, String seriesTitle, String serieName, SharedPreferences preferences, UserPrefs userPrefs, SessionManager configProvider,
						  AppRepository linksRepository, String showName, final int playerType, TokenPrefs adController,
						  SerieDetailsActivity detailsActivity, String serieId, MediaItem2 movie, String posterPath, String serieType) {
		this.userId = userId;
		this.context = detailsActivity;
		this.season = season;
		this.seriesTitle = seriesTitle;
		this.preferences = preferences;
		this.userPrefs = userPrefs;
		this.configProvider = configProvider;
		this.serieName = serieName;
		this.showName = showName;
		this.playerType = playerType;
		this.adController = adController;
		this.linksRepository = linksRepository;
		this.serieId = serieId;
		this.movie = movie;
		this.posterPath = posterPath;
		this.serieType = serieType;
		setAliases();
	}

	/**
	 * Shows the download qualities of an episode, or a message when it has no download link.
	 */
	public static void onDownloadClicked(SeasonsAdapter adapter, Episode episode) {
		// A separate-download setting of 1 offers only the episode's download list; any other
		// value offers its stream list.
		int separateDownload = adapter.configProvider.getSettings().getSeparateDownload();
		Context context = adapter.context;
		if (separateDownload == 1) {
			if (episode.getDownloads() != null && !episode.getDownloads().isEmpty()) {
				adapter.showDownloadQualities(episode, episode.getDownloads());
			} else {
				DialogHelper.showNoDownloadDialog(context, context.getString(R.string.about_no_stream_download));
			}
		} else if (episode.getVideos() != null && !episode.getVideos().isEmpty()) {
			// Same server list as above, built from the stream links instead.
			adapter.showDownloadQualities(episode, episode.getVideos());
		} else {
			// Neither list has entries here, so only the no-download message dialog with its
			// get-code and close buttons is shown.
			String message = context.getString(R.string.about_no_stream_download);
			Dialog dialog = androidx.activity.h_2.a(context, 1, R.layout.dialog_about_no_download_episode, true);
			WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, dialog.getWindow());
			CastQueueUtil.copyAttributes(dialog, params);
			// Sized to its content, unlike the full-screen bottom sheets elsewhere in this class.
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			((TextView) dialog.findViewById(R.id.download_message)).setText(message);
			dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogClickListener(dialog, 18));
			DialogFinisher.showWithClose(dialog, 23, dialog.findViewById(R.id.bt_close), params);
		}
	}

	/**
	 * Loads a Google rewarded ad only while none is held. The callback fills the field when
	 * loading ends; a failure leaves it null, so the next call tries again.
	 */
	public final void loadRewardedAd() {
		if (rewardedAd == null) {
			AdRequest request = new AdRequest.Builder().build();
			String unitId = configProvider.getSettings().getAdUnitIdRewarded();
			RewardedAdLoadCallback callback = new RewardedAdLoadCallback() {
				@Override
				public void onAdFailedToLoad(@NonNull LoadAdError error) {
					rewardedAd = null;
				}

				@Override
				public void onAdLoaded(@NonNull RewardedAd ad) {
					rewardedAd = ad;
				}
			};
			RewardedAd.load(context, unitId, request, callback);
		}
	}

	/**
	 * Full-screen bottom sheet with three download routes for url. The withAdm, with1DM and
	 * withApp rows each get a listener holding this adapter, the url, the episode and the dialog.
	 * Only withApp's listener also receives the source, whose header and user agent the in-app
	 * download may need.
	 */
	public final void showDownloadOptions(Episode episode, String url, EpisodeSource source) {
		Dialog dialog = new Dialog(context);
		WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
				android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_download_options, false));
		CommonUtils.copyAttributes(dialog, params);
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		LinearLayout withAdm = dialog.findViewById(R.id.withAdm);
		LinearLayout withApp = dialog.findViewById(R.id.withApp);
		LinearLayout with1DM = dialog.findViewById(R.id.with1DM);
		// The listener codes (5, 5, 2) are passed through unchanged and select behaviour inside
		// those listener classes.
		withAdm.setOnClickListener(new DownloadOptionListener(this, url, episode, dialog, 5));
		with1DM.setOnClickListener(new CommentLikeListener(this, url, episode, dialog, 5));
		withApp.setOnClickListener(new AppOptionListener(this, episode, url, source, dialog, 2));
		dialog.show();
		dialog.getWindow().setAttributes(params);
		CloseBinder.showWithClose(dialog, 15, dialog.findViewById(R.id.bt_close), params);
	}

	/**
	 * Opens the add-download dialog unless one tagged add_download_dialog is already shown. It
	 * then always rebuilds downloadItem for this episode and runs an AdapterTask for it on the IO
	 * scheduler.
	 */
	public final void prepareDownload(Episode episode, String url, EpisodeSource source) {
		String season = this.season;
		// A fixed S0 prefix, so season 2, episode 5, "Pilot" gives S02E5 : Pilot, and season 12
		// gives S012E5 : Pilot.
		String title = "S0" + season + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
		Context context = this.context;
		// context must be a FragmentActivity, or this cast throws.
		FragmentActivity activity = (FragmentActivity) context;
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		// The tag lookup stops a repeated tap from stacking a second dialog; the request below is
		// still rebuilt either way.
		AddDownloadDialog addDownloadDialog = (AddDownloadDialog) fragmentManager.findFragmentByTag("add_download_dialog");
		MediaItem2 movie = this.movie;
		if (addDownloadDialog == null) {
			Intent intent = activity.getIntent();
			AddDownloadParams initParams;
			// Values carried by the activity's intent win; each field below is filled only while
			// still null.
			if (intent != null) {
				initParams = intent.getParcelableExtra("init_params");
			} else {
				initParams = null;
			}
			if (initParams == null) {
				initParams = new AddDownloadParams();
			}
			String description = StringBuilders.of("S0", season, "E").append(episode.getEpisodeNumber()).append(" : ").append(episode.getName()).toString();
			// The name part follows an underscore instead of " : ", and the regex below strips
			// every character other than letters, digits, _ and -. So S02E5_The Pilot becomes
			// S02E5_ThePilot.
			String fileName = StringBuilders.of("S0", season, "E").append(episode.getEpisodeNumber()).append("_").append(episode.getName()).toString();
			DownloadSettings downloadSettings = SettingsRepository.getSettings(context);
			SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			if (initParams.url == null) {
				initParams.url = url;
			}
			if (initParams.fileName == null) {
				initParams.fileName = fileName.replaceAll("[^a-zA-Z0-9_-]", "");
			}
			if (initParams.mediaType == null) {
				initParams.mediaType = "1";
			}
			// The source's user agent and header are taken only when non-empty and when the intent
			// supplied none.
			if (source.getUserAgent() != null && !source.getUserAgent().isEmpty() && initParams.userAgent == null) {
				initParams.userAgent = source.getUserAgent();
			}
			if (source.getHeader() != null && !source.getHeader().isEmpty() && initParams.header == null) {
				initParams.header = source.getHeader();
			}
			if (initParams.mediaId == null) {
				initParams.mediaId = String.valueOf(episode.getId());
			}
			if (initParams.mediaName == null) {
				// movie must be non-null here; the result looks like Show : S02E5 : Pilot.
				initParams.mediaName = movie.getName() + " : " + description;
			}
			if (initParams.mediaBackdrop == null) {
				initParams.mediaBackdrop = episode.getStillPath();
			}
			if (initParams.dirPath == null) {
				// The download settings' save directory string becomes the target folder Uri.
				initParams.dirPath = Uri.parse(downloadSettings.saveDir());
			}
			if (initParams.retry == null) {
				// Preference defaults when unset: retry true, replace file false, unmetered-only
				// false, and one piece.
				initParams.retry = defaultPreferences.getBoolean(context.getString(R.string.add_download_retry_flag), true);
			}
			if (initParams.replaceFile == null) {
				initParams.replaceFile = defaultPreferences.getBoolean(context.getString(R.string.add_download_replace_file_flag), false);
			}
			if (initParams.unmeteredConnectionsOnly == null) {
				initParams.unmeteredConnectionsOnly = defaultPreferences.getBoolean(context.getString(R.string.add_download_unmetered_only_flag), false);
			}
			if (initParams.numPieces == null) {
				initParams.numPieces = defaultPreferences.getInt(context.getString(R.string.add_download_num_pieces), 1);
			}
			AddDownloadDialog.newInstance(initParams).show(fragmentManager, "add_download_dialog");
		}
		// episode.getId() fills the first two constructor slots and, as a string, the id,
		// episodeId and episodeTmdb fields below.
		downloadItem = new DownloadRequest(String.valueOf(episode.getId()), String.valueOf(episode.getId()), episode.getStillPath(), title, "");
		downloadItem.setId(String.valueOf(episode.getId()));
		downloadItem.setSerieId(serieId);
		downloadItem.setTitle(title);
		downloadItem.setName(title);
		downloadItem.setStillPath(episode.getStillPath());
		downloadItem.episodeNumber = episode.getEpisodeNumber();
		DownloadRequest request = downloadItem;
		// seasonId takes seriesTitle, and the same value is written to it again a few lines below.
		String seasonId = request.seasonId = seriesTitle;
		// A download always starts at position 0 and is flagged as an episode with "1".
		request.position = 0;
		request.episodeFlag = "1";
		String owner = userId;
		request.setUserId(owner);
		downloadItem.episodeId = String.valueOf(episode.getId());
		downloadItem.episodeName = episode.getName();
		downloadItem.episodeTmdb = String.valueOf(episode.getId());
		downloadItem.ownerId = owner;
		downloadItem.showName = showName;
		downloadItem.setBackdrop(episode.getOverview());
		downloadItem.season = season;
		downloadItem.seasonId = seasonId;
		downloadItem.serieName = serieName;
		downloadItem.setSerieType(serieType);
		downloadItem.setPlayerType(playerType);
		downloadItem.setEnableStream(episode.getEnableStream());
		downloadItem.setHasRecap(episode.getHasRecap());
		downloadItem.setSkipRecapStartIn(episode.getSkipRecapStartIn());
		downloadItem.posterPath = posterPath;
		downloadItem.setBackdrop(movie.getBackdropPath());
		// The task runs off the main thread on the IO scheduler. Its Disposable joins disposables,
		// so a detach from the RecyclerView clears it along with the rest.
		AdapterTask task = new AdapterTask(this, 18);
		Disposable disposable = new CompletableFromAction(task).subscribeOn(IoScheduler.INSTANCE).subscribe();
		disposables.add(disposable);
	}

	/**
	 * Labels each source "server - language", for example S1 - English. The tapped position
	 * matches list order because the labels are built in that order, and QualitySelectListener
	 * receives the whole list and the episode.
	 */
	@SuppressLint("StaticFieldLeak")
	public final void showDownloadQualities(Episode episode, List<EpisodeSource> list) {
		String[] qualities = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			qualities[i] = list.get(i).getServer() + " - " + list.get(i).getLang();
		}
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
		builder.setTitle(R.string.select_quality);
		builder.setCancelable(true);
		builder.setItems(qualities, new QualitySelectListener(5, this, list, episode));
		builder.show();
	}

	/**
	 * Inflates the row binding without attaching it, because RecyclerView adds the view to parent
	 * itself.
	 */
	@NonNull
	@Override
	public EpisodeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final EpisodeItemBinding binding = EpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new EpisodeHolder(binding);
	}

	/**
	 * Fills one row. A missing still gets the placeholder, the first bind since an attach runs ad
	 * setup and the stored-value check, downloadItem is rebuilt, image and text are set, streams
	 * are subscribed and the three button listeners are attached. holder.getAdapter() is this same
	 * adapter.
	 */
	@Override
	public void onBindViewHolder(@NonNull final EpisodeHolder holder, final int position) {


		SeasonsAdapter adapter = holder.getAdapter();
		// episodes must be non-null here; getItemCount returns its size, which keeps position in
		// range.
		final Episode dataItem = adapter.episodes.get(position);

		/**
		 * An item may not contain a cover image, so a default one is assigned to it.
		 */
		if (dataItem.getStillPath() == null) {
			// The placeholder is written into the shared Episode object, so it stays for later
			// binds and later uses of that episode.
			dataItem.setStillPath(adapter.configProvider.getSettings().getDefaultMediaPlaceholderPath());
		}

		// The flag is reset on every detach, so a row leaving the window makes the next bind redo
		// this whole block.
		if (!adapter.adsInitialized) {
			String adNetwork = adapter.configProvider.getSettings().getDefaultRewardedNetworkAds();

			// The first three branches compare the settings' default rewarded network by name; the
			// later ones ask AdNetworkChecker and run only when none of the first three matched.
			// At most one branch runs.
			if (adapter.context.getString(R.string.appnext).equals(adNetwork)) {
				adapter.appnextRewardedVideo = new RewardedVideo(adapter.context, adapter.configProvider.getSettings().getAppNextPlacementId());
				adapter.appnextRewardedVideo.loadAd();
			} else if (adapter.context.getString(R.string.vungle).equals(adNetwork)) {
				Vungle.loadAd(adapter.configProvider.getSettings().getVungleRewardPlacementName(), new VungleLoadCallback());
			} else if (adapter.context.getString(R.string.applovin).equals(adNetwork)) {
				// context must be the SerieDetailsActivity, or this cast throws.
				adapter.applovinRewardedAd = MaxRewardedAd.getInstance(adapter.configProvider.getSettings().getApplovinRewardUnitId(), (SerieDetailsActivity) adapter.context);
				adapter.applovinRewardedAd.loadAd();
			} else if (AdNetworkChecker.matches(adapter.configProvider, adapter.context.getString(R.string.appnext))) {
				Appnext.init(adapter.context);
			} else if (AdNetworkChecker.matches(adapter.configProvider, adapter.context.getString(R.string.appodeal))) {
				// Initialised only when a rewarded unit id is configured.
				if (adapter.configProvider.getSettings().getAdUnitIdAppodealRewarded() != null) {
					Appodeal.initialize((SerieDetailsActivity) adapter.context, adapter.configProvider.getSettings().getAdUnitIdAppodealRewarded(), Appodeal.REWARDED_VIDEO);
				}
			} else if (AdNetworkChecker.matches(adapter.configProvider, adapter.context.getString(R.string.unityads))) {
				UnityAds.load(adapter.configProvider.getSettings().getUnityRewardPlacementId(), new EmptyUnityLoadListener());
			}

			adapter.adsInitialized = true;

			// Closes the screen while the stored check value still equals its default.
			String favoritesKey = IntegrityKeys.prefKey();
			String defaultValue = IntegrityKeys.defaultValue();
			final String wallId = adapter.preferences.getString(favoritesKey, defaultValue);
			if (wallId.equals(IntegrityKeys.defaultValue())) {
				((SerieDetailsActivity) adapter.context).finish();
			}
			// The Google rewarded ad is loaded on every pass through this block, whichever network
			// branch ran above.
			adapter.loadRewardedAd();
		}

		// Built for every bound row; for example Show : S02E5 : Pilot, with the air date in the
		// last slot. prepareDownload builds its own request and does not rely on this one.
		adapter.downloadItem = new DownloadRequest(String.valueOf(dataItem.getId()), String.valueOf(dataItem.getId()), dataItem.getStillPath(), adapter.showName + " : S0" + adapter.season + "E" + dataItem.getEpisodeNumber() + " : " + dataItem.getName(), dataItem.getAirDate());

		AppUtils.loadImage(adapter.context, holder.binding.episodeImage, dataItem.getStillPath());
		// Shows the number, then the name, for example 5 - Pilot.
		holder.binding.episodeTitle.setText(dataItem.getEpisodeNumber() + " - " + dataItem.getName());
		holder.binding.episodeOverview.setText(dataItem.getOverview());

		final View bt_play = holder.binding.playButton;
		final ImageButton bt_download = holder.binding.downloadButton;
		final View bt_options = holder.binding.optionsButton;

		// A recycled holder may still observe the previous episode's local streams. Removing that
		// observer first keeps stale results out of this row.
		if (holder.streamsLiveData != null) {
			holder.streamsLiveData.removeObserver(holder.streamsObserver);
			holder.streamsLiveData = null;
			holder.streamsObserver = null;
		}
		// A setting of 1 reads links from the local database as LiveData tied to the activity.
		// Otherwise a one-shot remote call runs on the IO scheduler and delivers on the main
		// thread.
		if (adapter.configProvider.getSettings().getEpisodeLinksFromDb() == 1) {
			holder.streamsObserver = new com.stripe.android.googlepaylauncher.c_2(3, holder, dataItem);
			holder.streamsLiveData = adapter.linksRepository.getEpisodeStreams(dataItem.getId());
			// The holder keeps the LiveData and its observer, so the next bind of this holder can
			// detach them.
			holder.streamsLiveData.observe(((SerieDetailsActivity) adapter.context), holder.streamsObserver);
		} else {
			adapter.linksRepository.getEpisodeStreamsRemote(String.valueOf(dataItem.getId()), adapter.configProvider.getSettings().apiKey).subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.instance()).subscribe(new EpisodeStreamsObserver(holder, dataItem));
		}


		// The play listener gets the holder, the episode and its position.
		bt_play.setOnClickListener(new EpisodeClickListener(holder, dataItem, position));



		// With downloads switched off, only the icon changes; the download listener below is still
		// attached.
		if (adapter.configProvider.getSettings().getEnableDownload() == 0) {
			bt_download.setImageResource(R.drawable.ic_notavailable);
		}
		bt_download.setOnClickListener(new ClickDispatcher(holder, dataItem, position, 2));
		bt_options.setOnClickListener(new PopupMenuClickListener(holder, dataItem, position, 1));

	}

	@Override
	public int getItemCount() {
		// Returns 0 while episodes is unset.
		return episodes != null ? episodes.size() : 0;
	}

	/**
	 * Clears the held background tasks and re-arms the one-time ad setup for the next attach.
	 */
	@Override
	public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onDetachedFromRecyclerView(recyclerView);
		disposables.clear();
		adsInitialized = false;
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull EpisodeHolder holder) {
		super.onViewDetachedFromWindow(holder);
		adsInitialized = false;
	}

	/**
	 * An inner class, so each holder reaches its adapter's fields and rewarded-ad state through
	 * SeasonsAdapter.this.
	 */
	public final class EpisodeHolder extends RecyclerView.ViewHolder {

		public static final int viewType = 0;
		public final EpisodeItemBinding binding;
		/** The local streams this row observes, and its observer, while bound. */
		public androidx.lifecycle.LiveData streamsLiveData;
		public androidx.lifecycle.Observer streamsObserver;

		public EpisodeHolder(EpisodeItemBinding itemView) {
			super(itemView.getRoot());
			this.binding = itemView;
		}

		/**
		 * Click action for the episode item. Contains playing multiple links and ads conditions to fulfill.
		 */
		public final void bindEpisode(Episode episode, int index) {
			// With no stream links, only the no-stream dialog appears.
			if (episode.getVideos() != null && !episode.getVideos().isEmpty()) {
				// Branches are tried in order. playerType 1 with the user-prefs check equal to 1
				// loads tokens and goes straight to chooseSource.
				if (getAdapter().playerType == 1 && androidx.appcompat.app.p_2.b(getAdapter().userPrefs) == 1) {
					getAdapter().adController.loadTokens();
					chooseSource(episode, index);
				} else if (getAdapter().configProvider.getSettings().getWachAdsToUnlock() == 1 && getAdapter().playerType != 1 && androidx.appcompat.app.p_2.b(getAdapter().userPrefs) == 0) {
					if (getAdapter().configProvider.getSettings().getEnableWebview() == 1) {
						Dialog dialog = androidx.activity.h_2.a(context, 1, R.layout.episode_webview, false);
						WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, dialog.getWindow());
						CastQueueUtil.copyAttributes(dialog, params);
						params.gravity = Gravity.BOTTOM;
						params.width = WindowManager.LayoutParams.MATCH_PARENT;
						params.height = WindowManager.LayoutParams.MATCH_PARENT;
						// A 10-second countdown ticking each second. Its first tick, fired when
						// start() runs, loads the page once. onFinish closes the sheet and
						// continues to chooseSource.
						webViewTimer = new CountDownTimer(10000, 1000) {

							@SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
							public void onTick(long millisUntilFinished) {
								// The flag lives on the adapter, so every row's countdown shares
								// it.
								if (!getAdapter().webViewLoaded) {
									WebView web_view_ads = dialog.findViewById(R.id.webViewVideoBeforeAds);
									WebSettings webSettings = web_view_ads.getSettings();
									webSettings.setJavaScriptEnabled(true);
									web_view_ads.setWebViewClient(new WebViewClient());
									WebSettings settings = web_view_ads.getSettings();
									settings.setSupportMultipleWindows(false);
									settings.setJavaScriptCanOpenWindowsAutomatically(false);

									// A non-empty configured link wins; otherwise the app's base
									// URL followed by webview is loaded.
									if (getAdapter().configProvider.getSettings().getWebviewLink() != null && !getAdapter().configProvider.getSettings().getWebviewLink().isEmpty()) {
										web_view_ads.loadUrl(getAdapter().configProvider.getSettings().getWebviewLink());
									} else {
										web_view_ads.loadUrl(AppSettings.baseUrl + "webview");
									}
									getAdapter().webViewLoaded = true;
								}
							}

							// Resetting the flag and dropping the timer lets a later tap load the
							// page and start a fresh countdown.
							public void onFinish() {

								dialog.dismiss();
								chooseSource(episode, index);
								getAdapter().webViewLoaded = false;
								if (getAdapter().webViewTimer != null) {
									getAdapter().webViewTimer.cancel();
									getAdapter().webViewTimer = null;
								}
							}
						}.start();
						dialog.show();
						dialog.getWindow().setAttributes(params);
					} else {
						// With the webview off, the subscribe or watch-ads sheet opens, with
						// fullscreen requested.
						playInPlayer(index, episode, true);
					}
				} else if (getAdapter().configProvider.getSettings().getWachAdsToUnlock() == 0 && getAdapter().playerType == 0) {
					chooseSource(episode, index);
				} else if (androidx.appcompat.app.p_2.b(getAdapter().userPrefs) == 1 && getAdapter().playerType == 0) {
					chooseSource(episode, index);
				} else {
					// Every remaining combination shows the premium dialog.
					DialogHelper.showPremiumDialog(context);
				}
			} else {
				DialogHelper.showNoStreamEpisodeDialog(context);
			}

		}

		/**
		 * Wraps url as a buffered movie stream with the caption as title, the episode name as
		 * subtitle and the still as image, then offers a queue popup anchored on the row card.
		 * Returns early, with a log line only, when the session has no remote media client.
		 */
		public final void showCastQueuePopup(Episode episode, CastSession session, String url) {
			final String title = episode.getName();
			String img = episode.getStillPath();
			String caption = getAdapter().showName + " : S0" + getAdapter().season + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
			com.google.android.gms.cast.MediaMetadata movieMetadata = new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_MOVIE);
			movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, caption);
			movieMetadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SUBTITLE, title);
			movieMetadata.addImage(new com.google.android.gms.common.images.WebImage(Uri.parse(img)));

			List<com.google.android.gms.cast.MediaTrack> tracks = new ArrayList<>();

			// The track list is empty, so no subtitles go to the receiver.
			MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(movieMetadata).setMediaTracks(tracks).build();

			RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();

			if (remoteMediaClient == null) {
				Logger.tag("TAG").log("showQueuePopup(): null RemoteMediaClient");
				return;
			}


			final CastQueueState castQueueState = CastQueueState.getInstance(context);

			@SuppressLint("RestrictedApi") final androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(context, binding.episodeCard);
			// The detached menu is used when the queue is detached or empty; otherwise the full
			// add-to-queue menu.
			popupMenu.getMenuInflater().inflate((castQueueState.detached || (castQueueState.getCount() == 0)) ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popupMenu.getMenu());
			// The menu listener receives the holder, the media info and the remote client.
			popupMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.c_2(4, this, mediaInfo, remoteMediaClient));
			popupMenu.show();
		}

		/**
		 * Starts the in-app player for url with a PlaybackRequest built from the episode, the
		 * source and the adapter. It then rebuilds mediaItem for the episode and runs a task on
		 * the IO scheduler.
		 */
		public final void playInPlayer(int index, Episode episode, EpisodeSource episodeSource, final String url) {

			// Non-empty values overwrite the shared settings' header and user agent; empty ones
			// leave whatever an earlier source set.
			if (episodeSource.getHeader() != null && !episodeSource.getHeader().isEmpty()) {
				getAdapter().configProvider.getSettings().setHeader(episodeSource.getHeader());
			}

			if (episodeSource.getUserAgent() != null && !episodeSource.getUserAgent().isEmpty()) {
				getAdapter().configProvider.getSettings().setUserAgent(episodeSource.getUserAgent());
			}
			// season here holds seriesTitle for the season-id slots, while serie_current_season
			// holds the number shown in the title.
			final String season = getAdapter().seriesTitle;
			final Integer mCurrentSeriePosition = index;
			final Integer playbackPosition = CommonUtils.playbackPosition(episode);
			final String e_task_subtitle = episode.getName();
			final String episodeId = String.valueOf(episode.getId());
			final String movie_id = String.valueOf(episode.getId());
			final String playingUrl = episode.getStillPath();
			final String serie_current_season = getAdapter().season;
			final String title = "S0" + serie_current_season + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
			// The request travels as the easyplex_media_key extra, and the series item travels as
			// movie.
			Intent intent = new Intent(getAdapter().context, EasyPlexMainPlayer.class);
			// A null or non-numeric vote average counts as 0.
			intent.putExtra("easyplex_media_key", PlaybackRequest.create(getAdapter().userId, null, null, "1", title, url, playingUrl, null, playbackPosition, getAdapter().season, movie_id, season, e_task_subtitle, getAdapter().serieName, mCurrentSeriePosition, episodeId, getAdapter().playerType, episodeSource.getHls(), getAdapter().serieType, getAdapter().serieId, episode.getHasRecap(), episode.getSkipRecapStartIn(), getAdapter().posterPath, getAdapter().showName, AppUtils.parseRating(episode.getVoteAverage()), episodeSource.getDrmUuid(), episodeSource.getDrmLicenceUri(), episodeSource.getDrm()));
			intent.putExtra("movie", getAdapter().movie);
			getAdapter().context.startActivity(intent);
			// Rebuilt on every play start. accountId is set only when the loaded subscription has
			// an id, so loadSubscription() must return non-null.
			getAdapter().mediaItem = new CastMediaRequest(getAdapter().userId, getAdapter().userId, getAdapter().serieId, title, "", "");
			if (getAdapter().userPrefs.loadSubscription().getId() != null) {
				getAdapter().mediaItem.accountId = String.valueOf(getAdapter().userPrefs.loadSubscription().getId());
			}
			getAdapter().mediaItem.setVoteAverage(AppUtils.parseRating(episode.getVoteAverage()));
			getAdapter().mediaItem.showName = getAdapter().showName;
			getAdapter().mediaItem.setSerieId(getAdapter().serieId);
			getAdapter().mediaItem.setTitle(title);
			getAdapter().mediaItem.setStillPath(episode.getStillPath());
			getAdapter().mediaItem.episodeNumber = episode.getEpisodeNumber();
			getAdapter().mediaItem.seasonId = season;
			getAdapter().mediaItem.episodeFlag = "1";
			getAdapter().mediaItem.setUserId(getAdapter().userId);
			// The position is the row index passed in, not a playback time.
			getAdapter().mediaItem.position = mCurrentSeriePosition;
			getAdapter().mediaItem.episodeId = String.valueOf(episode.getId());
			getAdapter().mediaItem.episodeName = episode.getName();
			getAdapter().mediaItem.episodeTmdb = String.valueOf(episode.getId());
			getAdapter().mediaItem.ownerId = getAdapter().userId;
			getAdapter().mediaItem.season = serie_current_season;
			getAdapter().mediaItem.serieName = getAdapter().serieName;
			getAdapter().mediaItem.setSerieType(getAdapter().serieType);
			getAdapter().mediaItem.setPlayerType(getAdapter().playerType);
			// Runs off the main thread, and its Disposable joins the adapter's disposables.
			com.applovin.exoplayer2.a.f0_2 task = new com.applovin.exoplayer2.a.f0_2(this, 19);
			Disposable disposable = new CompletableFromAction(task).subscribeOn(IoScheduler.INSTANCE).subscribe();
			getAdapter().disposables.add(disposable);
		}

		/**
		 * Opens the subscribe sheet. The watch-ads row hands the episode, the index, the
		 * fullscreen flag and the dialog to RewardAdClickListener, and the go-pro row and close
		 * button get their own listeners. playInFullScreen is only passed along.
		 */
		public final void playInPlayer(final int index, final Episode episode, final boolean playInFullScreen) {
			Dialog dialog = new Dialog(context);
			WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
					android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_subscribe, false));
			CastQueueUtil.copyAttributes(dialog, params);
			params.gravity = Gravity.BOTTOM;
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardAdClickListener(this, episode, index, playInFullScreen, dialog));
			dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new com.google.android.material.snackbar.a_2(13, this, dialog));

			final View bt_close = dialog.findViewById(R.id.bt_close);
			DialogFinisher.showWithClose(dialog, 15, bt_close, params);
		}

		/**
		 * With server selection on, every source is listed and a tap goes to
		 * StreamChoiceClickListener. Otherwise source 0 alone decides the route: an embed opens
		 * EmbedActivity, and a supported host is resolved. When neither applies, a connected cast
		 * session gets the queue popup, a vlc setting of 1 offers a choice of players, and
		 * anything else plays source 0's link directly.
		 */
		@SuppressLint("StaticFieldLeak")
		public final void chooseSource(final Episode episode, final int index) {
			// Read once up front; null means no cast session.
			final CastSession castSession = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
			if (getAdapter().configProvider.getSettings().getServerDialogSelection() == 1) {
				final String[] lang = new String[episode.getVideos().size()];
				for (int i = 0; i < episode.getVideos().size(); i++) {
					lang[i] = episode.getVideos().get(i).getServer() + " - " + episode.getVideos().get(i).getLang();
				}

				androidx.appcompat.app.AlertDialog.Builder sourceBuilder = new androidx.appcompat.app.AlertDialog.Builder(getAdapter().context, R.style.MyAlertDialogTheme);
				sourceBuilder.setTitle(R.string.source_quality);
				sourceBuilder.setCancelable(true);
				sourceBuilder.setItems(lang, new StreamChoiceClickListener(index, castSession, episode, this));
				sourceBuilder.show();
			} else {
				// Source 0's header and user agent go into static AppSettings fields shared by the
				// whole process, and only when non-empty.
				if (episode.getVideos().get(0).getHeader() != null && !episode.getVideos().get(0).getHeader().isEmpty()) {
					AppSettings.header = episode.getVideos().get(0).getHeader();
				}

				if (episode.getVideos().get(0).getUserAgent() != null && !episode.getVideos().get(0).getUserAgent().isEmpty()) {
					AppSettings.userAgent = episode.getVideos().get(0).getUserAgent();
				}
				// An embed of 1 opens source 0's link in EmbedActivity and skips every other
				// route.
				if (episode.getVideos().get(0).getEmbed() == 1) {
					Intent intent = new Intent(getAdapter().context, EmbedActivity.class);
					intent.putExtra("link", episode.getVideos().get(0).getLink());
					getAdapter().context.startActivity(intent);
				} else {
					if (episode.getVideos().get(0).getSupportedHosts() == 1) {
						// Each hosted link gets a new resolver, which replaces the adapter's
						// previous one.
						getAdapter().linkResolver = new InterstitialLoader(context);

						// apiKey and domain are static on InterstitialLoader, so they apply to
						// every resolver. apiKey is set only when getHxfileApiKey() is non-null
						// and the check on configProvider returns false.
						if (getAdapter().configProvider.getSettings().getHxfileApiKey() != null && !androidx.appcompat.widget.p1_2.n(getAdapter().configProvider)) {
							InterstitialLoader.apiKey = com.applovin.impl.adview.z_2.c(getAdapter().configProvider, getAdapter().linkResolver);
						}

						InterstitialLoader.domain = AppSettings.baseUrl;
						// Installed before find() runs, so the result reaches this callback.
						getAdapter().linkResolver.callback = new ReviewItemHolder() {
							@Override
							public void onSuccess(ArrayList<QualityOption> quality, boolean success) {

								// When success is true, the qualities are listed and a tap goes to
								// QualityPickListener. When success is false, the list is taken as
								// one resolved link and handled below.
								if (success) {
									if (quality != null) {
										final CharSequence[] names = new CharSequence[quality.size()];

										for (int i1 = 0; i1 < quality.size(); i1++) {

											names[i1] = quality.get(i1).quality;

										}

										androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getAdapter().context, R.style.MyAlertDialogTheme);
										builder.setTitle(getAdapter().context.getString(R.string.select_qualities));
										builder.setCancelable(true);
										builder.setItems(names,
												new QualityPickListener(EpisodeHolder.this, episode, quality, index));
										builder.show();

									} else {

										Toast.makeText(getAdapter().context, "NULL", Toast.LENGTH_SHORT).show();
									}
								} else {

									// A vlc setting of 1 shows the player-choice sheet for the
									// resolved qualities.
									if (getAdapter().configProvider.getSettings().getVlc() == 1) {
										Dialog dialog = new Dialog(getAdapter().context);
										WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0,
												android.support.v4.media.a_2.d(dialog, 1, R.layout.dialog_bottom_stream, false));
										CastQueueUtil.copyAttributes(dialog, params);
										params.gravity = Gravity.BOTTOM;
										params.width = WindowManager.LayoutParams.MATCH_PARENT;
										params.height = WindowManager.LayoutParams.MATCH_PARENT;

										final View vlc = dialog.findViewById(R.id.vlc);
										final View mx = dialog.findViewById(R.id.mxPlayer);
										final View easyplex = dialog.findViewById(R.id.easyplexPlayer);
										final View chromecast = dialog.findViewById(R.id.webCast);

										final Dialog finalDialog = dialog;
										// this is the resolver callback, not the holder; these
										// listeners reach the row through its holder field.
										vlc.setOnClickListener(new CommentLikeListener(this, quality, episode, finalDialog, 6));

										mx.setOnClickListener(new AppDownloadListener(this, quality, episode, finalDialog, 5));

										chromecast.setOnClickListener(new ChoiceDialogClickListener2(this, quality, episode, finalDialog, 2));

										// Only the in-app player row also receives the index.
										easyplex.setOnClickListener(new dialogs.ActionClickListener(this, episode, index, quality, finalDialog));
										finalDialog.show();
										finalDialog.getWindow().setAttributes(params);
										final View bt_close = dialog.findViewById(R.id.bt_close);
										bt_close.setOnClickListener(new CloseButtonListener(finalDialog, 12));
										dialog.show();
										dialog.getWindow().setAttributes(params);
									} else {

										// quality must hold at least one entry here.
										final String link = quality.get(0).url;

										playInPlayer(index, episode, episode.getVideos().get(0), link);
									}
								}
							}


							@Override
							public void onError() {

								Toast.makeText(getAdapter().context, "Error", Toast.LENGTH_SHORT).show();
							}
						};
						// Resolution starts from source 0's link, and results arrive in the
						// callback above.
						getAdapter().linkResolver.find(episode.getVideos().get(0).getLink());

					} else if (castSession != null && castSession.isConnected()) {
						showCastQueuePopup(episode, castSession, episode.getVideos().get(0).getLink());
					} else {
						if (getAdapter().configProvider.getSettings().getVlc() == 1) {
							Dialog dialog = androidx.activity.h_2.a(getAdapter().context, 1, R.layout.dialog_bottom_stream, false);
							WindowManager.LayoutParams params = androidx.lifecycle.p_2.d(0, dialog.getWindow());
							CastQueueUtil.copyAttributes(dialog, params);
							params.gravity = Gravity.BOTTOM;
							params.width = WindowManager.LayoutParams.MATCH_PARENT;
							params.height = WindowManager.LayoutParams.MATCH_PARENT;

							final View vlc = dialog.findViewById(R.id.vlc);
							final View mx = dialog.findViewById(R.id.mxPlayer);
							final View easyplex = dialog.findViewById(R.id.easyplexPlayer);
							final View chromecast = dialog.findViewById(R.id.webCast);

							final Dialog finalDialog = dialog;
							// No resolved qualities exist on this path, so these listeners get the
							// holder and episode only.
							vlc.setOnClickListener(new player.ActionClickListener(2, this, episode, finalDialog));
							mx.setOnClickListener(new AdActionListener(3, this, episode, finalDialog));
							chromecast.setOnClickListener(new com.paypal.pyplcheckout.utils.DialogActionClickListener(this, episode, finalDialog, 5));
							easyplex.setOnClickListener(new DialogActionClickListener(this, episode, index, finalDialog, 3));

							finalDialog.show();
							finalDialog.getWindow().setAttributes(params);
							final View bt_close = dialog.findViewById(R.id.bt_close);
							bt_close.setOnClickListener(new DialogDismissClickListener(finalDialog, 11));
							dialog.show();
							dialog.getWindow().setAttributes(params);

						} else {
							// The raw link of source 0 is played without resolution.
							String link = episode.getVideos().get(0).getLink();

							playInPlayer(index, episode, episode.getVideos().get(0), link);
						}
					}

				}

			}
		}

		/**
		 * Returns the outer adapter; the holder uses it in place of SeasonsAdapter.this.
		 */
		public SeasonsAdapter getAdapter() {
			return SeasonsAdapter.this;
		}

		// What the row's ad and dialog listeners reach through the holder, under their names.

		/** Read by the ad listeners before they continue; never set. */
		public static final int adEventFlag = 0;
		/**
		 * Both are fixed at 0, like adEventFlag.
		 */
		public static final int HOLDER_CODE = 0;
		public static final int flags = 0;
		/** The adapter that created this holder. */
		public final SeasonsAdapter adapter = SeasonsAdapter.this;
		/**
		 * outer and owner hold the same object as adapter and getAdapter().
		 */
		public final SeasonsAdapter outer = SeasonsAdapter.this;
		public final SeasonsAdapter owner = SeasonsAdapter.this;

		/**
		 * Returns the same adapter as getAdapter().
		 */
		public SeasonsAdapter getSeasonsAdapter() {
			return SeasonsAdapter.this;
		}

		/** After an ad: the episode's sources are offered (or its only source played). */
		public final void openEpisode(Episode episode, int index) {
			// Takes the same route as bindEpisode's free-play branches, with no premium or ad gate
			// left to pass.
			chooseSource(episode, index);
		}

		/** Plays source of the episode at url in the player. */
		public final void playSource(int index, Episode episode, EpisodeSource source, String url) {
			playInPlayer(index, episode, source, url);
		}

		/** Plays a resolved link of the episode's source in the player (as playSource). */
		public final void startStream(int index, Episode episode, EpisodeSource source, String url) {
			// Performs the same call as playSource.
			playInPlayer(index, episode, source, url);
		}

		/**
		 * The quality dialog of one of this row's episodes: the resolver's answer for the episode,
		 * whose sheet rows reach the row through it.
		 */
		public abstract class ReviewItemHolder implements InterstitialLoader.ItemActionHolder {
			/**
			 * Lets listeners built inside the callback with this reach the row's holder.
			 */
			public final EpisodeHolder holder = EpisodeHolder.this;
			public final EpisodeHolder outer = EpisodeHolder.this;

			public EpisodeHolder getEpisodeHolder() {
				return EpisodeHolder.this;
			}
		}

		/** One of the row's option menus. */
		public final class Option {
			/**
			 * Gives a menu a way back to its row's holder.
			 */
			public final EpisodeHolder holder = EpisodeHolder.this;
		}
	}

	// The adapter's fields and actions under the names the row and dialog listeners use; each
	// alias holds what the constructor was given.

	public UserPrefs authManager;
	/**
	 * tokenManager and tokenPrefs both hold adController.
	 */
	public TokenPrefs tokenManager;
	public TokenPrefs tokenPrefs;
	/**
	 * Holds linksRepository.
	 */
	public AppRepository repository;
	/**
	 * sessionManager and settingsManager both hold configProvider.
	 */
	public SessionManager sessionManager;
	public SessionManager settingsManager;
	/** The season's number and the series' name, as the episode menus show them. */
	public String seasonNumber;
	public String mediaName;
	/** The episodes' premium flag (the player type the adapter was made with). */
	public int premium;
	/** The interstitial shown before an episode plays; dropped once shown. */
	public InterstitialAd interstitialAd;

	/**
	 * The source fields are final, so each alias stays equal to its source unless the public alias
	 * field itself is reassigned.
	 */
	private void setAliases() {
		authManager = userPrefs;
		tokenManager = adController;
		tokenPrefs = adController;
		repository = linksRepository;
		sessionManager = configProvider;
		settingsManager = configProvider;
		seasonNumber = season;
		mediaName = showName;
		premium = playerType;
	}

	/** Offers the episode's downloads (the download button of a row). */
	public static void startDownload(SeasonsAdapter adapter, Episode episode) {
		// Makes the same call as onDownloadClicked.
		onDownloadClicked(adapter, episode);
	}

	/**
	 * Loads the interstitial of the settings' ad unit unless one is held; a failed load leaves
	 * none, so the next call tries again.
	 */
	public final void loadInterstitial() {
		if (interstitialAd == null) {
			// The callback holds this adapter and sets interstitialAd when loading ends.
			InterstitialAd.load(context, configProvider.getSettings().getAdmobInterstitialUnitId(), new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
		}
	}

	/** Keeps the loaded interstitial on the adapter. */
	public static final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
		/**
		 * Writes go to this adapter's interstitialAd, so a later loadInterstitial skips loading
		 * while one is held.
		 */
		public final SeasonsAdapter adapter;

		public InterstitialLoadCallback(SeasonsAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public void onAdLoaded(InterstitialAd ad) {
			adapter.interstitialAd = ad;
		}

		@Override
		public void onAdFailedToLoad(LoadAdError error) {
			adapter.interstitialAd = null;
		}
	}
}
