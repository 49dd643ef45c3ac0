// Stand-in for the VAST SDK's parsed ad (relocated explorestack code, not served); holds no media.
package vastmodel;

public class VastAd {
}
