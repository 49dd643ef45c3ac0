// Stand-in for Firebase Cloud Messaging's R8-named continuation e (no Google services, no network).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Cloud Messaging's continuation e: turns auto-init off.
 */
public final class e_2 implements SuccessContinuation<FirebaseMessaging, Void> {

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        messaging.autoInitEnabled = false;
        return Tasks.forResult(null);
    }
}
