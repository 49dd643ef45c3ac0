/*
 * Binds the download-detail layout to a DownloadDetailViewModel in both directions. Changes to the
 * model's actionsVisible flag, its file info and its calculation state arrive through
 * onFieldChange and become bits in dirtyFlags. executeBindings later takes and clears those bits,
 * refreshing only the views whose inputs changed. Edits in the four text inputs and two check
 * boxes flow back through InverseBindingListeners, which write into the file info and notify it so
 * the matching bit is set again. Clicks on the size and checksum buttons reach
 * handleCalculationRequest, which marks a calculation as running and starts background work whose
 * results arrive on the main thread.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zalmerix.R;
import com.zalmerix.ui.downloadmanager.ui.customview.FixHintTextInputEditText;

import java.text.DateFormat;
import java.util.Date;

import adapters.CheckedBindingAdapters;
import adapters.TextBindingAdapters;
import callback.ClickListener;
import handlers.ErrorCallback;
import mainthread.MainThreadSchedulers;
import observers.CallbackObserver;
import scheduler.TaskScheduler;
import schedulers.SchedulerPool;
import single.CallableSingle;
import single.SubscribeOnSingle;
import tasks.ViewModelTask;
import viewmodel.CalculationState;
import viewmodel.DownloadDetailViewModel;
import viewmodel.FileInfoState;

/**
 * Implements ClickListener.Listener so it can be handed as the listener to the two ClickListener
 * instances built in the constructor. After construction, every access to dirtyFlags is made while
 * holding this binding's monitor.
 */
public final class DownloadDetailBinding extends DownloadDetailBindingBase implements ClickListener.Listener {

    /**
     * Pairs layout view ids with slots in the 32-entry array that mapBindings fills. These are
     * slots 25 to 31, which the constructor never reads.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Held in this class rather than in the base; executeBindings gives this layout and
     * layoutStats the same detailsVisibility.
     */
    @NonNull
    public final LinearLayout layoutDetails;

    @NonNull
    public final LinearLayout layoutStats;

    /**
     * Installed on checksumButton during a full rebind; built with id 2.
     */
    public final ClickListener checksumCallback;

    /**
     * Installed on sizeButton during a full rebind; built with id 1.
     */
    public final ClickListener sizeCallback;

    /**
     * Copies nameInput's text into fileInfo.name and notifies property 1. markFileInfoDirty turns
     * that into bit 0x200, so the next executeBindings pushes the stored name back into nameInput.
     * With no viewModel or no fileInfo the edit is not stored anywhere.
     */
    @NonNull
    public final InverseBindingListener nameChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapters.getTextString(nameInput);
            DownloadDetailViewModel viewModel = DownloadDetailBinding.this.viewModel;
            if (viewModel != null) {
                FileInfoState fileInfo = viewModel.fileInfo;
                if (fileInfo != null) {
                    fileInfo.name = value;
                    fileInfo.notifyPropertyChanged(1);
                }
            }
        }
    };

    /**
     * Same round trip for pathInput: property 3 becomes bit 0x40, which is tested by the 0x4004A
     * mask.
     */
    @NonNull
    public final InverseBindingListener pathChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapters.getTextString(pathInput);
            DownloadDetailViewModel viewModel = DownloadDetailBinding.this.viewModel;
            if (viewModel != null) {
                FileInfoState fileInfo = viewModel.fileInfo;
                if (fileInfo != null) {
                    fileInfo.path = value;
                    fileInfo.notifyPropertyChanged(3);
                }
            }
        }
    };

    /**
     * Same round trip for linkInput: property 26 becomes bit 0x10, which is tested by the 0x4001A
     * mask.
     */
    @NonNull
    public final InverseBindingListener linkChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapters.getTextString(linkInput);
            DownloadDetailViewModel viewModel = DownloadDetailBinding.this.viewModel;
            if (viewModel != null) {
                FileInfoState fileInfo = viewModel.fileInfo;
                if (fileInfo != null) {
                    fileInfo.link = value;
                    fileInfo.notifyPropertyChanged(26);
                }
            }
        }
    };

    /**
     * Same round trip for checksumInput: property 10 becomes bit 0x20, which is tested by the
     * 0x4002A mask.
     */
    @NonNull
    public final InverseBindingListener checksumChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String value = TextBindingAdapters.getTextString(checksumInput);
            DownloadDetailViewModel viewModel = DownloadDetailBinding.this.viewModel;
            if (viewModel != null) {
                FileInfoState fileInfo = viewModel.fileInfo;
                if (fileInfo != null) {
                    fileInfo.checksum = value;
                    fileInfo.notifyPropertyChanged(10);
                }
            }
        }
    };

    /**
     * Stores toggleBox's checked state in fileInfo.toggle; property 19 becomes bit 0x100, which is
     * tested by the 0x4010A mask.
     */
    @NonNull
    public final InverseBindingListener toggleListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = toggleBox.isChecked();
            DownloadDetailViewModel viewModel = DownloadDetailBinding.this.viewModel;
            if (viewModel != null) {
                FileInfoState fileInfo = viewModel.fileInfo;
                if (fileInfo != null) {
                    fileInfo.toggle = checked;
                    fileInfo.notifyPropertyChanged(19);
                }
            }
        }
    };

    /**
     * Stores secondToggleBox's state in fileInfo.secondToggle; property 25 becomes bit 0x80, which
     * is tested by the 0x4008A mask.
     */
    @NonNull
    public final InverseBindingListener secondToggleListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            boolean checked = secondToggleBox.isChecked();
            DownloadDetailViewModel viewModel = DownloadDetailBinding.this.viewModel;
            if (viewModel != null) {
                FileInfoState fileInfo = viewModel.fileInfo;
                if (fileInfo != null) {
                    fileInfo.secondToggle = checked;
                    fileInfo.notifyPropertyChanged(25);
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 is actionsVisible; 0x2 and 0x4 mean the whole fileInfo or the whole
     * calculationState changed; 0x8 means the viewModel was set. Bits 0x10 to 0x200 are single
     * fileInfo properties, and 0x400 to 0x20000 are single calculationState properties. 0x40000
     * forces a full rebind.
     */
    public long dirtyFlags;

    /**
     * mapBindings walks the view tree and fills a 32-slot array. It finds tagged views by their
     * tags and the views listed in sViewsWithIds by their ids; null means the layout has no
     * includes.
     */
    public DownloadDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        this(component,
                view,
                ViewDataBinding.mapBindings(
                        component,
                        view,
                        32,
                        null,
                        sViewsWithIds));
    }

    /**
     * Casts the array slots into the base class fields. The argument order must match the base
     * constructor exactly, or views end up in the wrong fields or the cast fails. Slot 0 is the
     * root NestedScrollView.
     */
    private DownloadDetailBinding(
            DataBindingComponent component,
            View root,
            Object[] objArray) {
        super(
                component,
                root,
                (MaterialButton) objArray[17],
                (MaterialButton) objArray[21],
                (FixHintTextInputEditText) objArray[14],
                (ImageButton) objArray[15],
                (LinearLayout) objArray[2],
                (TextView) objArray[13],
                (TextInputEditText) objArray[6],
                (TextView) objArray[11],
                (TextView) objArray[8],
                (ContentLoadingProgressBar) objArray[1],
                (TextInputEditText) objArray[3],
                (TextView) objArray[19],
                (ContentLoadingProgressBar) objArray[18],
                (TextInputEditText) objArray[5],
                (TextView) objArray[12],
                (CheckBox) objArray[10],
                (TextInputEditText) objArray[7],
                (TextView) objArray[23],
                (ContentLoadingProgressBar) objArray[22],
                (CheckBox) objArray[9],
                (ImageButton) objArray[4],
                (TextView) objArray[24]);
        // All bits start set; invalidateAll at the end of the constructor replaces this with the
        // single full-rebind bit.
        this.dirtyFlags = -1L;

        // Clears each view's layout tag now that mapBindings has located the view.
        this.sizeButton.setTag(null);
        this.checksumButton.setTag(null);
        this.nameInput.setTag(null);
        this.shareButton.setTag(null);
        this.infoLayout.setTag(null);
        this.dateText.setTag(null);
        this.pathInput.setTag(null);
        this.downloadedView.setTag(null);
        this.freeSpaceView.setTag(null);
        this.progressBar.setTag(null);
        this.linkInput.setTag(null);

        ((NestedScrollView) objArray[0]).setTag(null);
        this.layoutDetails = (LinearLayout) objArray[16];
        this.layoutDetails.setTag(null);
        this.layoutStats = (LinearLayout) objArray[20];
        this.layoutStats.setTag(null);
        this.sizeView.setTag(null);
        this.checksumView.setTag(null);
        this.checksumInput.setTag(null);
        this.zeroView.setTag(null);
        this.toggleBox.setTag(null);
        this.extraInput.setTag(null);
        this.sizeProgress.setTag(null);
        this.checksumProgress.setTag(null);
        this.secondToggleBox.setTag(null);
        this.openButton.setTag(null);
        this.extraView.setTag(null);
        // Associates the root view with this binding, so the binding can be found again from the
        // view.
        setRootTag(root);

        // The ids match the two cases of handleCalculationRequest: 1 handles size and 2 handles
        // checksum.
        this.checksumCallback = new ClickListener(this, 2);
        this.sizeCallback = new ClickListener(this, 1);
        // Called last so the fields, callbacks and listeners all exist before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, meaning executeBindings has work to do.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40000 is part of every mask tested in executeBindings, so
            // the next pass refreshes every view and installs the listeners, and any bits dropped
            // here are covered.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int idx) {
        switch (index) {
            case 0: {
                androidx.databinding.ObservableBoolean actionsVisible = (androidx.databinding.ObservableBoolean) object;
                boolean changed = false;
                // For the ObservableBoolean only property 0 counts; any other id returns false and
                // triggers no rebind.
                if (idx == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                FileInfoState fileInfo = (FileInfoState) object;
                // Only idx decides the bit; the cast object itself is not used.
                return markFileInfoDirty(idx);
            }
            case 2: {
                CalculationState calculationState = (CalculationState) object;
                return markCalculationDirty(idx);
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Only variable id 27 is accepted. Other ids return false, leaving them for the caller to
        // handle.
        if (27 == variableId) {
            viewModel = (DownloadDetailViewModel) variable;
            synchronized (this) {
                // Bit 0x8 is in every model-related mask. Swapping the viewModel therefore
                // re-reads every derived value and re-registers observers on the new model's
                // objects.
                dirtyFlags |= 0x8L;
            }
            // Tells observers of this binding itself that the variable changed.
            notifyPropertyChanged(27);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Takes the flags and clears them in one locked step. A change that arrives while the
        // views are being updated sets fresh bits and leads to another pass, so it is not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Defaults used when a model piece is missing: null text, false, zero, and visibility 0
        // (VISIBLE).
        String pathString = null;
        String nameString = null;
        String linkString = null;
        String checksumString = null;
        String checksumString2 = null;
        String sizeString = null;
        String zeroString = null;
        String downloadedString = null;
        long freeSpace = 0L;
        boolean isToggled = false;
        boolean isToggledAgain = false;
        boolean noChecksum = false;
        boolean noSize = false;
        int actionsVisibility = 0;
        int sizeButtonVisibility = 0;
        int sizeViewVisibility = 0;
        int checksumViewVisibility = 0;
        int checksumButtonVisibility = 0;
        int sizeProgressVisibility = 0;
        int checksumProgressVisibility = 0;
        int infoVisibility = 0;

        DownloadDetailViewModel viewModel = this.viewModel;

        // 0x7FFFF covers all 19 defined bits; if none are set, no model values are read.
        if ((flags & 0x7FFFFL) != 0) {

            // 0x40009 is the full-rebind bit, the viewModel bit and the actionsVisible bit.
            if ((flags & 0x40009L) != 0) {
                androidx.databinding.ObservableBoolean actionsVisible = viewModel != null ? viewModel.actionsVisible : null;
                // Points registration slot 0 at the current ObservableBoolean, so its later
                // changes reach onFieldChange with index 0.
                updateRegistration(0, actionsVisible);

                boolean visible = actionsVisible != null ? actionsVisible.get() : false;
                if ((flags & 0x40009L) != 0) {
                    flags |= visible ? 0x1000000L : 0x800000L;
                }
                // 0 is VISIBLE and 8 is GONE. With no viewModel, visible is false, so the share
                // and open buttons are hidden.
                actionsVisibility = visible ? 0 : 8;
            }

            // 0x403FA is the union of every fileInfo-related mask tested below.
            if ((flags & 0x403FAL) != 0) {

                FileInfoState fileInfo = viewModel != null ? viewModel.fileInfo : null;
                // Registration slot 1; a null fileInfo leaves every string null and both toggles
                // false.
                updateRegistration(1, fileInfo);

                // Each sub-mask combines the full bit, 0x8 and 0x2 with one property bit. For
                // example, 0x4001A adds 0x10 for link, so editing the link re-reads only the link.
                if ((flags & 0x4001AL) != 0) {
                    if (fileInfo != null) {
                        linkString = fileInfo.link;
                    } else {
                        linkString = null;
                    }
                }

                if ((flags & 0x4020AL) != 0) {
                    if (fileInfo != null) {
                        nameString = fileInfo.name;
                    } else {
                        nameString = null;
                    }
                }

                if ((flags & 0x4010AL) != 0) {
                    if (fileInfo != null) {
                        isToggled = fileInfo.toggle;
                    } else {
                        isToggled = false;
                    }
                }

                if ((flags & 0x4004AL) != 0) {
                    if (fileInfo != null) {
                        pathString = fileInfo.path;
                    } else {
                        pathString = null;
                    }
                }

                if ((flags & 0x4008AL) != 0) {
                    if (fileInfo != null) {
                        isToggledAgain = fileInfo.secondToggle;
                    } else {
                        isToggledAgain = false;
                    }
                }

                if ((flags & 0x4002AL) != 0) {
                    if (fileInfo != null) {
                        checksumString = fileInfo.checksum;
                    } else {
                        checksumString = null;
                    }
                }
            }

            if ((flags & 0x7FC0CL) != 0) {

                CalculationState csPojo = viewModel != null ? viewModel.calculationState : null;
                // Registration slot 2 observes the calculation state for the blocks that follow.
                updateRegistration(2, csPojo);

                // Property 11 maps to bit 0x8000, which together with 0x40000, 0x8 and 0x4 gives
                // the mask 0x4800C.
                if ((flags & 0x4800CL) != 0) {
                    if (csPojo != null) {
                        checksumString2 = csPojo.checksum;
                    } else {
                        checksumString2 = null;
                    }

                    // Remembered so the not_available string can replace the value after the model
                    // phase.
                    noChecksum = (checksumString2 == null);

                    if ((flags & 0x4800CL) != 0) {
                        if (noChecksum) {
                            flags |= 0x1000000000L;
                        } else {
                            flags |= 0x800000000L;
                        }
                    }
                }

                // Property 12 maps to bit 0x4000. For a known status exactly one of the three
                // booleans is true. A null status, as when there is no calculation state, makes
                // all three false, so every view driven by them is GONE.
                if ((flags & 0x4400CL) != 0) {
                    CalculationState.Status sizeStatus = csPojo != null ? csPojo.sizeStatus : null;
                    boolean sizeCalculating = sizeStatus == CalculationState.Status.CALCULATION;
                    boolean sizeCalculated = sizeStatus == CalculationState.Status.CALCULATED;
                    boolean sizeUnknown = sizeStatus == CalculationState.Status.UNKNOWN;

                    if ((flags & 0x4400CL) != 0) {
                        flags |= sizeCalculating ? 0x100000L : 0x80000L;
                    }
                    if ((flags & 0x4400CL) != 0) {
                        flags |= sizeCalculated ? 0x4000000L : 0x2000000L;
                    }
                    if ((flags & 0x4400CL) != 0) {
                        flags |= sizeUnknown ? 0x400000L : 0x200000L;
                    }

                    checksumViewVisibility = sizeCalculating ? 0 : 8;
                    sizeViewVisibility = sizeCalculated ? 0 : 8;
                    sizeButtonVisibility = sizeUnknown ? 0 : 8;
                }

                // Property 20 maps to bit 0x20000, which forms the 0x6000C mask.
                if ((flags & 0x6000CL) != 0) {
                    if (csPojo != null) {
                        sizeString = csPojo.size;
                    } else {
                        sizeString = null;
                    }

                    noSize = (sizeString == null);

                    if ((flags & 0x6000CL) != 0) {
                        if (noSize) {
                            flags |= 0x400000000L;
                        } else {
                            flags |= 0x200000000L;
                        }
                    }
                }

                // Property 22 maps to bit 0x1000. freeSpace falls back to 0 when there is no
                // calculation state.
                if ((flags & 0x4100CL) != 0) {
                    if (csPojo != null) {
                        freeSpace = csPojo.freeSpace;
                    } else {
                        freeSpace = 0L;
                    }
                }

                // Property 21 maps to bit 0x10000. As with the size status, a null status hides
                // all three views.
                if ((flags & 0x5000CL) != 0) {
                    CalculationState.Status checksumStatus = csPojo != null ? csPojo.checksumStatus : null;
                    boolean checksumCalculating = checksumStatus == CalculationState.Status.CALCULATION;
                    boolean checksumUnknown = checksumStatus == CalculationState.Status.UNKNOWN;
                    boolean checksumCalculated = checksumStatus == CalculationState.Status.CALCULATED;

                    if ((flags & 0x5000CL) != 0) {
                        flags |= checksumCalculating ? 0x40000000000L : 0x20000000000L;
                    }
                    if ((flags & 0x5000CL) != 0) {
                        flags |= checksumUnknown ? 0x100000000000L : 0x80000000000L;
                    }
                    if ((flags & 0x5000CL) != 0) {
                        flags |= checksumCalculated ? 0x10000000L : 0x8000000L;
                    }

                    checksumProgressVisibility = checksumCalculating ? 0 : 8;
                    checksumButtonVisibility = checksumUnknown ? 0 : 8;
                    sizeProgressVisibility = checksumCalculated ? 0 : 8;
                }

                // Runs for property 8 (bit 0x2000) or property 7 (bit 0x400); either one rebuilds
                // the downloaded text.
                if ((flags & 0x4240CL) != 0) {
                    long downloaded;
                    if (csPojo != null) {
                        downloaded = csPojo.downloaded;
                    } else {
                        downloaded = 0L;
                    }

                    // Only the property 7 path, mask 0x4040C, sets zeroString to "0" and
                    // infoVisibility to GONE.
                    if ((flags & 0x4040CL) != 0) {
                        if ((flags & 0x4040CL) != 0) {
                            flags = flags | 0x40000000L | 0x4000000000L;
                        }
                        if ((flags & 0x4040CL) != 0) {
                            flags |= 0x8000000000L;
                        }
                        zeroString = String.valueOf(0);
                        infoVisibility = 8;
                    }

                    Context ctx = getRoot().getContext();

                    // Fills the downloaded format resource with two results of the same helper,
                    // one for the downloaded value and one for 0, plus an integer 0.
                    downloadedString = String.format(
                            downloadedView.getResources().getString(R.string.detail_downloaded_format),
                            com.solretix.a.k1_2.j(ctx, downloaded),
                            com.solretix.a.k1_2.j(ctx, 0L),
                            Integer.valueOf(0)
                    );
                }
            }
        }

        // The substitution runs after the model phase. Example: with no calculation state,
        // sizeString is null, so noSize is true and the text becomes the not_available string.
        if ((flags & 0x6000CL) != 0) {
            if (noSize) {
                sizeString = sizeProgress.getResources().getString(R.string.not_available);
            }
        } else {
            sizeString = null;
        }

        if ((flags & 0x4800CL) != 0) {
            if (noChecksum) {
                checksumString2 = sizeView.getResources().getString(R.string.not_available);
            }
        } else {
            checksumString2 = null;
        }

        int detailsVisibility;
        // detailsVisibility is GONE whenever property 7, the calculation state, the viewModel or
        // the full bit is dirty.
        if ((flags & 0x4040CL) != 0) {
            if ((flags & 0x4040CL) != 0) {
                flags |= 0x80000000L;
            }
            detailsVisibility = 8;
        } else {
            detailsVisibility = 0;
        }

        // Gated only on the full-rebind bit, so the click listeners and inverse watchers are
        // installed on the first pass and after invalidateAll. They are not installed again on
        // every ordinary change.
        if ((flags & 0x40000L) != 0) {

            sizeButton.setOnClickListener(sizeCallback);
            checksumButton.setOnClickListener(checksumCallback);

            TextBindingAdapters.setTextWatcher(nameInput, nameChangedListener);
            TextBindingAdapters.setTextWatcher(pathInput, pathChangedListener);
            TextBindingAdapters.setTextWatcher(linkInput, linkChangedListener);
            TextBindingAdapters.setTextWatcher(checksumInput, checksumChangedListener);

            CheckedBindingAdapters.setListeners(toggleBox, null, toggleListener);
            CheckedBindingAdapters.setListeners(secondToggleBox, null, secondToggleListener);
        }

        // Applies the three visibilities worked out from sizeStatus.
        if ((flags & 0x4400CL) != 0) {
            sizeButton.setVisibility(sizeButtonVisibility);
            sizeView.setVisibility(sizeViewVisibility);
            checksumView.setVisibility(checksumViewVisibility);
        }

        // Applies the three visibilities worked out from checksumStatus.
        if ((flags & 0x5000CL) != 0) {
            checksumButton.setVisibility(checksumButtonVisibility);
            sizeProgress.setVisibility(sizeProgressVisibility);
            checksumProgress.setVisibility(checksumProgressVisibility);
        }

        if ((flags & 0x4020AL) != 0) {
            TextBindingAdapters.setText(nameInput, nameString);
        }

        // Both action buttons share the single visibility taken from actionsVisible.
        if ((flags & 0x40009L) != 0) {
            shareButton.setVisibility(actionsVisibility);
            openButton.setVisibility(actionsVisibility);
        }

        if ((flags & 0x4040CL) != 0) {
            infoLayout.setVisibility(infoVisibility);
            dateText.setText(DateFormat.getDateTimeInstance().format(new Date(0L)));
            progressBar.setVisibility(View.VISIBLE);
            layoutDetails.setVisibility(detailsVisibility);
            layoutStats.setVisibility(detailsVisibility);
            TextBindingAdapters.setText(zeroView, zeroString);
            TextBindingAdapters.setText(extraView, null);
        }

        if ((flags & 0x4004AL) != 0) {
            TextBindingAdapters.setText(pathInput, pathString);
        }

        if ((flags & 0x4240CL) != 0) {
            TextBindingAdapters.setText(downloadedView, downloadedString);
        }

        if ((flags & 0x4100CL) != 0) {
            // Passes the raw freeSpace value and the storage_free_space format string to a helper.
            TextView freeSpaceText = freeSpaceView;
            com.solretix.a.k1_2.g(
                    freeSpaceText,
                    freeSpace,
                    freeSpaceText.getResources().getString(R.string.storage_free_space)
            );
        }

        if ((flags & 0x4001AL) != 0) {
            TextBindingAdapters.setText(linkInput, linkString);
        }

        if ((flags & 0x4800CL) != 0) {
            TextBindingAdapters.setText(sizeView, checksumString2);
        }

        if ((flags & 0x4002AL) != 0) {
            TextBindingAdapters.setText(checksumInput, checksumString);
        }

        // setChecked is skipped when the box already shows the model value. The state that just
        // came from the box is therefore not written back, and no extra inverse callback follows.
        if ((flags & 0x4010AL) != 0) {
            CompoundButton toggle = toggleBox;
            boolean cb = toggle.isChecked();
            if (cb != isToggled) toggle.setChecked(isToggled);
        }

        if ((flags & 0x4080CL) != 0) {
            TextBindingAdapters.setText(extraInput, null);
        }

        if ((flags & 0x6000CL) != 0) {
            TextBindingAdapters.setText(sizeProgress, sizeString);
        }

        if ((flags & 0x4008AL) != 0) {
            CompoundButton secondToggle = secondToggleBox;
            boolean cb = secondToggle.isChecked();
            if (cb != isToggledAgain) secondToggle.setChecked(isToggledAgain);
        }
    }

    /**
     * type 1 starts the size calculation and type 2 the checksum calculation; any other value does
     * nothing. A null viewModel also makes this a no-op.
     */
    @Override
    public final void handleCalculationRequest(int type) {
        switch (type) {
            case 1: {
                DownloadDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CalculationState calculationState = viewModel.calculationState;
                    // Setting the status and notifying property 12 before the work starts sets bit
                    // 0x4000, so the next rebind shows the in-progress state right away.
                    calculationState.sizeStatus = CalculationState.Status.CALCULATION;
                    calculationState.notifyPropertyChanged(12);

                    com.facebook.f_2 task = new com.facebook.f_2(viewModel, 2);
                    CallableSingle source = new CallableSingle<>(task);
                    TaskScheduler scheduler = SchedulerPool.background;
                    // If this throws, sizeStatus has already been changed to CALCULATION.
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    // SubscribeOnSingle runs the task on the background scheduler; observeOn makes
                    // the success and error callbacks run on the main thread.
                    io.reactivex.rxjava3.core.Single single =
                            new SubscribeOnSingle<>(source, scheduler).observeOn(MainThreadSchedulers.mainThread());

                    com.applovin.exoplayer2.h.m0_2 success = new com.applovin.exoplayer2.h.m0_2(viewModel, 14);
                    com.applovin.exoplayer2.a.ActionCallback error = new com.applovin.exoplayer2.a.ActionCallback(viewModel, 9);

                    CallbackObserver observer = new CallbackObserver<>(success, error);
                    // Subscribing starts the work. The observer is then added to the view model's
                    // disposables so it can be disposed together with them.
                    single.subscribe(observer);
                    viewModel.disposables.add(observer);
                }
                break;
            }

            case 2: {
                DownloadDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    CalculationState calculationState = viewModel.calculationState;
                    // Property 21 maps to bit 0x10000, so the checksum status views update on the
                    // next rebind.
                    calculationState.checksumStatus = CalculationState.Status.CALCULATION;
                    calculationState.notifyPropertyChanged(21);

                    ViewModelTask task = new ViewModelTask(viewModel, 2);
                    CallableSingle source = new CallableSingle<>(task);
                    TaskScheduler scheduler = SchedulerPool.background;
                    // If this throws, checksumStatus has already been changed to CALCULATION.
                    if (scheduler == null) {
                        throw new NullPointerException("scheduler is null");
                    }
                    io.reactivex.rxjava3.core.Single single =
                            new SubscribeOnSingle<>(source, scheduler).observeOn(MainThreadSchedulers.mainThread());

                    com.applovin.exoplayer2.a.f0_2 success = new com.applovin.exoplayer2.a.f0_2(viewModel, 13);
                    ErrorCallback error = new ErrorCallback(viewModel, 13);

                    CallbackObserver observer = new CallbackObserver<>(success, error);
                    single.subscribe(observer);
                    viewModel.disposables.add(observer);
                }
                break;
            }
        }
    }

    static {
        // Runs once per class load. The ids listed here are matched by mapBindings to slots 25 to
        // 31.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.layout_link, 25);
        sViewsWithIds.put(R.id.layout_name, 26);
        sViewsWithIds.put(R.id.layout_description, 27);
        sViewsWithIds.put(R.id.layout_save_path, 28);
        sViewsWithIds.put(R.id.folder_chooser_button, 29);
        sViewsWithIds.put(R.id.checksum_title, 30);
        sViewsWithIds.put(R.id.layout_checksum, 31);
    }

    // Maps a changed property of the calculation state to its dirty bit.
    public final boolean markCalculationDirty(int idx) {
        // Id 0 means the whole state changed and maps to 0x4, which is included in every
        // calculation mask. Any other known id sets one property bit. For example, 21 sets
        // 0x10000, which the 0x5000C mask then picks up.
        if (idx == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (idx == 7) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (idx == 5) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (idx == 22) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (idx == 8) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (idx == 12) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (idx == 11) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (idx == 21) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (idx == 20) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        // Unknown ids return false, so changes to those properties cause no rebind.
        return false;
    }

    // Maps a changed property of the file info to its dirty bit.
    public final boolean markFileInfoDirty(int idx) {
        // Id 0 maps to 0x2, which is shared by every fileInfo mask. For example, a name edit
        // notifies 1, which sets 0x200 and matches the 0x4020A mask.
        if (idx == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (idx == 26) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else {
            if (idx == 10) {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            } else {
                if (idx == 3) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                } else {
                    if (idx == 25) {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                        }
                        return true;
                    } else {
                        if (idx == 19) {
                            synchronized (this) {
                                dirtyFlags |= 0x100L;
                            }
                            return true;
                        } else {
                            if (idx == 1) {
                                synchronized (this) {
                                    dirtyFlags |= 0x200L;
                                }
                                return true;
                            } else {
                                // Any other id is ignored and triggers no rebind.
                                return false;
                            }
                        }
                    }
                }
            }
        }
    }
}
