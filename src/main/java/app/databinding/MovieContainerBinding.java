/*
 * Abstract data-binding base that keeps a layout's root view group and, with the first
 * constructor, an ad frame; both constructors pass 0 observed fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MovieContainerBinding extends ViewDataBinding {
    public FrameLayout adContainer;
    public final ViewGroup rootView;

    public MovieContainerBinding(Object obj, View view, FrameLayout adContainer, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.adContainer = adContainer;
        this.rootView = constraintLayout;
    }

    /**
     * With this constructor adContainer stays null, so code that uses it must check for null
     * first.
     */
    public MovieContainerBinding(Object obj, View view, RelativeLayout rootView) {
        super(obj, view, 0);
        this.rootView = rootView;
    }
}
