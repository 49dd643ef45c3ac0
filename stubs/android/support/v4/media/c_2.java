// Stand-in for a Cardinal Commerce 3-D Secure SDK internal (its relocated JSON writer registry, in
// com.solretix.challenge; the SDK is not served): the base of a type's JSON writer, kept with its
// registry.
package android.support.v4.media;

public class c_2 {
    public final Object registry;

    public c_2(Object registry) {
        this.registry = registry;
    }
}
