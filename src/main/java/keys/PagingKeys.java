/*
 * Shares one main thread executor and one io executor across every pager.
 */
package keys;

public final class PagingKeys {
    public static final Key key = new Key();
    public static final KeyRef keyRef = new KeyRef();

    private PagingKeys() {
    }
}
