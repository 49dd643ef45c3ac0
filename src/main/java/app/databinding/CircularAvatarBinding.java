/*
 * Abstract binding that holds final references to an avatar row's views: an image, its content
 * layout, three text views and a CircularImageView. A subclass finds the views and passes them in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class CircularAvatarBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;

  public final ImageView imageView;

  public final RelativeLayout contentLayout;

  public final TextView nameText;

  public final TextView detailText;

  public final TextView infoText;

  public final CircularImageView circularAvatar;

  public CircularAvatarBinding(Object _bindingComponent, View _root, ImageView imageView,
      RelativeLayout contentLayout, TextView nameText, TextView detailText, TextView infoText,
      CircularImageView circularAvatar) {
    // The 0 means no local field ids are reserved for observed objects.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.detailText = detailText;
    this.infoText = infoText;
    this.circularAvatar = circularAvatar;
  }
}
