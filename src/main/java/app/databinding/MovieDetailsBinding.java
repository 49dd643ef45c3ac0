/*
 * Gives the movie details screen its own binding type over the layout it shares with the
 * live-stream screen. The constructor takes every view and passes it straight to
 * StreamingDetailsBinding, which stores them. This class adds no fields or logic, so any change to
 * the shared layout's views has to be made in both constructor lists in the same order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalmerix.util.GridItemImageView;

/**
 * Base binding of the movie details screen. The movie screen uses the details layout it shares
 * with the live-stream screen, so every view is declared in {@link StreamingDetailsBinding}.
 */
public abstract class MovieDetailsBinding extends StreamingDetailsBinding {

    /**
     * Two different BannerView types appear here. The Appodeal one is imported, and the Appnext
     * one is written with its full package name, because Java allows only one simple name per
     * imported type.
     */
    public MovieDetailsBinding(Object _bindingComponent, View _root, LinearLayout buttonTrailer,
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
        // Every argument is forwarded unchanged and in the same position. Since many neighbours
        // share a type, such as the LinearLayout buttons, a shifted argument compiles but puts a
        // view under the wrong field.
        super(_bindingComponent, _root, buttonTrailer, buttonPlay, vungleBannerContainer, admobBannerContainer,
                appbar, appodealBannerView, buttonBack, appnextBanner, adLayout, ironSourceBannerContainer,
                bottomSheet, commentsCount, commentsLayout, rootLayout, buttonDownload, imageDownload, resumeTitle,
                buttonFavorite, imageFavorite, adNative, buttonComments, imagePoster, contentLayout, maxAdView,
                nativeAdContainer, textGenre, badgePremium, loadingView, ratingBar, recyclerCast, relatedNotFound,
                buttonReport, layoutResume, buttonHistory, resumeProgressBar, resumeProgressCheck, buttonRate,
                recyclerRelated, toolbarTitle, buttonShare, textRelease, textTitle, textOverview, timeRemaining,
                toolbar, unityBannerContainer, textRating, textViews);
    }
}
