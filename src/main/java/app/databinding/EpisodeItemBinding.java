package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an episode row with no observable fields.
 */
public abstract class EpisodeItemBinding extends ViewDataBinding {
  public static final int defaultIndex = 0;

  public final FrameLayout coverContainer;

  public final ImageButton downloadButton;

  public final ConstraintLayout itemRoot;

  public final ImageView coverImage;

  public final TextView titleText;

  public final TextView overviewText;

  public final ImageButton playButton;

  public final ProgressBar resumeProgress;

  public final TextView remainingTimeText;

  /**
   * Subclasses must keep this order. The two ImageButtons and the TextViews share types, so a swap
   * compiles but wires the wrong view.
   */
  public EpisodeItemBinding(Object _bindingComponent, View _root, FrameLayout coverContainer,
      ImageButton downloadButton, ConstraintLayout itemRoot, ImageView coverImage,
      TextView titleText, TextView overviewText, ImageButton playButton,
      ProgressBar resumeProgress, TextView remainingTimeText) {
    // No observable fields, so the local field count is 0.
    super(_bindingComponent, _root, 0);
    this.coverContainer = coverContainer;
    this.downloadButton = downloadButton;
    this.itemRoot = itemRoot;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.overviewText = overviewText;
    this.playButton = playButton;
    this.resumeProgress = resumeProgress;
    this.remainingTimeText = remainingTimeText;
  }
}
