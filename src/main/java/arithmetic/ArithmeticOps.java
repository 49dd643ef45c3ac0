/*
 * One static integer expression; results wrap on int overflow.
 */
package arithmetic;

/**
 * Outlined counter arithmetic.
 */
public final class ArithmeticOps {
    /** x - y - c * d. */
    public static int combine(int x, int y, int c, int d) {
        // Example: combine(10, 2, 3, 2) gives 10 - 2 - 6 = 2.
        return x - y - c * d;
    }
}
