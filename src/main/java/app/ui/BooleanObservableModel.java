/*
 * Wraps one observable loading flag, initially false, for data-bound layouts to watch.
 */
package app.ui;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class BooleanObservableModel extends BaseObservable {
    public final ObservableField<Boolean> loading = new ObservableField<Boolean>(false);
}
