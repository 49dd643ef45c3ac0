package serie;

/**
 * A row of the animes table, keyed by id; its other columns come with the anime screens.
 */
public class Anime {

    private String id;

    public String getId() {
        return id;
    }
}
