/*
 * Converts UUIDs to and from their string form, passing null through unchanged in both directions.
 */
package com.solretix.challenge;

import java.util.UUID;

/**
 * The UUID column converter of easyplex_downloader.db: ids are stored as their string form.
 */
public final class k1_2 {

    public static String h(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    public static UUID u(String value) {
        // Text not in UUID form makes UUID.fromString throw IllegalArgumentException.
        return value == null ? null : UUID.fromString(value);
    }
}
