// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no Google services, no network).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (no Google services, no network):
 * c() is getInstance(), j the instance's ready task that the settings toggle continues with e_2
 * (auto-init off) or f_2 (auto-init on). Nothing is ever delivered by itself.
 */
public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public final Task<FirebaseMessaging> j = Tasks.forResult(this);

    /**
     * Held only in memory and starts as true, where the real setting is saved in preferences.
     */
    public boolean autoInitEnabled = true;

    public static FirebaseMessaging c() {
        return INSTANCE;
    }
}
