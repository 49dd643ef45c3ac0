// Stand-in for a Stripe 3-D Secure SDK internal (a challenge signal, R8-named; the SDK is not
// served).
package results;

public class ChallengeSignal {

}
