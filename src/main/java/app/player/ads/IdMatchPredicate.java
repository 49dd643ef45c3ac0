/*
 * Matches DownloadServer items whose language equals the stored string.
 */
package app.player.ads;

import java.util.function.Predicate;

import app.remote.model.DownloadServer;

public final class IdMatchPredicate implements Predicate {
    public final String id;

    @Override
    public boolean test(Object value) {
        String id = this.id;
        // A server with a null language throws NullPointerException here instead of returning
        // false.
        return ((DownloadServer) value).getLanguage().equals(id);
    }

    public IdMatchPredicate(String id) {
        this.id = id;
    }
}
