/*
 * Abstract binding holding two views and a payload, none of them observed. The fields are mutable
 * because the two-argument constructor leaves them null for later assignment.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualViewBinding extends ViewDataBinding {
  public View firstView;

  public View secondView;

  public Object payload;

  public DualViewBinding(Object _bindingComponent, View _root, View firstView, View secondView,
      View payload) {
    super(_bindingComponent, _root, 0);
    this.firstView = firstView;
    this.secondView = secondView;
    this.payload = payload;
  }

  public DualViewBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
