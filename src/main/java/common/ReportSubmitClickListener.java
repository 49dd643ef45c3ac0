/*
 * Holds the screen, the message field, the reported title and the sheet. onClick sends the report
 * through the screen's auth repository, with the API key from the screen's settings, and handles
 * the answer on the main thread.
 */
package common;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalmerix.R;
import com.zalmerix.ui.streaming.StreamingetailsActivity;

import mainthread.MainScheduler;
import observers.ResultObserver;
import schedulers.IoScheduler;

/**
 * The send button of a report sheet. Kind 7 (the streaming screen) reports the title with the
 * typed message; the sheet closes once the report is sent, and stays open on a failure.
 */
public final class ReportSubmitClickListener implements View.OnClickListener {
    public final Object owner;
    public final EditText message;
    public final String title;
    public final Dialog dialog;
    public final int kind;

    public ReportSubmitClickListener(Object owner, EditText message, String title, Dialog dialog, int kind) {
        this.owner = owner;
        this.message = message;
        this.title = title;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Case 7 falls through to default, so every kind takes this path, and owner must be a
            // StreamingetailsActivity.
            case 7:
            default: {
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                // The message is read at the moment of the tap, so the report carries whatever the
                // field holds then, which may be empty.
                activity.authRepository.api.sendReport(activity.settingsManager.getSettings().apiKey, title, message.getText().toString())
                        .subscribeOn(IoScheduler.IO)
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(new ResultObserver() {
                            @Override
                            public void onNext(Object result) {
                                Toast.makeText(activity, R.string.report_sent, Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only a generic toast is shown; the sheet stays open and keeps
                                // its text, so the user can send again.
                                Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }
}
