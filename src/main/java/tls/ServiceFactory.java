/*
 * Two static helpers: one turns the stored seasons text into a MediaGroup list through
 * SeasonConverter, the other builds a DownloadListSource.
 */
package tls;

import androidx.fragment.app.FragmentActivity;

import converters.SeasonConverter;

import media.MediaGroup;

import java.util.List;

import sources.DownloadListSource;

/**
 * R8-merged static helpers; parseList is the converter call that reads the `seasons` column.
 */
public final class ServiceFactory {

    public static List<MediaGroup> parseList(String value) {
        return SeasonConverter.fromString(value);
    }

    /**
     * The preferences the download screens follow.
     */
    public static DownloadListSource provideDownloadListSource(FragmentActivity activity) {
        // The application context keeps the source from holding the activity.
        return new DownloadListSource(activity.getApplicationContext());
    }
}
