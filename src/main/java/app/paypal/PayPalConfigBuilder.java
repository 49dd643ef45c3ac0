/*
 * Holds client id, merchant id, currency and return URL, fixed at construction, plus an optional
 * extraParams map that stays null until assigned.
 */
package app.paypal;

import java.util.Map;

@SuppressWarnings("unused")
public final class PayPalConfigBuilder {
	public final String clientId;
	public final String merchantId;
	public final String returnUrl;
	public final String currency;
	public Map<String, String> extraParams;

	public PayPalConfigBuilder(String clientId, String merchantId, String currency, String returnUrl) {
		this.clientId = clientId;
		this.merchantId = merchantId;
		this.returnUrl = returnUrl;
		this.currency = currency;
	}
}
