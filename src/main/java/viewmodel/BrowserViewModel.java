package viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The state of the in-app browser screen, which its address bar and progress bar bind to.
 */
public class BrowserViewModel extends ViewModel {
}
