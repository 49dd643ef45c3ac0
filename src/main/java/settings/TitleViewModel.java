/*
 * ViewModel holding one observable string, whose value is null until something sets it.
 */
package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TitleViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
}
