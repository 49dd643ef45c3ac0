/*
 * Reuses the payment layout to show the stored subscription: whether it's active and its end date,
 * with the card field hidden and the button relabelled to continue into the app.
 */
package com.zalmerix.ui.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.model.account.Account;
import app.ui.callbacks.NavigationClickListener;

import com.zalmerix.R;

import databinding.ActivityPaymentBinding;

import prefs.UserPrefs;

/**
 * After a payment: the stored subscription (plan and end date); the button starts the app again
 * (NavigationClickListener kind 8), so it reloads the account.
 */
public class PaymentDetails extends AppCompatActivity {

    public ActivityPaymentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Reads the private "Preferences" store through UserPrefs, so it shows whatever
        // subscription was last saved to that file.
        Account account = new UserPrefs(getSharedPreferences("Preferences", Context.MODE_PRIVATE)).loadSubscription();
        // Active only when premium is exactly 1; null or any other value shows inactive.
        binding.planName.setText(account.getPremium() != null && account.getPremium() == 1
                ? getString(R.string.subscription_active) : getString(R.string.subscription_inactive));
        // A null end date shows as empty text.
        binding.planPrice.setText(account.getExpiredIn() != null ? account.getExpiredIn() : "");
        binding.cardInputWidget.setVisibility(View.GONE);
        binding.payButton.setText(R.string.continue_to_app);
        binding.payButton.setOnClickListener(new NavigationClickListener(this, 8));
    }
}
