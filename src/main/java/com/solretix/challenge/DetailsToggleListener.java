/*
 * Toggles the details section on each click. Visible content is hidden and the label's end
 * drawable becomes plus; otherwise the content is shown with minus.
 */
package com.solretix.challenge;

import android.view.View;

import com.zalmerix.R;

public final class DetailsToggleListener implements ChallengeClickListener {
    public final ChallengeActivity locales;

    public DetailsToggleListener(ChallengeActivity locales) {
        this.locales = locales;
    }

    @Override
    public final void onClick(View view) {
        // Visibility 0 is View.VISIBLE, so both GONE and INVISIBLE count as hidden and take the
        // showing path.
        boolean z = ChallengeActivity.getDetailsContent(this.locales).getVisibility() == 0;
        if (z) {
            ChallengeActivity.getDetailsContent(this.locales).setVisibility(View.GONE);
            ChallengeActivity.getDetailsLabel(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
            return;
        }
        ChallengeActivity.getDetailsContent(this.locales).setVisibility(View.VISIBLE);
        ChallengeActivity.getDetailsLabel(this.locales).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);
    }
}
