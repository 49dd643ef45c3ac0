/*
 * Brings the screen back from the busy state that HideRunnable sets up. It re-enables the action
 * button if present and active, restores input focusability for challenge type "01", hides the
 * progress view, clears window flag 16 and enables submit. Class-wide counters advance along the
 * way, and their parity picks between two equivalent null checks.
 */
package com.solretix.challenge;

import android.view.View;

import androidx.appcompat.widget.p1_2;

public final class ShowRunnable implements Runnable {
    // Counters advanced on every call; their parity selects the branch taken.
    public static int lastValue = 0;
    public static int nextValue = 1;
    public final ChallengeActivity locales;

    public ShowRunnable(ChallengeActivity locales) {
        this.locales = locales;
    }

    @Override
    public final void run() {
        int sum = (nextValue ^ 17) + ((nextValue & 17) << 1);
        lastValue = sum % 128;
        check: {
            // The sum is nextValue + 17. On the first run nextValue is 1, giving 18, which is
            // even, so the else branch does the null check.
            if (sum % 2 != 0) {
                ChallengeActionButton button = ChallengeActivity.getActionButton(this.locales);
                // Always throws ArithmeticException.
                int trap = 46 / 0;
                if (button == null) {
                    break check;
                }
            } else if (ChallengeActivity.getActionButton(this.locales) == null) {
                break check;
            }
            sum = (nextValue ^ 115) + ((nextValue & 115) << 1);
            lastValue = sum % 128;
            // The action button is re-enabled only when the activity reports it active. The submit
            // button below is enabled in every case.
            if (ChallengeActivity.isActionButtonActive(this.locales)) {
                sum = (lastValue ^ 87) + ((lastValue & 87) << 1);
                nextValue = sum % 128;
                ChallengeActivity.getActionButton(this.locales).setEnabled(true);
                sum = (nextValue ^ 77) + ((nextValue & 77) << 1);
                lastValue = sum % 128;
            }
        }
        // Focusability is restored only for type "01", which matches the only case in which
        // HideRunnable removed it.
        if (ChallengeActivity.getChallengeType(this.locales).equals("01")) {
            sum = (lastValue ^ 67) + ((lastValue & 67) << 1);
            nextValue = sum % 128;
            ChallengeActivity.getInputField(this.locales).setFocusable(true);
            sum = (lastValue ^ 45) + ((lastValue & 45) << 1);
            nextValue = sum % 128;
        }
        ChallengeActivity.getProgressView(this.locales).setVisibility(View.GONE);
        this.locales.getWindow().clearFlags(16);
        ChallengeActivity.getSubmitButton(this.locales).setEnabled(true);
        sum = p1_2.a(lastValue & 14, lastValue | 14, 0, 1);
        nextValue = sum % 128;
    }
}
