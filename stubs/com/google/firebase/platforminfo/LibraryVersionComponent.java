// Stand-in for Firebase's LibraryVersionComponent (not on the build): only its version extractor
// interface, which instances.SdkCallbackAdapter implements.
package com.google.firebase.platforminfo;

import android.content.Context;

public final class LibraryVersionComponent {

    private LibraryVersionComponent() {
    }

    public interface VersionExtractor {
        String d(Context context);
    }
}
