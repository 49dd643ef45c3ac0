// Stand-in for the VAST SDK's click information (relocated explorestack code, not served).
package vastutils;

public class ClickInfo {
    public final String url;

    public ClickInfo(String url) {
        this.url = url;
    }
}
