/*
 * Lazily creates one shared CardinalHolder and, at the same moment, stores the result of m_2.h()
 * in the static cardinalClient field, which callers read after getInstance().
 */
package app.cardinal;

import com.solretix.challenge.m_2;

public final class CardinalHolder {
    public static final Object lock = new Object();
    public static CardinalHolder instance = null;
    public static m_2 cardinalClient = null;

    public static synchronized CardinalHolder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CardinalHolder();
                    // cardinalClient is assigned only here, so it stays null until getInstance()
                    // has run once.
                    cardinalClient = m_2.h();
                }
            }
        }
        return instance;
    }
}
