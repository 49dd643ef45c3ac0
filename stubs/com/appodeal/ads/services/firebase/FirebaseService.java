// Stand-in for an Appodeal SDK internal (its Firebase service; the SDK is not served): a token is
// taken in and nothing is sent.
package com.appodeal.ads.services.firebase;

public class FirebaseService {
    public static void a(FirebaseService service, String token) {
    }
}
