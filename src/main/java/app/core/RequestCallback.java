/*
 * Receives the outcome of an enqueued OkHttp call. Statuses below 400 report success with the body
 * text, while failures resend the same request as long as the shared utility reports active, and
 * otherwise reach the PushCallback.
 */
package app.core;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class RequestCallback implements Callback {
	private HttpRequestExecutor executor;
	private UtilityBase utility;
	private PushCallback<ScanJobController.ScanLabel> callback;
	private Request request;

	RequestCallback(HttpRequestExecutor executor, UtilityBase utility, PushCallback<ScanJobController.ScanLabel> callback, Request request) {
		this.executor = executor;
		this.utility = utility;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public final void onFailure(Call call, IOException exception) {
		if (!this.utility.isActive()) {
			this.callback.onFailure(exception);
		} else {
			OkHttpClient cacheClient = this.executor.cacheClient;
			Request request = this.request;
			Call requestCall = cacheClient.newCall(request);
			// A Call can run only once, so each resend builds a new Call and a new callback that
			// share the executor, utility and result callback.
			requestCall.enqueue(new RequestCallback(this.executor, this.utility, this.callback, this.request));
		}
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {
		int code = response.code();
		ResponseBody body = response.body();
		String bodyContent = "";
		if (body != null) {
			// string() reads the whole body and closes it, and an absent body leaves the empty
			// string.
			bodyContent = body.string();
		}
		// Example: 302 reports success, while 400, 401 or 403 go straight to onError. A 503 is
		// resent while the utility is active and reported as onError(503, body) once it is not.
		if (code < 400) {
			callback.onSuccess(new ScanJobController.ScanLabel(bodyContent));

		} else if (this.utility.isActive() && code != 401 && code != 403 && code != 400) {
			// Retry with a fresh call while the utility allows it and the error is not a client error
			OkHttpClient cacheClient = this.executor.cacheClient;
			Request request = this.request;
			Call requestCall = cacheClient.newCall(request);
			requestCall.enqueue(new RequestCallback(this.executor, this.utility, this.callback, this.request));
		} else {
			callback.onError(code, bodyContent);
		}
	}
}
