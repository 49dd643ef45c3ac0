/*
 * Reuses the payment layout to show the plan from the "payment" extra with the card field hidden;
 * the button, relabelled for PayPal, shows a cancelled toast and closes the screen.
 */
package com.zalmerix.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import billing.Plan;

import com.zalmerix.R;

import databinding.ActivityPaymentBinding;

/**
 * The PayPal payment screen (payment method "Paypal"): shows the plan passed as extra "payment";
 * PayPal checkout can't be had here, so paying answers unpaid (cancelled) and the screen closes.
 */
public class PaymentPaypal extends AppCompatActivity {

    public ActivityPaymentBinding binding;
    public Plan plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Null when the extra is missing; the labels then keep their layout text.
        plan = getIntent().getParcelableExtra("payment");
        if (plan != null) {
            binding.planName.setText(plan.getName());
            binding.planPrice.setText(plan.getPrice() + " " + plan.getCurrency());
        }
        binding.cardInputWidget.setVisibility(View.GONE);
        binding.payButton.setText(R.string.pay_with_paypal);
        binding.payButton.setOnClickListener(v -> {
            // No charge is made; after the toast, finish returns to the previous screen.
            Toast.makeText(this, R.string.payment_cancelled, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
