/*
 * Abstract binding for an episode row. It keeps nine final view references and exposes five of
 * them a second time under other names, so two sets of callers reach the same views. The static
 * inflate builds the row through the data binding library's default component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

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

  public EpisodeItemBinding(Object _bindingComponent, View _root, FrameLayout coverContainer,
      ImageButton downloadButton, ConstraintLayout itemRoot, ImageView coverImage,
      TextView titleText, TextView overviewText, ImageButton playButton,
      ProgressBar resumeProgress, TextView remainingTimeText) {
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
    // These aliases point at the very same objects as the fields above, so a change made through
    // either name affects one view.
    this.episodeCard = coverContainer;
    this.episodeImage = coverImage;
    this.episodeTitle = titleText;
    this.episodeOverview = overviewText;
    this.episodeItem = itemRoot;
  }

  /** The views under the names the season list reads; optionsButton is set by the Impl. */
  public final FrameLayout episodeCard;
  public final ImageView episodeImage;
  public final TextView episodeTitle;
  public final TextView episodeOverview;
  public final ConstraintLayout episodeItem;
  public ImageButton optionsButton;

  /**
   * Inflates episode_item, a season's episode row; attachToParent as the adapter passes it.
   */
  public static EpisodeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // inflateInternal picks the binding class from the layout, so the cast holds only while
    // episode_item produces an EpisodeItemBinding subclass. With attachToParent false, the row
    // comes back detached, as list adapters need.
    return (EpisodeItemBinding) ViewDataBinding.inflateInternal(inflater, com.zalmerix.R.layout.episode_item,
        parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
