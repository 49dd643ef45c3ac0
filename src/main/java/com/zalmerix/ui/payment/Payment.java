/*
 * Shows the plan from the intent and takes a card payment: onCreate builds the Stripe client and
 * starts observing paymentResult, and the pay button goes to NavigationClickListener kind 7. A
 * payment method from Stripe reaches PaymentMethodCallback, which calls charge, and charge sets
 * success or error on paymentResult on the main thread. authRepository and settingsManager come
 * through injectAccount, which has to run before charge.
 */
package com.zalmerix.ui.payment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import api.ApiResult;

import app.ui.DialogHelper;
import app.ui.callbacks.NavigationClickListener;

import billing.Plan;

import com.paypal.android.platform.authsdk.authcommon.ui.webview.a_2;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;
import com.zalmerix.R;
import com.zalmerix.di.Injectable;

import component.AccountScreen;

import databinding.ActivityPaymentBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import prefs.SessionManager;
import repository.AuthRepository;
import resource.Resource;

/**
 * Pays for the plan passed as extra "payment" with a card: Stripe turns the card into a payment
 * method, the backend charges it, and the answer is shown (a_2 kind 22). Payments here answer
 * unpaid: the card field stand-in never holds a card, so the error dialog comes back.
 */
public class Payment extends AppCompatActivity implements Injectable, AccountScreen {

    public SessionManager settingsManager;
    public AuthRepository authRepository;
    public ActivityPaymentBinding binding;
    public Stripe stripe;
    /**
     * Null when the intent lacks the "payment" extra; charge then sends plan id 0.
     */
    public Plan plan;
    /** The charge's answer, observed by the screen. */
    public final MutableLiveData<ApiResult<Object>> paymentResult = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        plan = getIntent().getParcelableExtra("payment");
        if (plan != null) {
            binding.planName.setText(plan.getName());
            // Price and currency are joined by a space, e.g. 9.99 and USD give "9.99 USD".
            binding.planPrice.setText(plan.getPrice() + " " + plan.getCurrency());
        }
        // Built with the application context and the publishable key string resource.
        stripe = new Stripe(getApplicationContext(), getString(R.string.stripe_publishable_key));
        // Observed before any charge, with this activity as owner, so results arrive only while
        // the screen is active.
        paymentResult.observe(this, new a_2(this, 22));
        binding.payButton.setOnClickListener(new NavigationClickListener(this, 7));
    }

    /**
     * Asks the backend to charge the payment method for the plan; its answer goes to
     * paymentResult.
     */
    public void charge(String paymentMethodId) {
        // Runs on the IO scheduler and sets the LiveData on the main thread, as setValue requires;
        // any error sets ERROR with null data and drops the throwable.
        authRepository.api.payWithStripe(plan != null ? plan.getId() : 0, paymentMethodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> paymentResult.setValue(new ApiResult<>(Resource.Status.SUCCESS, status)),
                        e -> paymentResult.setValue(new ApiResult<>(Resource.Status.ERROR, null)));
    }

    /**
     * Stripe's answer to the card: a payment method is charged, an error brings the form back with
     * the error dialog.
     */
    public static final class PaymentMethodCallback implements ApiResultCallback<PaymentMethod> {
        public final Payment payment;

        public PaymentMethodCallback(Payment payment) {
            this.payment = payment;
        }

        @Override
        public void onSuccess(PaymentMethod result) {
            // Only the payment method id goes on to the backend.
            payment.charge(result.id);
        }

        @Override
        public void onError(Exception e) {
            // The form comes back and the spinner hides before the dialog opens.
            payment.binding.paymentLayout.setVisibility(View.VISIBLE);
            payment.binding.payButton.setVisibility(View.VISIBLE);
            payment.binding.progressBar.setVisibility(View.GONE);
            DialogHelper.showPaymentErrorDialog(payment);
        }
    }

    @Override
    public void injectAccount(AuthRepository authRepository, SessionManager settings) {
        this.authRepository = authRepository;
        this.settingsManager = settings;
    }
}
