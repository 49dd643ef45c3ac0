/*
 * Immutable holder for one boolean; both constructors store only the flag.
 */
package app.compat;

public final class FlagHolder {

    public final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }

    public FlagHolder(boolean flag, int unused) {
        this.flag = flag;
    }
}
