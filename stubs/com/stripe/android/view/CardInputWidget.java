// Stand-in for the Stripe Android SDK's CardInputWidget (nothing drawn, no card taken).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the Stripe Android SDK's CardInputWidget: an empty field row that never holds a
 * complete card, so it has no payment method params to give (null).
 */
public class CardInputWidget extends LinearLayout {
    public CharSequence cardHint;

    public CardInputWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The params of the entered card; none is ever complete here, so null (of the caller's
     * params type).
     */
    public <T> T getPaymentMethodCreateParams() {
        return null;
    }

    /**
     * Only stores the hint here, while the Stripe SDK's widget shows it in its card number field.
     */
    public void setCardHint(String hint) {
        this.cardHint = hint;
    }
}
