/*
 * Membership contract; in CompositeDisposable, delete disposes removed members and remove does
 * not.
 */
package disposable;

public interface DisposableContainer {
    boolean delete(Disposable disposable);

    boolean remove(Disposable disposable);

    boolean add(Disposable disposable);

}
