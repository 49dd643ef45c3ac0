// Stand-in for a Facebook gaming services internal (not served): its response step. Nothing is
// shown.
package com.facebook.gamingservices;

public class ContextCreateDialog {
    public static void b(ContextCreateDialog dialog, com.facebook.GraphResponse response) {
    }
}
