/*
 * Finds the upcoming-title layout's four content views by id once, at inflate, and keeps them as
 * fields; getRoot returns the LinearLayout root.
 */
package com.zalmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalmerix.R;

/**
 * Binding for activity_upcoming_title: an upcoming title's poster, name, release date and
 * overview.
 */
public final class ActivityUpcomingTitleBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final ImageView posterImage;

    public final TextView titleText;

    public final TextView releaseDateText;

    public final TextView overviewText;

    private ActivityUpcomingTitleBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Any id absent from the layout leaves its field null.
        this.posterImage = rootView.findViewById(R.id.poster_image);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.releaseDateText = rootView.findViewById(R.id.release_date_text);
        this.overviewText = rootView.findViewById(R.id.overview_text);
    }

    public static ActivityUpcomingTitleBinding inflate(LayoutInflater inflater) {
        // The root must be a LinearLayout or the cast throws; with no parent given, no
        // LayoutParams are made from its layout_ attributes.
        return new ActivityUpcomingTitleBinding((LinearLayout) inflater.inflate(R.layout.activity_upcoming_title, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
