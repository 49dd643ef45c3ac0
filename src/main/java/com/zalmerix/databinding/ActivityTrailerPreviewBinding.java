/*
 * Finds the trailer preview layout's views by id once, when inflate builds the binding, and
 * exposes them as fields for the screen to fill and wire; getRoot returns the FrameLayout to use
 * as content.
 */
package com.zalmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.zalmerix.R;

/**
 * Binding for activity_trailer_preview: the backdrop poster, the title, cast and overview texts,
 * the play and close buttons, the Cast button and the container of the Cast mini controller.
 */
public final class ActivityTrailerPreviewBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final ImageView imagePoster;

    public final TextView textTitle;

    public final TextView textGenres;

    public final TextView textOverview;

    public final Button playButton;

    public final Button closeButton;

    /**
     * It offers Cast routes only after the screen gives it a route selector, for instance through
     * CastButtonFactory.
     */
    public final MediaRouteButton mediaRouteButton;

    public final FrameLayout castContainer;

    private ActivityTrailerPreviewBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.imagePoster = rootView.findViewById(R.id.image_poster);
        this.textTitle = rootView.findViewById(R.id.text_title);
        this.textGenres = rootView.findViewById(R.id.text_genres);
        this.textOverview = rootView.findViewById(R.id.text_overview);
        // The ids differ from the field names here: playButton and closeButton come from
        // button_play_trailer and button_close_trailer.
        this.playButton = rootView.findViewById(R.id.button_play_trailer);
        this.closeButton = rootView.findViewById(R.id.button_close_trailer);
        this.mediaRouteButton = rootView.findViewById(R.id.media_route_button);
        this.castContainer = rootView.findViewById(R.id.cast_container);
    }

    public static ActivityTrailerPreviewBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root carries no LayoutParams; the FrameLayout cast
        // throws if the layout root is another type.
        return new ActivityTrailerPreviewBinding((FrameLayout) inflater.inflate(R.layout.activity_trailer_preview, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
