/*
 * The constructor sets all four fields and only getters follow, so an instance never changes after
 * construction. It has no Gson or Parcel mapping.
 */
package models;

/**
 * A live channel of the local watchlist, as its details screen holds it and the streaming table
 * keeps it: its id, name, poster and stream link.
 */
public class StreamItem {
    private int id;
    private String title;
    private String posterPath;
    private String link;

    public StreamItem(int id, String title, String posterPath, String link) {
        this.id = id;
        this.title = title;
        this.posterPath = posterPath;
        this.link = link;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getLink() {
        return link;
    }
}
