/*
 * Posts the given parameters to a URL. The raw JSON response, or a bare network-error signal, goes
 * to a JsonCallback, which is called without a null check and so must be supplied.
 */
package app.core;

import org.json.JSONObject;

public final class VpnController$15 extends ApiRequestWithCallback
{
	private VpnController.JsonCallback callback;

	public VpnController$15(String url, JSONObject params, VpnController.JsonCallback callback)
	{
		super(url, params);
		this.callback = callback;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		callback.onJson(response);
	}

	@Override
	public final void onError(VolleyErrorResult error)
	{
		callback.onNetworkError();
	}
}
