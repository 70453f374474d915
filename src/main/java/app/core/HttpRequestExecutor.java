/*
 * Starts each request asynchronously on the OkHttp client and hands the outcome to a
 * RequestCallback, which carries the caller's PushCallback and a utility fetched fresh for this
 * call.
 */
package app.core;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class HttpRequestExecutor implements RequestExecutor {
	private UtilityProvider provider;
	/**
	 * Package-private so that RequestCallback can resend the request on this same client.
	 */
	OkHttpClient cacheClient;

	public HttpRequestExecutor(UtilityProvider utilityProvider, OkHttpClient client) {
		this.provider = utilityProvider;
		this.cacheClient = client;
	}

	@Override
	public final void execute(Request request, PushCallback<ScanJobController.ScanLabel> scanLabelResultCallback) {
		UtilityBase utility = this.provider.getUtility();
		RequestCallback scan = new RequestCallback(this, utility, scanLabelResultCallback, request);
		Call callResponse = cacheClient.newCall(request);
		callResponse.enqueue(scan);
	}
}
