// Stand-in for the Adjust SDK's AdjustAttribution (the SDK is not served): the install's
// attribution, which nothing here reports.
package com.adjust.sdk;

/**
 * Empty, unlike Adjust's, which has network and campaign fields.
 */
public class AdjustAttribution {
}
