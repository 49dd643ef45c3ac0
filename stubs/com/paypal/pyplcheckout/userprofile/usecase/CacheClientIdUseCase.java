// A stand-in for the PayPal checkout SDK's CacheClientIdUseCase (the SDK is not served). No network.
package com.paypal.pyplcheckout.userprofile.usecase;

import com.paypal.pyplcheckout.userprofile.dao.ClientIdRepository;

public class CacheClientIdUseCase {
    public final ClientIdRepository clientIdRepository;

    public CacheClientIdUseCase(ClientIdRepository clientIdRepository) {
        this.clientIdRepository = clientIdRepository;
    }
}
