/*
 * Hand-written binding for the player screen. inflate builds the layout with no parent, and the
 * private constructor resolves every field once through findViewById. Many fields are aliases
 * looked up by the same id as another field, so separate panels can each use their own names while
 * acting on one view. Changing visibility or text through one alias changes it for all of them, so
 * check the constructor before treating two fields as independent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.zalmerix.R;
import com.zalmerix.ui.player.views.EasyPlexPlayerView;

/**
 * Binding of the player screen (layout activity_easyplex_player). It exposes each view as a
 * final field, set once in the constructor. The screen's lists and listeners name some views
 * under more than one field (the up-next panel's views, the source and series panels); those
 * fields hold the same view.
 */
public final class EasyPlexPlayerBinding {

    /**
     * The inflated layout's top view. Every lookup below searches beneath it, and getRoot returns
     * it.
     */
    public final FrameLayout root;

    /**
     * The player surface at player_view; the layout must declare a view of this type.
     */
    public final EasyPlexPlayerView playerView;

    public final ProgressBar loadingView;

    public final TextView errorText;

    public final LinearLayout messagePanel;

    public final LinearLayout noticePanel;

    public final ImageButton toggleButton;

    public final LinearLayout episodeLayout;

    public final LinearLayout infoLayout;

    public final LinearLayout movieLayout;

    public final LinearLayout nextInfoLayout;

    public final LinearLayout nextLayout;

    public final LinearLayout nextMovieLayout;

    public final LinearLayout nextStreamLayout;

    public final LinearLayout sourceLayout;

    public final LinearLayout subtitlesLayout;

    public final LinearLayout titleLayout;

    public final ImageButton episodeActionButton;

    public final ImageButton episodeCloseButton;

    public final ImageButton movieActionButton;

    public final ImageButton movieCloseButton;

    public final ImageButton nextCloseButton;

    public final ImageButton sourceActionButton;

    public final ImageButton sourceCloseButton;

    public final ImageButton subtitlesCloseButton;

    public final ImageButton titleActionButton;

    public final ImageButton titleCloseButton;

    /**
     * Declared as a plain View, so intro_overlay can be any view type without a cast failure.
     */
    public final View introOverlay;

    public final LinearLayout adBanner;

    public final ImageView backdropImage;

    public final ImageButton cancelButton;

    public final SmartMaterialSpinner castSpinner;

    public final TextView channelGenreTitle;

    public final LinearLayout channelsLayout;

    public final RecyclerView chromecastRecycler;

    public final ImageButton closeButton;

    public final LinearLayout controllerLayout;

    public final LinearLayout controlsContainer;

    public final LinearLayout countdownLayout;

    public final TextView episodeLabelText;

    public final TextView episodeTitleText;

    public final RecyclerView episodesRecycler;

    public final RecyclerView episodesRecyclerView;

    public final SmartMaterialSpinner genreSpinner;

    public final TextView genreTitle;

    public final LinearLayout infoPanel;

    public final RecyclerView itemsRecyclerView;

    public final ProgressBar loadingIndicator;

    public final RecyclerView mediaList;

    public final TextView movieGenreTitle;

    public final LinearLayout moviesListLayout;

    public final ImageView nextEpisodeCover;

    public final ImageView nextEpisodeImage;

    public final TextView nextEpisodeTitle;

    public final LinearLayout nextEpisodeView;

    public final LinearLayout overlay;

    public final LinearLayout overlayLayout;

    public final TextView overviewText;

    public final ImageView posterImage;

    public final RatingBar ratingBar;

    public final TextView ratingText;

    public final SmartMaterialSpinner seasonSpinner;

    public final TextView seasonTitle;

    public final TextView seasonsText;

    public final SmartMaterialSpinner selector;

    public final RecyclerView serverList;

    public final RecyclerView sessionRecycler;

    public final LinearLayout sourceListView;

    public final ImageView upNextBackdrop;

    public final TextView upNextCast;

    public final LinearLayout upNextContainer;

    public final LinearLayout upNextContent;

    public final TextView upNextCountdownText;

    public final LinearLayout upNextDetails;

    public final LinearLayout upNextHiddenView;

    public final LinearLayout upNextInfo;

    public final LinearLayout upNextLayout;

    public final TextView upNextOverview;

    public final LinearLayout upNextPanel;

    public final ImageView upNextPlaceholder;

    public final TextView upNextPlaceholderText;

    public final ImageView upNextPoster;

    public final RatingBar upNextRating;

    public final TextView upNextRatingText;

    public final TextView upNextTimerText;

    public final TextView upNextTitle;

    public final TextView upNextYear;

    public final ProgressBar progressBar;

    public final RecyclerView seriesRecycler;

    public final LinearLayout seasonsLayout;

    public final TextView titleStatus;

    /**
     * Private, so inflate is the only way to get a binding. Every field is final and assigned
     * exactly once here.
     */
    private EasyPlexPlayerBinding(FrameLayout root) {
        // findViewById is generic, so each result is cast to its field's type. An id whose view
        // has another type throws ClassCastException while the binding is built. An id missing
        // from the layout leaves its field null with no error here.
        this.root = root;
        this.playerView = root.findViewById(R.id.player_view);
        this.loadingView = root.findViewById(R.id.player_loading);
        this.errorText = root.findViewById(R.id.player_error);
        this.messagePanel = root.findViewById(R.id.message_panel);
        this.noticePanel = root.findViewById(R.id.notice_panel);
        this.toggleButton = root.findViewById(R.id.toggle_button);
        this.episodeLayout = root.findViewById(R.id.episode_layout);
        this.infoLayout = root.findViewById(R.id.info_layout);
        this.movieLayout = root.findViewById(R.id.movie_layout);
        this.nextInfoLayout = root.findViewById(R.id.next_info_layout);
        this.nextLayout = root.findViewById(R.id.next_layout);
        this.nextMovieLayout = root.findViewById(R.id.next_movie_layout);
        this.nextStreamLayout = root.findViewById(R.id.next_stream_layout);
        this.sourceLayout = root.findViewById(R.id.source_layout);
        this.subtitlesLayout = root.findViewById(R.id.subtitles_layout);
        this.titleLayout = root.findViewById(R.id.title_layout);
        this.episodeActionButton = root.findViewById(R.id.episode_action_button);
        this.episodeCloseButton = root.findViewById(R.id.episode_close_button);
        this.movieActionButton = root.findViewById(R.id.movie_action_button);
        this.movieCloseButton = root.findViewById(R.id.movie_close_button);
        this.nextCloseButton = root.findViewById(R.id.next_close_button);
        this.sourceActionButton = root.findViewById(R.id.source_action_button);
        this.sourceCloseButton = root.findViewById(R.id.source_close_button);
        this.subtitlesCloseButton = root.findViewById(R.id.subtitles_close_button);
        this.titleActionButton = root.findViewById(R.id.title_action_button);
        this.titleCloseButton = root.findViewById(R.id.title_close_button);
        this.introOverlay = root.findViewById(R.id.intro_overlay);
        // adBanner is looked up by notice_panel, so it is the same view as noticePanel; hiding one
        // hides the other.
        this.adBanner = root.findViewById(R.id.notice_panel);
        // backdropImage, nextEpisodeCover and upNextBackdrop all resolve up_next_backdrop: one
        // ImageView under three names.
        this.backdropImage = root.findViewById(R.id.up_next_backdrop);
        // cancelButton and closeButton both resolve close_button. A view holds one click listener,
        // so a listener set through one name replaces a listener set through the other.
        this.cancelButton = root.findViewById(R.id.close_button);
        this.castSpinner = root.findViewById(R.id.cast_spinner);
        this.channelGenreTitle = root.findViewById(R.id.channel_genre_title);
        // channelsLayout, overlay and sourceLayout are one view (source_layout). overlayLayout and
        // sourceListView are the separate source_list_view.
        this.channelsLayout = root.findViewById(R.id.source_layout);
        this.chromecastRecycler = root.findViewById(R.id.chromecast_recycler);
        this.closeButton = root.findViewById(R.id.close_button);
        // controllerLayout, infoPanel and infoLayout all resolve info_layout.
        this.controllerLayout = root.findViewById(R.id.info_layout);
        this.controlsContainer = root.findViewById(R.id.up_next_controls);
        // next_layout has five names: countdownLayout, nextEpisodeView, upNextHiddenView,
        // upNextPanel and nextLayout. For example, setting upNextHiddenView to GONE also hides
        // what other code calls upNextPanel.
        this.countdownLayout = root.findViewById(R.id.next_layout);
        this.episodeLabelText = root.findViewById(R.id.up_next_episode_label);
        // episodeTitleText, nextEpisodeTitle and upNextTitle are one TextView (up_next_title), so
        // a setText through any of them overwrites the text seen through the others.
        this.episodeTitleText = root.findViewById(R.id.up_next_title);
        // Unlike most pairs here, episodesRecycler and episodesRecyclerView resolve two different
        // ids, so they are two separate lists.
        this.episodesRecycler = root.findViewById(R.id.episodes_recycler);
        this.episodesRecyclerView = root.findViewById(R.id.episodes_recycler_view);
        this.genreSpinner = root.findViewById(R.id.genre_spinner);
        this.genreTitle = root.findViewById(R.id.genre_title);
        this.infoPanel = root.findViewById(R.id.info_layout);
        this.itemsRecyclerView = root.findViewById(R.id.items_recycler_view);
        // loadingIndicator is the player_loading bar already held in loadingView.
        this.loadingIndicator = root.findViewById(R.id.player_loading);
        this.mediaList = root.findViewById(R.id.media_list);
        this.movieGenreTitle = root.findViewById(R.id.movie_genre_title);
        // moviesListLayout is episode_layout, the same view as episodeLayout, not movie_layout.
        this.moviesListLayout = root.findViewById(R.id.episode_layout);
        this.nextEpisodeCover = root.findViewById(R.id.up_next_backdrop);
        // nextEpisodeImage, posterImage and upNextPoster all resolve up_next_poster.
        this.nextEpisodeImage = root.findViewById(R.id.up_next_poster);
        this.nextEpisodeTitle = root.findViewById(R.id.up_next_title);
        this.nextEpisodeView = root.findViewById(R.id.next_layout);
        this.overlay = root.findViewById(R.id.source_layout);
        this.overlayLayout = root.findViewById(R.id.source_list_view);
        // overviewText, ratingBar and ratingText share their views with upNextOverview,
        // upNextRating and upNextRatingText.
        this.overviewText = root.findViewById(R.id.up_next_overview);
        this.posterImage = root.findViewById(R.id.up_next_poster);
        this.ratingBar = root.findViewById(R.id.up_next_rating);
        this.ratingText = root.findViewById(R.id.up_next_rating_text);
        this.seasonSpinner = root.findViewById(R.id.season_spinner);
        this.seasonTitle = root.findViewById(R.id.season_title);
        this.seasonsText = root.findViewById(R.id.up_next_seasons);
        this.selector = root.findViewById(R.id.selector);
        this.serverList = root.findViewById(R.id.server_list);
        this.sessionRecycler = root.findViewById(R.id.session_recycler);
        this.sourceListView = root.findViewById(R.id.source_list_view);
        this.upNextBackdrop = root.findViewById(R.id.up_next_backdrop);
        this.upNextCast = root.findViewById(R.id.up_next_cast);
        // upNextContainer, upNextContent and upNextLayout all resolve next_info_layout, the view
        // nextInfoLayout also holds.
        this.upNextContainer = root.findViewById(R.id.next_info_layout);
        this.upNextContent = root.findViewById(R.id.next_info_layout);
        // upNextCountdownText and upNextTimerText are one TextView (up_next_timer). upNextDetails
        // and upNextInfo likewise share up_next_details.
        this.upNextCountdownText = root.findViewById(R.id.up_next_timer);
        this.upNextDetails = root.findViewById(R.id.up_next_details);
        this.upNextHiddenView = root.findViewById(R.id.next_layout);
        this.upNextInfo = root.findViewById(R.id.up_next_details);
        this.upNextLayout = root.findViewById(R.id.next_info_layout);
        this.upNextOverview = root.findViewById(R.id.up_next_overview);
        this.upNextPanel = root.findViewById(R.id.next_layout);
        this.upNextPlaceholder = root.findViewById(R.id.up_next_placeholder);
        this.upNextPlaceholderText = root.findViewById(R.id.up_next_placeholder_text);
        this.upNextPoster = root.findViewById(R.id.up_next_poster);
        this.upNextRating = root.findViewById(R.id.up_next_rating);
        this.upNextRatingText = root.findViewById(R.id.up_next_rating_text);
        this.upNextTimerText = root.findViewById(R.id.up_next_timer);
        this.upNextTitle = root.findViewById(R.id.up_next_title);
        this.upNextYear = root.findViewById(R.id.up_next_year);
        // A third name for player_loading, so all three ProgressBar fields show the same spinner.
        this.progressBar = root.findViewById(R.id.player_loading);
        this.seriesRecycler = root.findViewById(R.id.series_recycler);
        this.seasonsLayout = root.findViewById(R.id.seasons_layout);
        this.titleStatus = root.findViewById(R.id.title_status);
    }

    /**
     * Inflated with a null parent, so the root gets no layout params from a parent here. The cast
     * requires the layout's top element to be a FrameLayout.
     */
    public static EasyPlexPlayerBinding inflate(LayoutInflater inflater) {
        return new EasyPlexPlayerBinding((FrameLayout) inflater.inflate(R.layout.activity_easyplex_player, null, false));
    }

    /**
     * Returns the same FrameLayout on every call; no second view tree is created.
     */
    public View getRoot() {
        return root;
    }
}
