/*
 * Puts the screen into a busy state. It disables the action button when that button is present and
 * active, makes the input field unfocusable for challenge type "01", disables submit, shows the
 * progress view and sets window flag 16. ShowRunnable reverses each step, and the class-wide
 * counters advance as in the other listeners.
 */
package com.solretix.challenge;

import android.view.View;

import androidx.appcompat.widget.p1_2;

public final class HideRunnable implements Runnable {
    // Counters advanced on every call; their parity selects the branch taken.
    public static int lastValue = 0;
    public static int nextValue = 1;
    public final ChallengeActivity locales;

    public HideRunnable(ChallengeActivity locales) {
        this.locales = locales;
    }

    @Override
    public final void run() {
        int sum = (lastValue & 103) + (lastValue | 103);
        nextValue = sum % 128;
        check: {
            if (ChallengeActivity.getActionButton(this.locales) != null) {
                sum = (nextValue & 117) + (nextValue | 117);
                lastValue = sum % 128;
                // With lastValue at 0, nextValue is 103 and sum is 103 + 117 = 220, which is even,
                // so the else branch runs. Any even lastValue leads here, because nextValue is
                // then odd.
                if (sum % 2 != 0) {
                    boolean active = ChallengeActivity.isActionButtonActive(this.locales);
                    // Always throws ArithmeticException.
                    int trap = 84 / 0;
                    if (!active) {
                        break check;
                    }
                } else if (!ChallengeActivity.isActionButtonActive(this.locales)) {
                    break check;
                }
                ChallengeActivity.getActionButton(this.locales).setEnabled(false);
                sum = (nextValue ^ 125) + ((nextValue & 125) << 1);
                lastValue = sum % 128;
            }
        }
        // Only challenge type "01" touches the input field; for other types the field keeps its
        // current focusability.
        if (ChallengeActivity.getChallengeType(this.locales).equals("01")) {
            sum = (nextValue ^ 47) + ((nextValue & 47) << 1);
            lastValue = sum % 128;
            ChallengeActivity.getInputField(this.locales).setFocusable(false);
            sum = p1_2.a(lastValue, 101, 1, 1);
            nextValue = sum % 128;
        }
        ChallengeActivity.getSubmitButton(this.locales).setEnabled(false);
        ChallengeActivity.getProgressView(this.locales).setVisibility(View.VISIBLE);
        // setFlags(16, 16) sets only bit 16 and leaves the other window flags unchanged.
        // ShowRunnable clears that same bit.
        this.locales.getWindow().setFlags(16, 16);
        sum = (nextValue & 11) + (nextValue | 11);
        lastValue = sum % 128;
        if (sum % 2 == 0) {
            return;
        }
        throw null;
    }
}
