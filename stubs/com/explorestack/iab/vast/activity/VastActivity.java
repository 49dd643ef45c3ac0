// Stand-in for explorestack's VastActivity (com.explorestack:iab-vast, not served); shows nothing.
package com.explorestack.iab.vast.activity;

import android.app.Activity;

public class VastActivity extends Activity {
}
