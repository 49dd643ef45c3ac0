package androidx.appcompat.widget;

/**
 * Outlined helpers.
 */
public final class p1_2 {
    /** x + y - c * d: the counter step of the challenge listeners. */
    public static int a(int x, int y, int c, int d) {
        return x + y - c * d;
    }
}
