// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (relocated into com.solretix.challenge; the
// SDK is not served): the focus listener type of the challenge screen. No network.
package com.solretix.challenge;

import android.view.View;

public interface ChallengeFocusHandler extends View.OnFocusChangeListener {
}
