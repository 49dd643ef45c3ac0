/*
 * A view model with no state and no dependencies; its constructor keeps nothing.
 */
package com.zalmerix.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class UserViewModel extends ViewModel {
    public UserViewModel() {
        // Created but never kept
        new MutableLiveData<>();
    }
}
