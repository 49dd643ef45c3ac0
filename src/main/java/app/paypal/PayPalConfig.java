/*
 * Immutable PayPal checkout settings copied from a PayPalConfigBuilder. The in-context URL is
 * fixed here, and extraParams shares the builder's map rather than copying it.
 */
package app.paypal;

import java.util.Map;

public final class PayPalConfig
{
	public final String clientId;
	public final String merchantId;
	public final String currency;
	public final String inContextUrl;
	public final String returnUrl;
	public final Map<String, String> extraParams;

	public PayPalConfig(PayPalConfigBuilder builder)
	{
		clientId = builder.clientId;
		merchantId = builder.merchantId;
		currency = builder.currency;
		inContextUrl = "https://uri.paypal.com/web/experience/incontextxo";
		returnUrl = builder.returnUrl;
		extraParams = builder.extraParams;
	}

}
