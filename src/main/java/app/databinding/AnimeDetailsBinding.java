/*
 * Extends SerieDetailsBinding with six final fields that alias views the superclass constructor
 * already receives, so anime-screen code can use its own names without a second layout. The
 * constructor forwards every argument unchanged and in the same order, then copies six of them
 * into the aliases. No view is looked up or created here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.util.GridItemImageView;

/**
 * Base binding of the anime details screen. Animes are shown in the series layout, so every view
 * is declared in {@link SerieDetailsBinding}; the fields here are the names the anime screen's
 * helpers read some of them under.
 */
public abstract class AnimeDetailsBinding extends SerieDetailsBinding {
    /** The scrolling content, hidden while the anime loads. */
    public final ScrollView contentView;
    /** The loading spinner. */
    public final ProgressBar progressView;
    /** The title in the toolbar, faded in as the page scrolls. */
    public final TextView titleView;
    /** The episode list of the picked season. */
    public final RecyclerView recyclerViewEpisodes;
    /** The row of related animes, and the label shown in its place when there are none. */
    public final RecyclerView episodesRecycler;
    public final LinearLayout noEpisodesView;

    /**
     * This parameter list must match SerieDetailsBinding's constructor position for position,
     * because the values are passed straight through. A reordered argument would put the wrong
     * view into a superclass field, or fail to compile where the types differ.
     */
    public AnimeDetailsBinding(Object _bindingComponent, View _root, LinearLayout trailerButton,
            FrameLayout vungleBannerContainer, FrameLayout admobBannerContainer, AppBarLayout appBarLayout,
            BannerView appodealBannerContainer, ImageView backButton, com.appnext.banners.BannerView appnextBanner,
            LinearLayout bannerContainer, FrameLayout adsContainer, TextView commentsCount,
            LinearLayout commentsLayout, ConstraintLayout root, LinearLayout favoriteLayout, ImageView favoriteIcon,
            FrameLayout adContainer, FloatingActionButton commentsButton, GridItemImageView posterImage,
            LinearLayout resumeProgressLayout, FrameLayout maxAdView, FrameLayout nativeAdContainer,
            TextView castText, TextView releaseYear, TextView seasonsCountText, SmartMaterialSpinner seasonSpinner,
            ProgressBar progressBar, AppCompatRatingBar ratingBar, RecyclerView castRecyclerView,
            RecyclerView episodesRecyclerView, LinearLayout emptyRelatedText, LinearLayout reportButton,
            LinearLayout playButton, TextView resumeTitle, ProgressBar resumeProgressBar, LinearLayout moreButton,
            RecyclerView relatedRecyclerView, ScrollView scrollView, TextView toolbarTitle, TextView overviewText,
            TextView titleText, LinearLayout shareButton, TextView timeRemaining, Toolbar toolbar,
            LinearLayout topResume, RelativeLayout unityBannerContainer, TextView voteAverageText,
            TextView ratingText, TextView viewsText) {
        // Java requires the super call to come first, so the aliases below are assigned only after
        // the superclass has stored its own references.
        super(_bindingComponent, _root, trailerButton, vungleBannerContainer, admobBannerContainer, appBarLayout,
                appodealBannerContainer, backButton, appnextBanner, bannerContainer, adsContainer, commentsCount,
                commentsLayout, root, favoriteLayout, favoriteIcon, adContainer, commentsButton, posterImage,
                resumeProgressLayout, maxAdView, nativeAdContainer, castText, releaseYear, seasonsCountText,
                seasonSpinner, progressBar, ratingBar, castRecyclerView, episodesRecyclerView, emptyRelatedText,
                reportButton, playButton, resumeTitle, resumeProgressBar, moreButton, relatedRecyclerView,
                scrollView, toolbarTitle, overviewText, titleText, shareButton, timeRemaining, toolbar, topResume,
                unityBannerContainer, voteAverageText, ratingText, viewsText);
        // Each alias holds the same view object as the superclass field built from that argument,
        // so a visibility change through one name shows through the other. For example,
        // contentView and the scrollView argument are one ScrollView.
        this.contentView = scrollView;
        this.progressView = progressBar;
        this.titleView = toolbarTitle;
        this.recyclerViewEpisodes = episodesRecyclerView;
        // episodesRecycler aliases relatedRecyclerView, not episodesRecyclerView, which
        // recyclerViewEpisodes holds. Swapping the two names would fill the wrong list.
        this.episodesRecycler = relatedRecyclerView;
        // noEpisodesView is the emptyRelatedText layout, so it pairs with the related row above
        // rather than with the episode list.
        this.noEpisodesView = emptyRelatedText;
    }
}
