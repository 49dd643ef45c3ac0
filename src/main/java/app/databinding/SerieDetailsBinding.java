/*
 * Stores every view of the series details screen for a subclass that resolves them from the
 * inflated tree. The constructor passes the component and root to ViewDataBinding and stores each
 * argument in the field of the same name. It then fills a set of alias fields that point at views
 * already stored, so helpers written against either name reach the same object. Only isLoading is
 * held as a variable, and setting it triggers no rebind.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.util.GridItemImageView;

/**
 * Base binding of the series details layout (serie_details): poster, title, overview, the season
 * picker and its episode list, the action row, the cast and related rows and the ad containers.
 * Some views are read under two names by the screen's helpers; both fields hold the same view.
 * The layout has one binding variable, isLoading.
 */
public abstract class SerieDetailsBinding extends ViewDataBinding {
    /**
     * The fields below follow the constructor's parameter order, which the subclass must match
     * argument for argument.
     */
    public final LinearLayout trailerButton;
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout admobBannerContainer;
    public final AppBarLayout appBarLayout;
    public final BannerView appodealBannerContainer;
    public final ImageView backButton;
    /**
     * Two BannerView types are used. The Appodeal one is imported and the Appnext one is written
     * with its full package name, because only one simple name can be imported.
     */
    public final com.appnext.banners.BannerView appnextBanner;
    public final LinearLayout bannerContainer;
    public final FrameLayout adsContainer;
    public final TextView commentsCount;
    public final LinearLayout commentsLayout;
    /**
     * The ConstraintLayout the subclass passes as the root argument; it is separate from the _root
     * view given to the base class.
     */
    public final ConstraintLayout root;
    public final LinearLayout favoriteLayout;
    public final ImageView favoriteIcon;
    public final FrameLayout adContainer;
    public final FloatingActionButton commentsButton;
    public final GridItemImageView posterImage;
    public final LinearLayout resumeProgressLayout;
    public final FrameLayout maxAdView;
    public final FrameLayout nativeAdContainer;
    public final TextView castText;
    public final TextView releaseYear;
    public final TextView seasonsCountText;
    public final SmartMaterialSpinner seasonSpinner;
    public final ProgressBar progressBar;
    public final AppCompatRatingBar ratingBar;
    public final RecyclerView castRecyclerView;
    public final RecyclerView episodesRecyclerView;
    public final LinearLayout emptyRelatedText;
    public final LinearLayout reportButton;
    public final LinearLayout playButton;
    public final TextView resumeTitle;
    public final ProgressBar resumeProgressBar;
    public final LinearLayout moreButton;
    public final RecyclerView relatedRecyclerView;
    /**
     * The scrolling content; the same object as contentLayout.
     */
    public final ScrollView scrollView;
    public final TextView toolbarTitle;
    public final TextView overviewText;
    public final TextView titleText;
    public final LinearLayout shareButton;
    public final TextView timeRemaining;
    public final Toolbar toolbar;
    public final LinearLayout topResume;
    public final RelativeLayout unityBannerContainer;
    public final TextView voteAverageText;
    public final TextView ratingText;
    public final TextView viewsText;

    /** The back button, which the screen clicks itself to close. */
    public final ImageView closeButton;
    /** The favourite icon, as the watchlist observers name it, and as the button it is. */
    public final ImageView favoriteImage;
    /**
     * Holds the same favourite icon as favoriteIcon and favoriteImage.
     */
    public final ImageView favoriteButton;
    /** The cast row, as the screen's setup names it. */
    public final RecyclerView recyclerView;
    /** The episode list of the picked season, as the season listener names it. */
    public final RecyclerView D;
    /** The scrolling content, shown once the series has loaded. */
    public final ScrollView contentLayout;
    /** The view the Cast queue menu opens at. */
    public final View popupAnchor;
    /** The resume row, as the download progress observer names it. */
    public final LinearLayout progressContainer;
    /**
     * The same bar as resumeProgressBar.
     */
    public final ProgressBar downloadProgress;
    /**
     * The same text as timeRemaining.
     */
    public final TextView progressText;

    /** True while the series is loading. */
    public boolean isLoading;

    /**
     * Subclasses pass the views in this order (the ids' alphabetical order, slot 0 the root).
     */
    public SerieDetailsBinding(Object _bindingComponent, View _root, LinearLayout trailerButton,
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
        // The 0 means there are no observable fields, so the base class registers no listeners.
        super(_bindingComponent, _root, 0);
        // Many neighbouring arguments share a type, such as the LinearLayout buttons and the
        // FrameLayout ad containers. A shifted argument compiles but binds the wrong view.
        this.trailerButton = trailerButton;
        this.vungleBannerContainer = vungleBannerContainer;
        this.admobBannerContainer = admobBannerContainer;
        this.appBarLayout = appBarLayout;
        this.appodealBannerContainer = appodealBannerContainer;
        this.backButton = backButton;
        this.appnextBanner = appnextBanner;
        this.bannerContainer = bannerContainer;
        this.adsContainer = adsContainer;
        this.commentsCount = commentsCount;
        this.commentsLayout = commentsLayout;
        this.root = root;
        this.favoriteLayout = favoriteLayout;
        this.favoriteIcon = favoriteIcon;
        this.adContainer = adContainer;
        this.commentsButton = commentsButton;
        this.posterImage = posterImage;
        this.resumeProgressLayout = resumeProgressLayout;
        this.maxAdView = maxAdView;
        this.nativeAdContainer = nativeAdContainer;
        this.castText = castText;
        this.releaseYear = releaseYear;
        this.seasonsCountText = seasonsCountText;
        this.seasonSpinner = seasonSpinner;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.castRecyclerView = castRecyclerView;
        this.episodesRecyclerView = episodesRecyclerView;
        this.emptyRelatedText = emptyRelatedText;
        this.reportButton = reportButton;
        this.playButton = playButton;
        this.resumeTitle = resumeTitle;
        this.resumeProgressBar = resumeProgressBar;
        this.moreButton = moreButton;
        this.relatedRecyclerView = relatedRecyclerView;
        this.scrollView = scrollView;
        this.toolbarTitle = toolbarTitle;
        this.overviewText = overviewText;
        this.titleText = titleText;
        this.shareButton = shareButton;
        this.timeRemaining = timeRemaining;
        this.toolbar = toolbar;
        this.topResume = topResume;
        this.unityBannerContainer = unityBannerContainer;
        this.voteAverageText = voteAverageText;
        this.ratingText = ratingText;
        this.viewsText = viewsText;
        // The aliases are assigned from the parameters, not the fields, but they get the same
        // objects. Each alias therefore always equals its source field, for example D equals
        // episodesRecyclerView.
        this.closeButton = backButton;
        this.favoriteImage = favoriteIcon;
        this.favoriteButton = favoriteIcon;
        this.recyclerView = castRecyclerView;
        this.D = episodesRecyclerView;
        this.contentLayout = scrollView;
        this.popupAnchor = posterImage;
        this.progressContainer = resumeProgressLayout;
        this.downloadProgress = resumeProgressBar;
        this.progressText = timeRemaining;
    }

    /**
     * Sets the isLoading variable; the layout has no expression on it, so nothing is rebound.
     */
    public void setIsLoading(boolean isLoading) {
        // This sets no dirty flag and requests no rebind, and the field is not read by any binding
        // code here.
        this.isLoading = isLoading;
    }
}
