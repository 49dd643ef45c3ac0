/*
 * A mutable box for one object; the no-argument constructor leaves the value null.
 */
package app.download2;

public final class ValueHolder {
    public Object value;

    public ValueHolder(Object obj) {
        this.value = obj;
    }

    public ValueHolder() {
        this(null);
    }
}
