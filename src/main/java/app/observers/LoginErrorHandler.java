/*
 * Consumer that hands each received value, cast to Throwable, to LoginViewModel.logError along
 * with the held view model; the stored type selects nothing, as every value reaches the default
 * branch.
 */
package app.observers;

import com.zalmerix.ui.viewmodels.LoginViewModel;

import functions.Consumer;

public final class LoginErrorHandler implements Consumer {
    public final int type;
    public final LoginViewModel viewModel;

    public LoginErrorHandler(LoginViewModel loginViewModel, int i) {
        type = i;
        viewModel = loginViewModel;
    }

    @Override
    public final void accept(Object obj) {
        LoginViewModel loginViewModel = viewModel;
        switch (type) {
            default: LoginViewModel.logError(loginViewModel, (Throwable) obj); break;
        }
    }
}
