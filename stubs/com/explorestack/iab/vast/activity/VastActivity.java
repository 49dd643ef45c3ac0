// Stand-in for explorestack's VastActivity, the screen that would play a VAST ad: nothing drawn.
package com.explorestack.iab.vast.activity;

import android.app.Activity;

public class VastActivity extends Activity {
}
