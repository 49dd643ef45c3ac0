// A stand-in for a Cardinal Commerce 3-D Secure SDK internal (relocated into com.solretix.challenge; the
// SDK is not served): the native challenge screen, with the view lookups its listeners call.
// No network; nothing is drawn until the views are handed in.
package com.solretix.challenge;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ChallengeActivity extends Activity {
    public String challengeType = "";
    public ChallengeActionButton actionButton;
    public boolean actionButtonActive;
    public EditText inputField;
    public Button submitButton;
    public View progressView;
    public View detailsContent;
    public TextView detailsLabel;
    public View expandContent;
    public TextView expandLabel;
    public boolean cancelled;

    public static void cancelChallenge(ChallengeActivity activity) {
        activity.cancelled = true;
        activity.finish();
    }

    public static String getChallengeType(ChallengeActivity activity) {
        return activity.challengeType;
    }

    public static ChallengeActionButton getActionButton(ChallengeActivity activity) {
        return activity.actionButton;
    }

    public static boolean isActionButtonActive(ChallengeActivity activity) {
        return activity.actionButtonActive;
    }

    public static EditText getInputField(ChallengeActivity activity) {
        return activity.inputField;
    }

    public static Button getSubmitButton(ChallengeActivity activity) {
        return activity.submitButton;
    }

    public static View getProgressView(ChallengeActivity activity) {
        return activity.progressView;
    }

    public static View getDetailsContent(ChallengeActivity activity) {
        return activity.detailsContent;
    }

    public static TextView getDetailsLabel(ChallengeActivity activity) {
        return activity.detailsLabel;
    }

    public static View getExpandContent(ChallengeActivity activity) {
        return activity.expandContent;
    }

    public static TextView getExpandLabel(ChallengeActivity activity) {
        return activity.expandLabel;
    }
}
