// Stand-in for BidMachine's AdProcessCallback (no network, nothing drawn).
package io.bidmachine;

public interface AdProcessCallback {
    void processClicked();
}
