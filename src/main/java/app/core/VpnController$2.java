/*
 * Wraps a token request. The listener hears onSuccess only when "result" equals the empty string.
 * Any other value, including a missing field, gives the fixed message "Invalid response data".
 */
package app.core;

import org.json.JSONObject;

public final class VpnController$2 extends ApiRequestWithCallback
{
	private VpnController.TokenListener listener;

	public VpnController$2(String URL, VpnController.TokenListener listener)
	{
		super(URL);
		this.listener = listener;
	}

	@Override
	public final void onResponse(JSONObject jsonObject)
	{
		if (listener != null)
		{
			String result = jsonObject.optString("result");
			if ("".equals(result))
			{
				listener.onSuccess();
				return;
			}
			listener.onError("Invalid response data");
		}
	}

	@Override
	public final void onError(VolleyErrorResult error)
	{
		if (listener != null)
		{
			// Network failures pass the error's own message through instead of the fixed text.
			listener.onError(error.getMessage());
		}
	}
}
