/*
 * Handles a cancel click: it passes a screen name and a "Cancel pressed" label to AnalyticsLogger,
 * then hands the activity to ChallengeActivity.cancelChallenge. The static counters are shared by
 * all instances and only choose between two paths that make the same calls.
 */
package com.solretix.challenge;

import android.view.View;

public final class CancelClickListener implements ChallengeClickListener {
    // Counters advanced on every call; their parity selects the branch taken.
    public static int lastValue = 0;
    public static int nextValue = 1;
    public final ChallengeActivity locales;

    public CancelClickListener(ChallengeActivity locales) {
        this.locales = locales;
    }

    @Override
    public final void onClick(View view) {
        int sum = (lastValue ^ 7) + ((lastValue & 7) << 1);
        nextValue = sum % 128;
        int branch = 65;
        // The sum equals lastValue + 7, so an even lastValue (0 at start) gives an odd sum and
        // keeps branch 65. For example, 0 gives 7, then next is 7 + 47 = 54, which is even, so the
        // method returns and lastValue stays even.
        if (sum % 2 == 0) {
            branch = 29;
        }
        if (branch == 65) {
            AnalyticsLogger.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
            ChallengeActivity.cancelChallenge(this.locales);
            int next = ((nextValue ^ 48) + ((nextValue & 48) << 1)) - 1;
            lastValue = next % 128;
            if (next % 2 == 0) {
                return;
            }
            throw null;
        }
        AnalyticsLogger.getInstance().log("Native Challenge Screen", "Cancel pressed", null);
        ChallengeActivity.cancelChallenge(this.locales);
        throw null;
    }
}
