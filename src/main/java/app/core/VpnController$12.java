/*
 * Sends a request to a fixed URL and reports back to a ResultHandler. Each successful JSON
 * response is tagged with the request id given at construction.
 */
package app.core;

import org.json.JSONObject;

public final class VpnController$12 extends ApiRequestWithCallback
{
	private VpnController.ResultHandler handler;
	private long requestId;

	public VpnController$12(String URL, VpnController.ResultHandler handler, long requestId)
	{
		super(URL);
		this.handler = handler;
		this.requestId = requestId;
	}

	@Override
	public final void onResponse(JSONObject response)
	{
		handler.onResult(requestId, response);
	}

	@Override
	public final void onError(VolleyErrorResult error)
	{
		// The error details and the request id are not passed on; the handler only learns that the
		// network failed.
		handler.onNetworkError();
	}
}
