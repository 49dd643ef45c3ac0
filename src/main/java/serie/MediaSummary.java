/*
 * Holds four strings set once in the constructor; the fields are private and final, and the class
 * itself offers no way to read them back.
 */
package serie;

/**
 * The series a details screen shows, in short: its id, its TMDB id, its poster and its name.
 */
public class MediaSummary {
    private final String id;
    private final String tmdbId;
    private final String posterPath;
    private final String name;

    public MediaSummary(String id, String tmdbId, String posterPath, String name) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }
}
