// Stand-in for a Facebook login SDK internal (facebook-login is not served): a sign-in service,
// with nobody signed in: the profile picture view, with its response step. Nothing is loaded.
package com.facebook.login.widget;

public class ProfilePictureView {
    public static void a(ProfilePictureView view, com.facebook.internal.ImageResponse response) {
    }
}
