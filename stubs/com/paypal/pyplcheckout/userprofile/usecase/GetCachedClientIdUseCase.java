// A stand-in for the PayPal checkout SDK's GetCachedClientIdUseCase (the SDK is not served). No network.
package com.paypal.pyplcheckout.userprofile.usecase;

import com.paypal.pyplcheckout.userprofile.dao.ClientIdRepository;

public class GetCachedClientIdUseCase {
    public final ClientIdRepository clientIdRepository;

    public GetCachedClientIdUseCase(ClientIdRepository clientIdRepository) {
        this.clientIdRepository = clientIdRepository;
    }
}
