// A stand-in for the PayPal checkout SDK's client-id repository (the SDK is not served). No network.
package com.paypal.pyplcheckout.userprofile.dao;

public class ClientIdRepository {
}
