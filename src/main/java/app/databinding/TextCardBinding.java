/*
 * Abstract binding for a card holding three text views inside a CardView, none of them observed. A
 * static inflate builds it through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;

  public final CardView cardView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView ratingText;

  public TextCardBinding(Object _bindingComponent, View _root, CardView cardView,
      TextView titleText, TextView subtitleText, TextView ratingText) {
    super(_bindingComponent, _root, 0);
    this.cardView = cardView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingText = ratingText;
  }

  /**
   * Inflates text_card, a plan card; attachToParent as the adapter passes it.
   */
  public static TextCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // The cast holds only while the text_card layout maps to a TextCardBinding subclass; otherwise
    // a ClassCastException is thrown here.
    return (TextCardBinding) ViewDataBinding.inflateInternal(inflater, com.zalmerix.R.layout.text_card,
        parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
