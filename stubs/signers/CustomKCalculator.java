// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated copy of BouncyCastle,
// R8-named; the SDK is not served): a calculator of k supplied by the caller.
package signers;

public interface CustomKCalculator extends KCalculator {
}
