// A stand-in for a PayPal checkout SDK internal (R8-named, not served): the list-of-specs type whose
// entries LabeledRangeSpec is. No network.
package specs;

public class SpecList {
    public interface Spec {
    }
}
