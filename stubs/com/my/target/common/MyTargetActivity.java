// A stand-in for a myTarget SDK class (the SDK is not served): the ad activity.
package com.my.target.common;

import android.app.Activity;

public class MyTargetActivity extends Activity {
}
