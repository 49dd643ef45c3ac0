/*
 * Immutable value holding six strings, each set once in the constructor; only the id and the title
 * can be read back, through getId and getTitle.
 */
package serie;

/**
 * A live channel or show as the local favourites keep it: its ids, the name shown, and its
 * poster and backdrop.
 */
public class ShowSummary {
    private final String id;
    private final String tmdbId;
    private final String posterPath;
    private final String title;
    private final String backdropPath;
    private final String link;

    /**
     * Stores each argument as given, null included; none is checked.
     */
    public ShowSummary(String id, String tmdbId, String posterPath, String title, String backdropPath, String link) {
        this.id = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.backdropPath = backdropPath;
        this.link = link;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
