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

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_splash) {
            if ("layout/activity_splash_0".equals(tag)) {
                return new AdManagerHost(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_embed) {
            if ("layout/activity_embed_0".equals(tag)) {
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
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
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
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
