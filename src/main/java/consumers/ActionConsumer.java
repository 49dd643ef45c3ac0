/*
 * Routes an error to the static logError method of one of two view models.
 */
package consumers;

import com.zalmerix.ui.viewmodels.HomeViewModel;
import com.zalmerix.ui.viewmodels.LoginViewModel;

import functions.Consumer;

/**
 * A view model's error handler: kind picks the view model whose log step gets the error.
 */
public final class ActionConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ActionConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        // Only kind 20 goes to HomeViewModel and every other value goes to LoginViewModel. target
        // must be of the matching type and obj a Throwable, or the casts throw ClassCastException.
        switch (kind) {
            case 20:
                HomeViewModel.logError((HomeViewModel) target, (Throwable) obj);
                return;
            default:
                LoginViewModel.logError((LoginViewModel) target, (Throwable) obj);
        }
    }
}
