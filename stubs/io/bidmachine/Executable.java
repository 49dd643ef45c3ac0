// Stand-in for BidMachine's Executable: an action run on each of the SDK's callbacks.
package io.bidmachine;

public interface Executable<T> {
    void execute(T t);
}
