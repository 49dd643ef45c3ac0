/*
 * Turns notification action broadcasts into commands for DownloadService. Each of the five
 * recognised actions starts the service with an intent carrying the same action string.
 * Pause-resume and cancel also copy the id extra from the broadcast. The shutdown action first
 * starts BaseActivity with that action and then starts the service. A broadcast with no action or
 * an unknown action is ignored.
 */
package com.zalmerix.ui.downloadmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalmerix.ui.base.BaseActivity;
import com.zalmerix.ui.downloadmanager.service.DownloadService;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A broadcast without an action returns at once, because a switch on a null String would
        // throw NullPointerException.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP":
                // The activity starts before the service, and both carry the shutdown action so
                // each can react to it.
                Intent activityIntent = new Intent(context.getApplicationContext(), BaseActivity.class);
                activityIntent.addFlags(335544320);
                activityIntent.setAction(
                        "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP");
                context.startActivity(activityIntent);
                Intent serviceIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                serviceIntent.setAction(
                        "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP");
                context.startService(serviceIntent);
                return;
            // Pause-all and resume-all forward only the action, with no id, unlike the
            // per-download actions below.
            case "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL":
                Intent pauseAllIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                pauseAllIntent.setAction(
                        "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL");
                context.startService(pauseAllIntent);
                return;
            case "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL":
                Intent resumeAllIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                resumeAllIntent.setAction(
                        "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL");
                context.startService(resumeAllIntent);
                return;
            case "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_RESUME":
                Intent pauseResumeIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                pauseResumeIntent.setAction(
                        "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_RESUME");
                // The id is copied as a Serializable without any check; if the broadcast had no
                // id, the service gets a null id extra.
                pauseResumeIntent.putExtra("id", intent.getSerializableExtra("id"));
                context.startService(pauseResumeIntent);
                return;
            case "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_CANCEL":
                Intent cancelIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                cancelIntent.setAction(
                        "com.zalmerix.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_CANCEL");
                // Cancel forwards the id in the same way as pause-resume.
                cancelIntent.putExtra("id", intent.getSerializableExtra("id"));
                context.startService(cancelIntent);
                return;
            // Any other action leaves the switch without starting anything.
            default: break;
        }
    }
}
