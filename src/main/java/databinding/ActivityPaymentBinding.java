/*
 * Inflates activity_payment and resolves its views by id once into final fields: the plan name and
 * price labels, the Stripe CardInputWidget that collects the card, the pay button and the progress
 * bar. inflate() is the only way to get one, since the constructor is private.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.stripe.android.view.CardInputWidget;
import com.zalmerix.R;

/**
 * Binding for activity_payment: the chosen plan, the card field, the pay button and the progress
 * shown while a payment is on its way.
 */
public final class ActivityPaymentBinding {
    public final LinearLayout root;
    public final LinearLayout paymentLayout;
    public final TextView planName;
    public final TextView planPrice;
    public final CardInputWidget cardInputWidget;
    public final Button payButton;
    public final ProgressBar progressBar;

    private ActivityPaymentBinding(View root) {
        // The layout's root must be a LinearLayout for this cast; paymentLayout is a separate
        // inner view found by its own id.
        this.root = (LinearLayout) root;
        this.paymentLayout = root.findViewById(R.id.payment_layout);
        this.planName = root.findViewById(R.id.payment_plan_name);
        this.planPrice = root.findViewById(R.id.payment_plan_price);
        this.cardInputWidget = root.findViewById(R.id.card_input_widget);
        this.payButton = root.findViewById(R.id.pay_button);
        this.progressBar = root.findViewById(R.id.payment_progress);
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so nothing is attached and the caller places getRoot() itself.
        return new ActivityPaymentBinding(inflater.inflate(R.layout.activity_payment, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
