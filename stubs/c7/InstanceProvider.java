// Stand-in for an R8-named SDK internal interface (a lazy instance provider) that
// instances.SdkCallbackAdapter implements: get() makes the instance.
package c7;

public interface InstanceProvider {
    Object get();
}
