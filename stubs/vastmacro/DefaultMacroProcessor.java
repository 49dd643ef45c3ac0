// Stand-in for the VAST SDK's default macro processor (relocated explorestack code, not served):
// replaces each [KEY] in the URL with the bundle's value for KEY.
package vastmacro;

import android.os.Bundle;

public class DefaultMacroProcessor implements MacroProcessor {
    @Override
    public String apply(Bundle macros, String url) {
        if (macros == null) {
            return url;
        }
        for (String key : macros.keySet()) {
            Object value = macros.get(key);
            if (value != null) {
                url = url.replace("[" + key + "]", String.valueOf(value));
            }
        }
        return url;
    }
}
