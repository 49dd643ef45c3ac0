// Stand-in for a Stripe SDK internal (an operation's result, R8-named; the SDK is not served).
package results;

public class OperationResult {

}
