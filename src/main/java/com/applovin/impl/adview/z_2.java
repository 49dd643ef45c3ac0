package com.applovin.impl.adview;

import prefs.SessionManager;

/**
 * Outlined helper: c is the key the host-link resolver sends, taken from the stored settings
 * (the hosts key, else the hxfile key, else the resolver key; null when none is set). The
 * resolver it is meant for is passed along and not changed.
 */
public final class z_2 {

    private z_2() {
    }

    public static String c(SessionManager settings, Object resolver) {
        String key = settings.getSettings().getHostsKey();
        if (key == null || key.isEmpty()) {
            key = settings.getSettings().getHxfileApiKey();
        }
        if (key == null || key.isEmpty()) {
            key = settings.getSettings().getResolverKey();
        }
        return key;
    }
}
