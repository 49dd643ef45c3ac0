/*
 * Abstract base that stores the download detail layout's twenty-two views as final fields, plus a
 * viewModel that is assigned later. The constructor only copies arguments into fields of the same
 * names. A concrete subclass finds the views and observes through the three slots reserved in the
 * super call.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalmerix.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

import viewmodel.DownloadDetailViewModel;

/**
 * Base binding of the download details layout: its editable fields, the size and checksum
 * panels with their buttons and progress, and the share and open buttons.
 */
public abstract class DownloadDetailBindingBase extends ViewDataBinding {
    public final MaterialButton sizeButton;
    public final MaterialButton checksumButton;
    public final FixHintTextInputEditText nameInput;
    public final ImageButton shareButton;
    public final LinearLayout infoLayout;
    public final TextView dateText;
    public final TextInputEditText pathInput;
    public final TextView downloadedView;
    public final TextView freeSpaceView;
    public final ContentLoadingProgressBar progressBar;
    public final TextInputEditText linkInput;
    public final TextView sizeView;
    /**
     * Both checksumView and checksumProgress are ContentLoadingProgressBars, kept apart only by
     * their constructor positions.
     */
    public final ContentLoadingProgressBar checksumView;
    public final TextInputEditText checksumInput;
    public final TextView zeroView;
    /**
     * toggleBox and secondToggleBox are told apart only by argument order.
     */
    public final CheckBox toggleBox;
    public final TextInputEditText extraInput;
    public final TextView sizeProgress;
    public final ContentLoadingProgressBar checksumProgress;
    public final CheckBox secondToggleBox;
    public final ImageButton openButton;
    public final TextView extraView;
    /**
     * Mutable and null after construction, since nothing in this class sets it.
     */
    public DownloadDetailViewModel viewModel;

    /**
     * Arguments pair with fields by position. Several runs of same-typed arguments
     * (TextInputEditText, TextView, CheckBox) mean a caller that swaps two of them still compiles
     * but binds the wrong view.
     */
    public DownloadDetailBindingBase(Object bindingComponent, View root,
            MaterialButton sizeButton, MaterialButton checksumButton, FixHintTextInputEditText nameInput,
            ImageButton shareButton, LinearLayout infoLayout, TextView dateText, TextInputEditText pathInput,
            TextView downloadedView, TextView freeSpaceView, ContentLoadingProgressBar progressBar,
            TextInputEditText linkInput, TextView sizeView, ContentLoadingProgressBar checksumView,
            TextInputEditText checksumInput, TextView zeroView, CheckBox toggleBox, TextInputEditText extraInput,
            TextView sizeProgress, ContentLoadingProgressBar checksumProgress, CheckBox secondToggleBox,
            ImageButton openButton, TextView extraView) {
        // Three observable slots: actionsVisible, fileInfo and calculationState.
        super(bindingComponent, root, 3);
        // Plain assignments with no null checks, so a null view from the subclass is stored and
        // fails only when used.
        this.sizeButton = sizeButton;
        this.checksumButton = checksumButton;
        this.nameInput = nameInput;
        this.shareButton = shareButton;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.pathInput = pathInput;
        this.downloadedView = downloadedView;
        this.freeSpaceView = freeSpaceView;
        this.progressBar = progressBar;
        this.linkInput = linkInput;
        this.sizeView = sizeView;
        this.checksumView = checksumView;
        this.checksumInput = checksumInput;
        this.zeroView = zeroView;
        this.toggleBox = toggleBox;
        this.extraInput = extraInput;
        this.sizeProgress = sizeProgress;
        this.checksumProgress = checksumProgress;
        this.secondToggleBox = secondToggleBox;
        this.openButton = openButton;
        this.extraView = extraView;
    }
}
