/*
 * Adapts three JSON objects to the DeviceActivation.LoginOptions interface. The token is read from
 * the first object on each call, and the other two are returned as given.
 */
package app.core;

import org.json.JSONObject;

// Gives access to the activation token and the response objects
final class VpnController$11 implements DeviceActivation.LoginOptions
{
	private JSONObject tokenSource;
	private JSONObject firstObject;
	private JSONObject secondObject;

	VpnController$11(JSONObject tokenSource, JSONObject firstObject, JSONObject secondObject)
	{
		this.tokenSource = tokenSource;
		this.firstObject = firstObject;
		this.secondObject = secondObject;
	}

	@Override
	public final String getActivationToken()
	{
		// optString returns an empty string, not null or an exception, when "activation_token" is
		// absent.
		return tokenSource.optString("activation_token");
	}

	@Override
	public final JSONObject getFirstObject()
	{
		return firstObject;
	}

	@Override
	public final JSONObject getSecondObject()
	{
		return secondObject;
	}
}
