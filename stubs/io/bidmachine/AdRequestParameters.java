// Stand-in for BidMachine's AdRequestParameters (no network): the parameters of an ad request.
package io.bidmachine;

public class AdRequestParameters {
}
