/*
 * Applies every registered macro processor to a URL in list order, with each processor receiving
 * the previous one's output.
 */
package app.vast;

import android.os.Bundle;

import java.util.ArrayList;

import vastmacro.DefaultMacroProcessor;
import vastmacro.MacroProcessor;

public final class VastMacroHelper {
    /**
     * The list starts with only DefaultMacroProcessor; adding processors changes the order in
     * which substitutions happen.
     */
    public static final ArrayList<MacroProcessor> macroProcessors = new ArrayList<MacroProcessor>() {{
        add(new DefaultMacroProcessor());
    }};

    /* Runs the URL through each registered macro processor in turn */
    public static String applyMacros(Bundle macros, String url) {
        // A null URL skips the chain and is returned as null.
        if (url != null) {
            for (MacroProcessor macroProcessor : macroProcessors) {
                url = macroProcessor.apply(macros, url);
            }
        }
        return url;
    }
}
