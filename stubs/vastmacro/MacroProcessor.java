// Stand-in for the VAST SDK's macro processor interface (relocated explorestack code, not served).
package vastmacro;

import android.os.Bundle;

public interface MacroProcessor {
    String apply(Bundle macros, String url);
}
