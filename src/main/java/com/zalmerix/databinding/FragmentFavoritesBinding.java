/*
 * Inflates the favourites fragment layout, finds its grid and empty-state text by id, and keeps
 * them as fields; getRoot returns the FrameLayout root.
 */
package com.zalmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.ui.customview.EmptyRecyclerView;

/**
 * Binding for fragment_favorites: the favourites grid and the text shown while it is empty.
 */
public final class FragmentFavoritesBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final EmptyRecyclerView recyclerFavorites;

    public final TextView emptyView;

    private FragmentFavoritesBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerFavorites = rootView.findViewById(R.id.recycler_favorites);
        this.emptyView = rootView.findViewById(R.id.favorites_empty);
    }

    public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become LayoutParams, and
        // attaching stays a separate step. With attachToParent true the parent must be non-null,
        // or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new FragmentFavoritesBinding((FrameLayout) view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
