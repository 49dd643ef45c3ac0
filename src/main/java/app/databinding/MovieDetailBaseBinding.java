/*
 * Keeps the cast member screen's views as final fields for a subclass that resolves them from the
 * inflated tree. The constructor forwards the component and root to ViewDataBinding and stores
 * every other argument in the field of the same name. No variables or flags live here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the cast member screen (item_cast_detail): photo, name, kind, birthday,
 * biography, social links and the filmography row, with the ad containers below.
 */
public abstract class MovieDetailBaseBinding extends ViewDataBinding {
    public final TextView castType;
    public final FrameLayout adViewContainer;
    public final FrameLayout bannerContainerIron;
    public final TextView castBirthday;
    public final FrameLayout bottomSheet;
    public final ConstraintLayout rootLayout;
    public final ImageView facebook;
    public final TextView filmographyTotal;
    public final ImageView castImage;
    public final ImageView instagram;
    public final NestedScrollView contentView;
    public final ProgressBar loadingView;
    public final RecyclerView filmographyList;
    public final TextView castName;
    public final TextView castBiography;
    public final ImageView twitter;
    public final TextView viewsCount;

    /**
     * Subclasses pass the views in this order (the ids' alphabetical order, slot 0 the root).
     */
    public MovieDetailBaseBinding(Object _bindingComponent, View _root, TextView castType,
            FrameLayout adViewContainer, FrameLayout bannerContainerIron, TextView castBirthday,
            FrameLayout bottomSheet, ConstraintLayout rootLayout, ImageView facebook, TextView filmographyTotal,
            ImageView castImage, ImageView instagram, NestedScrollView contentView, ProgressBar loadingView,
            RecyclerView filmographyList, TextView castName, TextView castBiography, ImageView twitter,
            TextView viewsCount) {
        // The 0 observable fields mean the base class sets up no change listeners.
        super(_bindingComponent, _root, 0);
        // Many arguments share a type, so swapping two arguments in a subclass call still compiles
        // but binds the wrong view. The order must follow the parameter list exactly.
        this.castType = castType;
        this.adViewContainer = adViewContainer;
        this.bannerContainerIron = bannerContainerIron;
        this.castBirthday = castBirthday;
        this.bottomSheet = bottomSheet;
        this.rootLayout = rootLayout;
        this.facebook = facebook;
        this.filmographyTotal = filmographyTotal;
        this.castImage = castImage;
        this.instagram = instagram;
        this.contentView = contentView;
        this.loadingView = loadingView;
        this.filmographyList = filmographyList;
        this.castName = castName;
        this.castBiography = castBiography;
        this.twitter = twitter;
        this.viewsCount = viewsCount;
    }
}
