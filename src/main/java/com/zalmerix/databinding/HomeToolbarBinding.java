/*
 * Wraps an already inflated toolbar include: bind takes its root view, and the constructor looks
 * up the toolbar, logo, media route button and website icon by id within it.
 */
package com.zalmerix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.zalmerix.R;

/**
 * Binding for home_toolbar, included in the home tab: the toolbar the drawer toggle sits on, the
 * logo, the cast button and the website icon.
 */
public final class HomeToolbarBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final Toolbar toolbar;

    public final ImageView logoImageTop;

    public final MediaRouteButton mediaRouteButton;

    public final ImageView websiteIcon;

    private HomeToolbarBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.logoImageTop = rootView.findViewById(R.id.logo_image_top);
        // The lookup stays inside this include, so a media_route_button id elsewhere in the home
        // layout is not found.
        this.mediaRouteButton = rootView.findViewById(R.id.media_route_button);
        this.websiteIcon = rootView.findViewById(R.id.website_icon);
    }

    public static HomeToolbarBinding bind(View view) {
        // The view must be a non-null FrameLayout: another type fails the cast, and null fails in
        // the constructor's first lookup.
        return new HomeToolbarBinding((FrameLayout) view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
