// Stand-in for Firebase Cloud Messaging's R8-named continuation f (no Google services, no network).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Cloud Messaging's continuation f: turns auto-init on.
 */
public final class f_2 implements SuccessContinuation<FirebaseMessaging, Void> {

    @Override
    public Task<Void> then(FirebaseMessaging messaging) {
        messaging.autoInitEnabled = true;
        return Tasks.forResult(null);
    }
}
