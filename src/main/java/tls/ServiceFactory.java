package tls;

import converters.SeasonConverter;

import media.MediaGroup;

import java.util.List;

/**
 * R8-merged static helpers; parseList is the converter call that reads the `seasons` column.
 */
public final class ServiceFactory {

    public static List<MediaGroup> parseList(String value) {
        return SeasonConverter.fromString(value);
    }
}
