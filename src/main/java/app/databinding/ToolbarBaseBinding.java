/*
 * Abstract binding that keeps one root view. Its two constructors take an ImageView or a
 * ConstraintLayout and store either as a plain View, so subclasses with different root types can
 * share it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final View rootView;

  public ToolbarBaseBinding(Object _bindingComponent, View _root, ImageView rootView) {
    super(_bindingComponent, _root, 0);
    this.rootView = rootView;
  }

  public ToolbarBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootView) {
    super(_bindingComponent, _root, 0);
    this.rootView = rootView;
  }
}
