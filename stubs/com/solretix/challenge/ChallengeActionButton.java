// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (relocated into com.solretix.challenge; the
// SDK is not served): the challenge screen's action button. No network.
package com.solretix.challenge;

import android.content.Context;
import android.widget.Button;

public class ChallengeActionButton extends Button {
    public ChallengeActionButton(Context context) {
        super(context);
    }
}
