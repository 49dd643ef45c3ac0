/*
 * Declares the view references for a large layout with an app bar, a drawer, a navigation view,
 * scrolling content and many lists. One constructor takes every reference and stores each in a
 * public final field. The class is abstract, so the data binding runtime must supply a subclass
 * that implements executeBindings, hasPendingBindings, invalidateAll, onFieldChange and
 * setVariable; this class binds no values itself. The drawer header arrives as its own binding
 * object rather than as views. Nothing here checks for null, so a null argument is stored as-is
 * and fails only when a caller uses that field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.zalmerix.util.GridItemImageView;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Callers reach views through these fields instead of findViewById. Each field is final, so adding
 * a view means adding both a constructor parameter and an assignment, because Java rejects a
 * constructor that leaves a final field unassigned.
 */
public abstract class MainBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    /**
     * This class adds no child to this frame; anything shown in it is added by a caller at run
     * time.
     */
    public final FrameLayout adContainer;

    public final ImageView backIcon;

    public final LinearLayout bottomBar;

    public final GridItemImageView castImage;

    public final LinearLayout castLayout;

    public final LinearLayout chapterLayout;

    public final RecyclerView chapterList;

    public final ImageView closeAdIcon;

    public final ImageView closeIcon;

    public final FrameLayout contentFrame;

    /**
     * Opening, closing and drawer listeners are left to callers, since this class registers none.
     */
    public final DrawerLayout drawerLayout;

    public final GridItemImageView featuredImage;

    public final LinearLayout filterLayout;

    public final LinearLayout genresLayout;

    public final ImageView homeIcon;

    public final GridItemImageView headerImage;

    /**
     * No click listener is set here, so the button does nothing until whoever holds the binding
     * attaches one.
     */
    public final Button retryButton;

    public final ImageView menuIcon;

    /**
     * No item-selection listener is set here, so menu taps reach no handler until a caller adds
     * one.
     */
    public final NavigationView navigationView;

    public final ImageView navigationIcon;

    public final LinearLayout playLayout;

    public final LinearLayout progressLayout;

    public final LinearLayout qualitiesLayout;

    public final LinearLayout ratingLayout;

    public final ImageView searchIcon;

    public final LinearLayout searchLayout;

    public final LinearLayout seasonLayout;

    public final RecyclerView seasonList;

    public final ImageView logoIcon;

    public final TextView titleText;

    public final RelativeLayout toolbarLayout;

    public final FrameLayout topFrame;

    /**
     * Like every RecyclerView field here, this list shows no items until a caller sets an adapter
     * and a layout manager; this class sets neither.
     */
    public final RecyclerView mainList;

    public final GridItemImageView bannerImage;

    /**
     * This class does not attach the indicator to any list, so a caller must attach it to a
     * RecyclerView before it shows a page position.
     */
    public final CircleIndicator2 pageIndicator;

    public final LinearLayout infoLayout;

    public final LinearLayout favoriteLayout;

    public final ImageView sortIcon;

    public final TextView sortText;

    public final FrameLayout sortFrame;

    public final LinearLayout downloadLayout;

    public final TextView downloadText;

    public final GridItemImageView seriesImage;

    public final ProgressBar progressBar;

    public final GridItemImageView thumbnailImage;

    public final RecyclerView episodeList;

    public final RecyclerView trailerList;

    public final RecyclerView castList;

    public final RecyclerView similarList;

    public final RecyclerView recommendList;

    public final LinearLayout reviewLayout;

    public final RecyclerView reviewList;

    public final RecyclerView commentList;

    public final RecyclerView genreList;

    public final RecyclerView languageList;

    public final RecyclerView qualityList;

    public final RecyclerView serverList;

    public final RecyclerView subtitleList;

    /**
     * This class sets no visibility on any view, so hiding an empty section and its list is left
     * to the caller.
     */
    public final LinearLayout subtitleLayout;

    public final RecyclerView audioList;

    public final LinearLayout audioLayout;

    public final RecyclerView extraList;

    public final LinearLayout extraLayout;

    public final RecyclerView relatedList;

    public final LinearLayout relatedLayout;

    public final RecyclerView historyList;

    public final NestedScrollView scrollView;

    /**
     * A SwipeRefreshLayout keeps its spinner until setRefreshing(false) is called. No refresh
     * listener is attached here, so a caller must both handle the pull and end it.
     */
    public final SwipeRefreshLayout refreshLayout;

    public final GridItemImageView profileImage;

    /**
     * A nested binding, not a view: the header's views are read through its own fields, and this
     * class does not rebind it.
     */
    public final DrawerHeaderBinding drawerHeader;

    public final GridItemImageView bannerThumb;

    public final FrameLayout leftFrame;

    public final FrameLayout rightFrame;

    /**
     * Parameters arrive in a different order from the fields, and many share a type. A caller that
     * swaps two ImageView or RecyclerView arguments gets no type error, only the wrong view in a
     * field, so match arguments by parameter name.
     */
    public MainBinding(Object o, View v,
            GridItemImageView headerImage, ImageView backIcon, AppBarLayout appBar,
            FrameLayout topFrame, ImageView searchIcon, RecyclerView mainList,
            GridItemImageView bannerImage, LinearLayout bottomBar, ImageView closeIcon,
            RelativeLayout toolbarLayout, TextView titleText, ImageView menuIcon,
            DrawerLayout drawerLayout, ImageView homeIcon, FrameLayout contentFrame,
            FrameLayout adContainer, CircleIndicator2 pageIndicator,
            GridItemImageView featuredImage, LinearLayout genresLayout,
            LinearLayout qualitiesLayout, LinearLayout ratingLayout, LinearLayout infoLayout,
            LinearLayout playLayout, LinearLayout favoriteLayout, LinearLayout searchLayout,
            LinearLayout filterLayout, ImageView sortIcon, TextView sortText, FrameLayout sortFrame,
            GridItemImageView castImage, LinearLayout castLayout, NavigationView navigationView,
            ImageView navigationIcon, LinearLayout downloadLayout, TextView downloadText,
            LinearLayout progressLayout, GridItemImageView seriesImage, ProgressBar progressBar,
            GridItemImageView thumbnailImage, Button retryButton, RecyclerView seasonList,
            LinearLayout seasonLayout, RecyclerView episodeList, RecyclerView trailerList,
            RecyclerView castList, RecyclerView similarList, RecyclerView recommendList,
            LinearLayout reviewLayout, RecyclerView reviewList, RecyclerView commentList,
            RecyclerView genreList, RecyclerView languageList, RecyclerView qualityList,
            RecyclerView serverList, RecyclerView subtitleList, LinearLayout subtitleLayout,
            RecyclerView audioList, LinearLayout audioLayout, RecyclerView chapterList,
            LinearLayout chapterLayout, RecyclerView extraList, LinearLayout extraLayout,
            RecyclerView relatedList, LinearLayout relatedLayout, RecyclerView historyList,
            NestedScrollView scrollView, ImageView closeAdIcon, SwipeRefreshLayout refreshLayout,
            GridItemImageView profileImage, DrawerHeaderBinding drawerHeader, ImageView logoIcon,
            GridItemImageView bannerThumb, FrameLayout leftFrame, FrameLayout rightFrame ) {
        // The 1 sizes ViewDataBinding's table of observed local fields to a single slot. A
        // subclass that registers an observable at index 1 or above would run past that table.
        super(o, v, 1);

        // Each assignment copies the argument of the same name, so the order of these assignments
        // has no effect.
        this.homeIcon = homeIcon;
        this.sortIcon = sortIcon;
        this.sortText = sortText;
        this.castLayout = castLayout;
        this.downloadText = downloadText;
        this.seasonLayout = seasonLayout;
        this.reviewLayout = reviewLayout;
        this.backIcon = backIcon;
        this.subtitleLayout = subtitleLayout;
        this.audioLayout = audioLayout;
        this.drawerLayout = drawerLayout;
        this.qualitiesLayout = qualitiesLayout;
        this.relatedLayout = relatedLayout;
        this.closeIcon = closeIcon;
        this.logoIcon = logoIcon;
        this.searchIcon = searchIcon;
        this.titleText = titleText;
        this.searchLayout = searchLayout;
        this.adContainer = adContainer;
        this.extraLayout = extraLayout;
        this.favoriteLayout = favoriteLayout;
        this.headerImage = headerImage;
        this.infoLayout = infoLayout;
        this.retryButton=retryButton;
        this.navigationIcon = navigationIcon;
        this.closeAdIcon = closeAdIcon;
        this.ratingLayout = ratingLayout;
        this.progressLayout = progressLayout;
        this.playLayout = playLayout;
        this.featuredImage = featuredImage;
        this.appBar = appBar;
        this.genresLayout = genresLayout;
        this.bottomBar = bottomBar;
        this.castImage = castImage;
        this.toolbarLayout = toolbarLayout;
        this.downloadLayout = downloadLayout;
        this.menuIcon = menuIcon;
        this.filterLayout = filterLayout;
        this.navigationView = navigationView;
        this.contentFrame = contentFrame;
        this.mainList = mainList;
        this.bannerImage = bannerImage;
        this.topFrame = topFrame;
        this.pageIndicator = pageIndicator;
        this.sortFrame = sortFrame;
        this.seriesImage = seriesImage;
        this.progressBar = progressBar;
        this.thumbnailImage = thumbnailImage;
        this.seasonList = seasonList;
        this.episodeList = episodeList;
        this.trailerList = trailerList;
        this.castList = castList;
        this.similarList = similarList;
        this.recommendList = recommendList;
        this.reviewList = reviewList;
        this.commentList = commentList;
        this.genreList = genreList;
        this.languageList = languageList;
        this.qualityList = qualityList;
        this.serverList = serverList;
        this.subtitleList = subtitleList;
        this.audioList = audioList;
        this.chapterList = chapterList;
        this.chapterLayout = chapterLayout;
        this.extraList = extraList;
        this.relatedList = relatedList;
        this.historyList = historyList;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.profileImage = profileImage;
        this.drawerHeader = drawerHeader;
        this.bannerThumb = bannerThumb;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
