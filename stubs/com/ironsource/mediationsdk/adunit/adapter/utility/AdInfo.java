// Stand-in for the ironSource SDK's AdInfo: details of a shown ad, none in the stand-in.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
