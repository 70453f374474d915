/*
 * Bridges a StatusCallback to the SDK's NetworkRequestCallback. Success passes the value returned
 * by the controller accessor, and failure passes the error itself. Both do nothing when no
 * callback was given.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

public final class VpnController$17 implements VpnController.StatusCallback
{
	private FSVpn.NetworkRequestCallback callback;

	public VpnController$17(FSVpn.NetworkRequestCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public final void onSuccess()
	{
		if (callback != null)
		{
			callback.onRequestFinished(VpnController.access$2700());
		}
	}

	@Override
	public final void onError(VolleyErrorResult error)
	{
		if (callback != null)
		{
			callback.onRequestFinished(error);
		}
	}
}
