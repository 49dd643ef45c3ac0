/*
 * Reads the hosts key from the session's stored settings and returns it as is; the class keeps no
 * state, and the resolver argument is never read.
 */
package com.applovin.impl.adview;

import prefs.SessionManager;

/**
 * Outlined helper of the host-link resolver set-up (its R8 name sits in an SDK package; it is the
 * app's own code).
 */
public final class z_2 {

    private z_2() {
    }

    /**
     * The hosts key the backend's settings carry, as stored, for the resolver about to run (the
     * callers set it only when a key is there).
     */
    public static String c(SessionManager settings, Object resolver) {
        // A null settings argument throws NullPointerException here.
        return settings.getSettings().getHostsKey();
    }
}
