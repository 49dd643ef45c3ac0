/*
 * Reads a stored string as a list of ContentState by handing it to VideoConverter.fromString, so
 * null and malformed input behave exactly as they do there.
 */
package com.solretix.challenge;

import content.ContentState;

import converters.VideoConverter;

import java.util.List;

/**
 * R8-outlined converter call: reads the `substitles` column, a Gson JSON list like the videos.
 */
public final class q1_2 {

    public static List<ContentState> m(String value) {
        return VideoConverter.fromString(value);
    }
}
