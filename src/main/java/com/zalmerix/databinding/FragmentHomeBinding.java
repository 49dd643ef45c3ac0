/*
 * Inflates the home tab layout, whose root is itself the drawer, and collects its views once by
 * id: the refresh and scroll containers, the headers and lists of each section, the shortcut
 * buttons, the ad slot, the spinner and the navigation view. The included toolbar is wrapped in
 * its own HomeToolbarBinding, so its views are reached through toolbarLayout. getRoot returns the
 * DrawerLayout.
 */
package com.zalmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.zalmerix.R;

/**
 * Binding for fragment_home: the home tab's sections (featured cards, continue watching, latest
 * episodes, latest movies), the shortcut buttons, the native ad slot, the toolbar and the drawer.
 */
public final class FragmentHomeBinding implements ViewBinding {

    public final DrawerLayout rootView;

    public final DrawerLayout drawerLayout;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final NestedScrollView scrollView;

    public final LinearLayout movieCardsHeader;

    public final RecyclerView movieCardsList;

    public final FrameLayout adContainer;

    public final Button popularButton;

    public final Button trendingButton;

    public final Button recommendedButton;

    public final Button liveButton;

    public final LinearLayout continueWatchingHeader;

    public final TextView continueWatchingTitle;

    public final FrameLayout continueWatchingContent;

    public final RecyclerView continueWatchingList;

    public final LinearLayout episodesHeader;

    public final RecyclerView episodesList;

    public final LinearLayout movieRowsHeader;

    public final RecyclerView movieRowsList;

    public final HomeToolbarBinding toolbarLayout;

    public final ProgressBar progressBar;

    public final NavigationView navView;

    private FragmentHomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // The layout root is the drawer, so drawerLayout and rootView hold the same object; the
        // layout must keep the DrawerLayout as its root, or the cast in inflate throws.
        this.drawerLayout = rootView;
        // A view missing from the layout, for example one removed from a section, leaves its field
        // null without an error.
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        this.scrollView = rootView.findViewById(R.id.scroll_view);
        this.movieCardsHeader = rootView.findViewById(R.id.movie_cards_header);
        this.movieCardsList = rootView.findViewById(R.id.movie_cards_list);
        this.adContainer = rootView.findViewById(R.id.ad_container);
        this.popularButton = rootView.findViewById(R.id.popular_button);
        this.trendingButton = rootView.findViewById(R.id.trending_button);
        this.recommendedButton = rootView.findViewById(R.id.recommended_button);
        this.liveButton = rootView.findViewById(R.id.live_button);
        this.continueWatchingHeader = rootView.findViewById(R.id.continue_watching_header);
        this.continueWatchingTitle = rootView.findViewById(R.id.continue_watching_title);
        this.continueWatchingContent = rootView.findViewById(R.id.continue_watching_content);
        this.continueWatchingList = rootView.findViewById(R.id.continue_watching_list);
        this.episodesHeader = rootView.findViewById(R.id.episodes_header);
        this.episodesList = rootView.findViewById(R.id.episodes_list);
        this.movieRowsHeader = rootView.findViewById(R.id.movie_rows_header);
        this.movieRowsList = rootView.findViewById(R.id.movie_rows_list);
        // The include must keep the toolbar_layout id and a FrameLayout root. A wrong root type
        // throws ClassCastException in bind. A missing include passes null to bind, whose
        // constructor then throws NullPointerException on findViewById.
        this.toolbarLayout = HomeToolbarBinding.bind(rootView.findViewById(R.id.toolbar_layout));
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.navView = rootView.findViewById(R.id.nav_view);
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent so the drawer root gets LayoutParams from its layout_
        // attributes, but attached only by addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding((DrawerLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
