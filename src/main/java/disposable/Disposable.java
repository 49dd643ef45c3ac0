/*
 * Single-method contract for releasing whatever the implementing object holds.
 */
package disposable;

public interface Disposable {
    void dispose();
}
