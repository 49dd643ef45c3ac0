/*
 * Pairs each data-binding layout of the app with the binding class that wraps its inflated views,
 * and maps tags back to layout ids. The data-binding runtime calls getDataBinder with a root view
 * and the layout resource id; the root's tag must name that same layout, so a root from another
 * layout is rejected with an exception rather than wrapped by the wrong binding class. getLayoutId
 * does the reverse lookup. Both methods list the same nineteen layouts, so adding a layout means
 * adding it to both.
 */
package com.zalmerix;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.AdManagerHost;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root carries the tag
 * "layout/NAME_0", as the data-binding layout processor writes it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Checks layoutId against each known layout in turn; on a match the root's tag decides between
     * building the binding and throwing, so a matched id never falls through to a later check.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once and compared by calling equals on the literal, so a null tag fails
        // every comparison instead of throwing NullPointerException.
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_splash) {
            // Only an exact "layout/activity_splash_0" tag builds the AdManagerHost binding; any
            // other text, including a case difference, counts as a mismatch.
            if ("layout/activity_splash_0".equals(tag)) {
                return new AdManagerHost(component, view);
            }
            // The message names the layout and shows the tag actually found, for example
            // "Received: null" for an untagged view.
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_embed) {
            if ("layout/activity_embed_0".equals(tag)) {
                // Binding classes come from two packages, app.databinding and databinding, and
                // each branch names its class in full, so moving a class means editing its branch.
                return new app.databinding.WebViewContainerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_embed is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ui_controller_view) {
            if ("layout/ui_controller_view_0".equals(tag)) {
                return new app.databinding.ControllerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ui_controller_view is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.movie_details) {
            if ("layout/movie_details_0".equals(tag)) {
                return new app.databinding.MovieDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for movie_details is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.serie_details) {
            if ("layout/serie_details_0".equals(tag)) {
                return new app.databinding.SerieDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for serie_details is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_cast_detail) {
            if ("layout/item_cast_detail_0".equals(tag)) {
                // item_cast_detail is bound by MovieDetailBinding2 and item_cast by
                // ProfileItemBindingImpl, so binding class names do not follow layout names here.
                return new app.databinding.MovieDetailBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cast_detail is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_cast) {
            if ("layout/item_cast_0".equals(tag)) {
                return new app.databinding.ProfileItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_cast is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_genres) {
            if ("layout/layout_genres_0".equals(tag)) {
                return new app.databinding.LayoutGenresBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_genres is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_networks) {
            if ("layout/layout_networks_0".equals(tag)) {
                return new app.databinding.LayoutNetworksBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_networks is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.row_item_category) {
            if ("layout/row_item_category_0".equals(tag)) {
                return new app.databinding.RowItemCategoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_item_category is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.fragment_search) {
            if ("layout/fragment_search_0".equals(tag)) {
                // fragment_search, row_discover_style and row_player_livetv take their bindings
                // from the databinding package rather than app.databinding.
                return new databinding.FragmentSearchBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.row_discover_style) {
            if ("layout/row_discover_style_0".equals(tag)) {
                return new databinding.RowDiscoverStyleBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_discover_style is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.row_player_livetv) {
            if ("layout/row_player_livetv_0".equals(tag)) {
                return new databinding.LiveTvBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for row_player_livetv is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.layout_episodes_fragment) {
            if ("layout/layout_episodes_fragment_0".equals(tag)) {
                return new app.databinding.LayoutEpisodesFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_episodes_fragment is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.download_item) {
            if ("layout/download_item_0".equals(tag)) {
                return new app.databinding.DownloadItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for download_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.content_item) {
            if ("layout/content_item_0".equals(tag)) {
                return new app.databinding.ContentItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for content_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.text_card) {
            if ("layout/text_card_0".equals(tag)) {
                return new app.databinding.TextCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for text_card is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.episode_item) {
            if ("layout/episode_item_0".equals(tag)) {
                return new app.databinding.EpisodeItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for episode_item is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.item_fav) {
            if ("layout/item_fav_0".equals(tag)) {
                return new app.databinding.FavoriteItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_fav is invalid. Received: " + tag);
        }
        // A layoutId matching none of the nineteen layouts returns null rather than throwing, so
        // an unknown id yields no binding.
        return null;
    }

    /**
     * Always returns null, so no layout with several root views gets a binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Runs through the same nineteen tags in the same order as getDataBinder and returns the
     * matching layout resource id.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag fails every check and reaches the final return.
        if ("layout/activity_splash_0".equals(tag)) {
            return R.layout.activity_splash;
        }
        if ("layout/activity_embed_0".equals(tag)) {
            return R.layout.activity_embed;
        }
        if ("layout/ui_controller_view_0".equals(tag)) {
            return R.layout.ui_controller_view;
        }
        if ("layout/movie_details_0".equals(tag)) {
            return R.layout.movie_details;
        }
        if ("layout/serie_details_0".equals(tag)) {
            return R.layout.serie_details;
        }
        if ("layout/item_cast_detail_0".equals(tag)) {
            return R.layout.item_cast_detail;
        }
        if ("layout/item_cast_0".equals(tag)) {
            return R.layout.item_cast;
        }
        if ("layout/layout_genres_0".equals(tag)) {
            return R.layout.layout_genres;
        }
        if ("layout/layout_networks_0".equals(tag)) {
            return R.layout.layout_networks;
        }
        if ("layout/row_item_category_0".equals(tag)) {
            return R.layout.row_item_category;
        }
        if ("layout/fragment_search_0".equals(tag)) {
            return R.layout.fragment_search;
        }
        if ("layout/row_discover_style_0".equals(tag)) {
            return R.layout.row_discover_style;
        }
        if ("layout/row_player_livetv_0".equals(tag)) {
            return R.layout.row_player_livetv;
        }
        if ("layout/layout_episodes_fragment_0".equals(tag)) {
            return R.layout.layout_episodes_fragment;
        }
        if ("layout/download_item_0".equals(tag)) {
            return R.layout.download_item;
        }
        if ("layout/content_item_0".equals(tag)) {
            return R.layout.content_item;
        }
        if ("layout/text_card_0".equals(tag)) {
            return R.layout.text_card;
        }
        if ("layout/episode_item_0".equals(tag)) {
            return R.layout.episode_item;
        }
        if ("layout/item_fav_0".equals(tag)) {
            return R.layout.item_fav;
        }
        // 0 is the result for any unlisted tag, including null; no resource id is 0, so callers
        // can tell a miss from a match.
        return 0;
    }

    /**
     * Always null: this mapper gives no names for binding ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
