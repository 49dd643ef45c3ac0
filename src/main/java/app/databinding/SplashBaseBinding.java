/*
 * Abstract binding holding four final splash-screen views, in the order the constructor takes
 * them: the login button layout, the root, the splash image and the logo. It observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBaseBinding extends ViewDataBinding {
  public final LinearLayout loginButtonLayout;

  public final ConstraintLayout splashRoot;

  public final ImageView splashImage;

  public final ImageView logoImage;

  public SplashBaseBinding(Object _bindingComponent, View _root, LinearLayout loginButtonLayout,
      ConstraintLayout splashRoot, ImageView splashImage, ImageView logoImage) {
    super(_bindingComponent, _root, 0);
    this.loginButtonLayout = loginButtonLayout;
    this.splashRoot = splashRoot;
    this.splashImage = splashImage;
    this.logoImage = logoImage;
  }
}
