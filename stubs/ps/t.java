// Stand-in for an internal of a relocated library (R8 package "ps") that only the unreached
// non-zero modes of app/ui/callbacks/ItemComparator name: the per-thread state it reads.
package ps;

public class t {
    /** The state of the current thread; ItemComparator reads it but needs nothing from it. */
    public static final ThreadLocal<t> c = new ThreadLocal<>();
}
