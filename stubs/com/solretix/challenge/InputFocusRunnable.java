// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (relocated into com.solretix.challenge; the
// SDK is not served): gives the challenge input field focus again. No network.
package com.solretix.challenge;

public final class InputFocusRunnable implements Runnable {
    public final ChallengeFocusListener listener;

    public InputFocusRunnable(ChallengeFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ChallengeActivity.getInputField(listener.locales).requestFocus();
    }
}
