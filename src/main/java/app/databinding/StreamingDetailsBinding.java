/*
 * Holds direct references to every view of the details layout, so the screens reach them without
 * lookups. Subclasses hand the views already found to the constructor, which stores each in its
 * own field and then copies several into alias fields. Both names of an alias point to one object,
 * so a change made through either is seen through the other. The Cast button and its frame are not
 * constructor arguments; they are found by id in the root view after the other fields are set.
 * Every field is final and set once, and the binding tracks no observable fields of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.R;
import com.zalmerix.util.GridItemImageView;

/**
 * Base binding of the details layout shared by the movie and the live-stream screens
 * (movie_details): poster, title, overview, the action row, the cast and related rows and the ad
 * containers. Some views are read under two names by the screens' helpers; both fields hold the
 * same view.
 */
public abstract class StreamingDetailsBinding extends ViewDataBinding {
    public final LinearLayout buttonTrailer;
    public final LinearLayout buttonPlay;
    /**
     * vungleBannerContainer, admobBannerContainer, ironSourceBannerContainer, maxAdView and
     * unityBannerContainer are separate holders, one per banner kind; the binding itself puts
     * nothing into them.
     */
    public final FrameLayout vungleBannerContainer;
    public final FrameLayout admobBannerContainer;
    public final AppBarLayout appbar;
    /**
     * Two different BannerView types are used: this one through the import, and appnextBanner
     * through its fully qualified name, so the two names do not clash.
     */
    public final BannerView appodealBannerView;
    public final ImageView buttonBack;
    public final com.appnext.banners.BannerView appnextBanner;
    public final LinearLayout adLayout;
    public final FrameLayout ironSourceBannerContainer;
    public final FrameLayout bottomSheet;
    public final TextView commentsCount;
    public final LinearLayout commentsLayout;
    public final ConstraintLayout rootLayout;
    public final LinearLayout buttonDownload;
    public final ImageView imageDownload;
    public final TextView resumeTitle;
    public final LinearLayout buttonFavorite;
    public final ImageView imageFavorite;
    public final FrameLayout adNative;
    public final FloatingActionButton buttonComments;
    public final GridItemImageView imagePoster;
    public final NestedScrollView contentLayout;
    public final FrameLayout maxAdView;
    public final FrameLayout nativeAdContainer;
    public final TextView textGenre;
    public final TextView badgePremium;
    public final ProgressBar loadingView;
    public final AppCompatRatingBar ratingBar;
    public final RecyclerView recyclerCast;
    public final LinearLayout relatedNotFound;
    public final LinearLayout buttonReport;
    public final LinearLayout layoutResume;
    public final LinearLayout buttonHistory;
    public final ProgressBar resumeProgressBar;
    public final ProgressBar resumeProgressCheck;
    public final LinearLayout buttonRate;
    public final RecyclerView recyclerRelated;
    public final TextView toolbarTitle;
    public final LinearLayout buttonShare;
    public final TextView textRelease;
    public final TextView textTitle;
    public final ReadMoreTextView textOverview;
    public final TextView timeRemaining;
    public final Toolbar toolbar;
    public final RelativeLayout unityBannerContainer;
    public final TextView textRating;
    public final TextView textViews;

    /** The root layout, as the binding itself names it. */
    public final ConstraintLayout root;
    /** The AdMob banner container, as the banner helpers name it. */
    public final FrameLayout adBanner;
    /** The play button, which the resume button clicks for the user. */
    public final LinearLayout suggestedItem;
    /** The scrolling content, as the scroll listeners name it. */
    public final NestedScrollView scrollView;
    /** The favourite icon, as the live-stream screen names it (favoriteButton where the list toggles it). */
    public final ImageView favoriteButton;
    /**
     * A third name for imageFavorite; imageFavorite, favoriteButton and favoriteIcon all refer to
     * the same ImageView.
     */
    public final ImageView favoriteIcon;
    /** The Cast button in the toolbar and the frame that holds it. */
    public final MediaRouteButton mediaRouteButton;
    /**
     * Like mediaRouteButton, this is set from findViewById on the root, so it is null when the
     * layout has no view with that id.
     */
    public final FrameLayout castContainer;

    /**
     * Subclasses pass the views in this order (the ids' alphabetical order, slot 0 the root).
     */
    public StreamingDetailsBinding(Object _bindingComponent, View _root, LinearLayout buttonTrailer,
            LinearLayout buttonPlay, FrameLayout vungleBannerContainer, FrameLayout admobBannerContainer,
            AppBarLayout appbar, BannerView appodealBannerView, ImageView buttonBack,
            com.appnext.banners.BannerView appnextBanner, LinearLayout adLayout, FrameLayout ironSourceBannerContainer,
            FrameLayout bottomSheet, TextView commentsCount, LinearLayout commentsLayout, ConstraintLayout rootLayout,
            LinearLayout buttonDownload, ImageView imageDownload, TextView resumeTitle, LinearLayout buttonFavorite,
            ImageView imageFavorite, FrameLayout adNative, FloatingActionButton buttonComments,
            GridItemImageView imagePoster, NestedScrollView contentLayout, FrameLayout maxAdView,
            FrameLayout nativeAdContainer, TextView textGenre, TextView badgePremium, ProgressBar loadingView,
            AppCompatRatingBar ratingBar, RecyclerView recyclerCast, LinearLayout relatedNotFound,
            LinearLayout buttonReport, LinearLayout layoutResume, LinearLayout buttonHistory,
            ProgressBar resumeProgressBar, ProgressBar resumeProgressCheck, LinearLayout buttonRate,
            RecyclerView recyclerRelated, TextView toolbarTitle, LinearLayout buttonShare, TextView textRelease,
            TextView textTitle, ReadMoreTextView textOverview, TextView timeRemaining, Toolbar toolbar,
            RelativeLayout unityBannerContainer, TextView textRating, TextView textViews) {
        // The 0 tells ViewDataBinding there are no observable local fields, so no field listeners
        // are set up.
        super(_bindingComponent, _root, 0);
        // These are plain one-to-one stores in the same order as the parameters; nothing checks
        // the arguments, so a null argument leaves its field null.
        this.buttonTrailer = buttonTrailer;
        this.buttonPlay = buttonPlay;
        this.vungleBannerContainer = vungleBannerContainer;
        this.admobBannerContainer = admobBannerContainer;
        this.appbar = appbar;
        this.appodealBannerView = appodealBannerView;
        this.buttonBack = buttonBack;
        this.appnextBanner = appnextBanner;
        this.adLayout = adLayout;
        this.ironSourceBannerContainer = ironSourceBannerContainer;
        this.bottomSheet = bottomSheet;
        this.commentsCount = commentsCount;
        this.commentsLayout = commentsLayout;
        this.rootLayout = rootLayout;
        this.buttonDownload = buttonDownload;
        this.imageDownload = imageDownload;
        this.resumeTitle = resumeTitle;
        this.buttonFavorite = buttonFavorite;
        this.imageFavorite = imageFavorite;
        this.adNative = adNative;
        this.buttonComments = buttonComments;
        this.imagePoster = imagePoster;
        this.contentLayout = contentLayout;
        this.maxAdView = maxAdView;
        this.nativeAdContainer = nativeAdContainer;
        this.textGenre = textGenre;
        this.badgePremium = badgePremium;
        this.loadingView = loadingView;
        this.ratingBar = ratingBar;
        this.recyclerCast = recyclerCast;
        this.relatedNotFound = relatedNotFound;
        this.buttonReport = buttonReport;
        this.layoutResume = layoutResume;
        this.buttonHistory = buttonHistory;
        this.resumeProgressBar = resumeProgressBar;
        this.resumeProgressCheck = resumeProgressCheck;
        this.buttonRate = buttonRate;
        this.recyclerRelated = recyclerRelated;
        this.toolbarTitle = toolbarTitle;
        this.buttonShare = buttonShare;
        this.textRelease = textRelease;
        this.textTitle = textTitle;
        this.textOverview = textOverview;
        this.timeRemaining = timeRemaining;
        this.toolbar = toolbar;
        this.unityBannerContainer = unityBannerContainer;
        this.textRating = textRating;
        this.textViews = textViews;
        // The aliases are set from the same parameters as the originals: root is rootLayout,
        // adBanner is admobBannerContainer, suggestedItem is buttonPlay, scrollView is
        // contentLayout, and favoriteButton and favoriteIcon are imageFavorite. Because every
        // field is final, an alias can never drift from its original.
        this.root = rootLayout;
        this.adBanner = admobBannerContainer;
        this.suggestedItem = buttonPlay;
        this.scrollView = contentLayout;
        this.favoriteButton = imageFavorite;
        this.favoriteIcon = imageFavorite;
        // The Cast button is not a data-bound view: it is looked up once in the inflated layout.
        this.mediaRouteButton = _root.findViewById(R.id.media_route_button);
        this.castContainer = _root.findViewById(R.id.cast_container);
    }
}
