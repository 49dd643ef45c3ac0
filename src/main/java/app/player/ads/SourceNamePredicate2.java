/*
 * Predicate matching a DownloadServer whose language equals the string given at construction,
 * exactly and case-sensitively; an argument of any other type throws ClassCastException.
 */
package app.player.ads;

import java.util.function.Predicate;

import app.remote.model.DownloadServer;

public final class SourceNamePredicate2 implements Predicate {
    public final String language;
    public SourceNamePredicate2(String str) {
        this.language = str;
    }

    @Override
    public final boolean test(Object obj) {
        return ((DownloadServer) obj).getLanguage().equals(this.language);
    }
}
