/*
 * Keeps an episode's id and display title, set once in the constructor and only read afterwards.
 */
package model;

/**
 * An episode as a local list keeps it: its episode id and the name shown.
 */
public class EpisodeSummary {
    private final String id;
    private final String title;

    public EpisodeSummary(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
