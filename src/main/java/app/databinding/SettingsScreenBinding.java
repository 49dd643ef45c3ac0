/*
 * Abstract binding for a settings screen that holds final references to its views. These include
 * rows, labels, buttons and switches, a scroll container, an app bar and an included toolbar
 * binding. A subclass looks the views up and passes them all to the single constructor, which
 * stores each one in the field of the same name. Unlike the other abstract bindings in this
 * package, it reserves one observed field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class SettingsScreenBinding extends ViewDataBinding {
  /**
   * All fields are final, so the set of views is fixed at construction. A new view needs a new
   * constructor parameter and a matching argument from the subclass.
   */
  public final LinearLayout containerTop;

  public final LinearLayout containerBottom;

  public final AppBarLayout appBar;

  public final TextView titleText;

  public final Button primaryButton;

  public final TextView subtitleText;

  public final SwitchCompat enableSwitch;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final TextView summaryText;

  public final Button fourthButton;

  public final LinearLayout sectionContainer;

  public final ConstraintLayout rootLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final LinearLayout rowOne;

  public final FrameLayout frameContainer;

  public final LinearLayout rowTwo;

  public final ImageButton backButton;

  public final TextView captionText;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final NestedScrollView scrollContainer;

  public final Button saveButton;

  public final LinearLayout rowSix;

  public final LinearLayout rowSeven;

  public final SwitchCompat switchOne;

  public final SwitchCompat switchTwo;

  public final SwitchCompat switchThree;

  /**
   * This is a binding for an included layout, not a view, so the toolbar's own views are reached
   * through it.
   */
  public final SettingsToolbarBinding includedToolbar;

  public final FrameLayout overlayFrame;

  public final SwitchCompat switchFour;

  /**
   * Parameters are matched by position only, and many share a type. A subclass that swaps two
   * LinearLayouts, two Buttons or two SwitchCompats still compiles but wires the wrong views.
   */
  public SettingsScreenBinding(Object _bindingComponent, View _root, LinearLayout containerTop,
      LinearLayout containerBottom, AppBarLayout appBar, TextView titleText, Button primaryButton,
      TextView subtitleText, SwitchCompat enableSwitch, Button firstButton, Button secondButton,
      Button thirdButton, TextView summaryText, Button fourthButton, LinearLayout sectionContainer,
      ConstraintLayout rootLayout, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, LinearLayout rowOne, FrameLayout frameContainer, LinearLayout rowTwo,
      ImageButton backButton, TextView captionText, LinearLayout rowThree, LinearLayout rowFour,
      LinearLayout rowFive, NestedScrollView scrollContainer, Button saveButton,
      LinearLayout rowSix, LinearLayout rowSeven, SwitchCompat switchOne, SwitchCompat switchTwo,
      SwitchCompat switchThree, SettingsToolbarBinding includedToolbar, FrameLayout overlayFrame,
      SwitchCompat switchFour) {
    // The 1 reserves a single local field id for an observed object.
    super(_bindingComponent, _root, 1);
    this.containerTop = containerTop;
    this.containerBottom = containerBottom;
    this.appBar = appBar;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.subtitleText = subtitleText;
    this.enableSwitch = enableSwitch;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.summaryText = summaryText;
    this.fourthButton = fourthButton;
    this.sectionContainer = sectionContainer;
    this.rootLayout = rootLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.rowOne = rowOne;
    this.frameContainer = frameContainer;
    this.rowTwo = rowTwo;
    this.backButton = backButton;
    this.captionText = captionText;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.scrollContainer = scrollContainer;
    this.saveButton = saveButton;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.includedToolbar = includedToolbar;
    this.overlayFrame = overlayFrame;
    this.switchFour = switchFour;
  }
}
