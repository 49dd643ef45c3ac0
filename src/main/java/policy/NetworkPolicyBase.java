package policy;

/**
 * Which networks downloads may use; DeviceUtils.isNetworkAllowed checks a network against it.
 */
public interface NetworkPolicyBase {
}
