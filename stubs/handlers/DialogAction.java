// Stand-in for a PayPal checkout SDK internal (a dialog button's action; the SDK is not served).
package handlers;

public interface DialogAction {

}
