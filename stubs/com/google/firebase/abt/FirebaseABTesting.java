// Stand-in for Firebase A/B Testing (no network): it keeps the experiments it is handed and runs
// none of them.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {

    public final List<Map<String, String>> experiments = new ArrayList<>();

    /**
     * Replaces the known experiments with these.
     */
    public void b(List<Map<String, String>> replacement) throws AbtException {
        if (replacement == null) {
            throw new AbtException("The replacement experiment list is null.");
        }
        // Only the list changes, where the real method also updates Analytics' experiment
        // properties.
        experiments.clear();
        experiments.addAll(replacement);
    }
}
