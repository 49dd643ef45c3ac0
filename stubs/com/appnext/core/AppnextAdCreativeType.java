// Stand-in for the Appnext SDK's creative type, passed to OnAdLoaded.
package com.appnext.core;

public enum AppnextAdCreativeType { STATIC, VIDEO }
