/*
 * Holds the dialog's FileInfoState and CalculationState and the visibility of its actions, and
 * owns a CompositeDisposable whose subscriptions end with the view model. calculateSize reads the
 * file named by fileInfo's path and name, records its byte count in calculationState and returns
 * that count formatted.
 */
package viewmodel;

import android.app.Application;
import android.text.format.Formatter;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

import java.io.File;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The download details dialog's state: the file's details as shown and edited, whether the
 * actions show, and the size and checksum calculations the dialog runs on request.
 */
public class DownloadDetailViewModel extends AndroidViewModel {
    public static final int STATIC_INIT = 0;

    public final FileInfoState fileInfo = new FileInfoState();
    public final ObservableBoolean actionsVisible = new ObservableBoolean();
    public final CalculationState calculationState = new CalculationState();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DownloadDetailViewModel(Application application) {
        super(application);
        // Free space is measured once, on the volume of the app's files directory rather than the
        // download's folder.
        calculationState.freeSpace = new File(application.getFilesDir().getPath()).getFreeSpace();
    }

    /**
     * The size of the downloaded file, as the dialog shows it ("12.3 MB"). Runs on the
     * background scheduler.
     */
    public String calculateSize() {
        // A file that does not exist has length 0, so the result then reads as zero bytes.
        File file = new File(fileInfo.path, fileInfo.name);
        calculationState.downloaded = file.length();
        return Formatter.formatFileSize(getApplication(), file.length());
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
