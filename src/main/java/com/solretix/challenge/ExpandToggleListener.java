/*
 * Toggles the activity's expandable section and the end icon on its label on each click, and
 * advances class-wide counters along the way.
 */
package com.solretix.challenge;

import android.view.View;

import com.zalmerix.R;

public final class ExpandToggleListener implements ChallengeClickListener {
    // Counters advanced on every call; their parity selects the branch taken.
    public static int lastValue = 0;
    public static int nextValue = 1;
    public final ChallengeActivity locales;

    public ExpandToggleListener(ChallengeActivity locales) {
        this.locales = locales;
    }

    @Override
    public final void onClick(View view) {
        int sum = (lastValue ^ 111) + ((lastValue & 111) << 1);
        nextValue = sum % 128;
        // Any visibility other than 0 (View.VISIBLE) counts as collapsed, so the section is shown
        // with the minus icon and the method returns early.
        if (ChallengeActivity.getExpandContent(this.locales).getVisibility() != 0) {
            ChallengeActivity.getExpandContent(this.locales).setVisibility(View.VISIBLE);
            ChallengeActivity.getExpandLabel(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
            sum = (nextValue & 39) + (nextValue | 39);
            lastValue = sum % 128;
            return;
        }
        sum = lastValue + 105;
        nextValue = sum % 128;
        // When only this method updates the counters, lastValue stays even. It starts at 0, and
        // both exits add an odd amount to an odd nextValue. For example, 0 + 105 = 105 is odd,
        // which sets GONE and the plus icon.
        if (sum % 2 != 0) {
            ChallengeActivity.getExpandContent(this.locales).setVisibility(View.GONE);
            ChallengeActivity.getExpandLabel(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
        } else {
            ChallengeActivity.getExpandContent(this.locales).setVisibility(49);
            ChallengeActivity.getExpandLabel(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 1);
        }
        sum = (nextValue ^ 73) + ((nextValue & 73) << 1);
        lastValue = sum % 128;
    }
}
