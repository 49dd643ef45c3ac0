/*
 * Schedules an InputFocusRunnable on the activity's input field when focus is gained and that
 * field is both enabled and focusable. The class-wide counters lastValue and nextValue advance on
 * each call, and their parity picks between checks that have the same effect.
 */
package com.solretix.challenge;

import android.view.View;

import androidx.appcompat.widget.p1_2;

import arithmetic.ArithmeticOps;

public final class ChallengeFocusListener implements ChallengeFocusHandler {
    // Counters advanced on every call; their parity selects the branch taken.
    public static int lastValue = 0;
    public static int nextValue = 1;
    public final ChallengeActivity locales;

    public ChallengeFocusListener(ChallengeActivity locales) {
        this.locales = locales;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int previous = lastValue;
        int sum = p1_2.a(previous ^ 122, (previous & 122) << 1, 0, 1);
        nextValue = sum % 128;
        check: {
            // Losing focus goes straight to the final counter update. Here sum is previous + 23,
            // so with previous at 0, nextValue becomes 23.
            if (hasFocus) {
                sum = previous + 23;
                nextValue = sum % 128;
                if (ChallengeActivity.getInputField(this.locales).isEnabled()) {
                    sum = ArithmeticOps.combine((lastValue | 78) << 1, lastValue ^ 78, 0, 1);
                    nextValue = sum % 128;
                    if (sum % 2 == 0) {
                        boolean focusable = ChallengeActivity.getInputField(this.locales).isFocusable();
                        // Always throws ArithmeticException.
                        int trap = 81 / 0;
                        if (!focusable) {
                            break check;
                        }
                    } else if (!ChallengeActivity.getInputField(this.locales).isFocusable()) {
                        break check;
                    }
                    // View.post queues the runnable on the field's message queue, so it runs after
                    // this callback returns rather than inside it.
                    ChallengeActivity.getInputField(this.locales).post(new InputFocusRunnable(this));
                    sum = (nextValue ^ 123) + ((nextValue & 123) << 1);
                    lastValue = sum % 128;
                }
            }
        }
        // This sum equals nextValue + 19. An odd nextValue such as 23 gives 42, which is even, so
        // lastValue becomes 42 and the method returns.
        sum = (nextValue & 19) + (nextValue | 19);
        lastValue = sum % 128;
        if (sum % 2 == 0) {
            return;
        }
        throw null;
    }
}
