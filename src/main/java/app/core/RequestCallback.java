package app.core;

import java.io.IOException;

import app.core.emb;
import app.core.eme;
import app.core.emu;
import app.core.emv;
import app.core.enc;
import app.core.end;
import app.core.enr;

/**
 * Handles one attempt of a request. Each retry builds a new call and a new callback carrying the
 * same request and result callback.
 */
final class RequestCallback implements eme {
	private HttpRequestExecutor executor;
	private UtilityBase utility;
	private ResultCallback<ScanJobController.ScanLabel> callback;
	private emu request;

	RequestCallback(HttpRequestExecutor executor, UtilityBase utility, ResultCallback<ScanJobController.ScanLabel> callback, emu request) {
		this.executor = executor;
		this.utility = utility;
		this.callback = callback;
		this.request = request;
	}

	@Override
	public final void write(IOException exception) {
		// I/O failures are retried as long as isActive returns true. onFailure fires only once it
		// returns false.
		if (!this.utility.isActive()) {
			this.callback.onFailure(exception);
		} else {
			emv cacheClient = this.executor.cacheClient;
			emu request = this.request;
			emb requestCall = new enr(cacheClient, request, false);
			requestCall.write(new RequestCallback(this.executor, this.utility, this.callback, this.request));
		}
	}

	@Override
	public final void MediaBrowserCompat$CustomActionResultReceiver(end response) throws IOException {
		int code = response.RemoteActionCompatParcelizer;
		enc body = response.MediaBrowserCompat$CustomActionResultReceiver;
		// A missing body is reported as "" to both onSuccess and onError.
		String bodyContent = "";
		if (body != null) {
			bodyContent = body.write();
		}
		// Every code below 400, redirects included, counts as success.
		if (code < 400) {
			callback.onSuccess(new ScanJobController.ScanLabel(bodyContent));

		} else if (this.utility.isActive() && code != 401 && code != 403 && code != 400) {
			// Retry with a fresh call while the utility allows it and the error is not a client error
			emv cacheClient = this.executor.cacheClient;
			emu request = this.request;
			emb requestCall = new enr(cacheClient, request, false);
			requestCall.write(new RequestCallback(this.executor, this.utility, this.callback, this.request));
		} else {
			// Reached for 400, 401 and 403, or for any code of 400 or more once the utility is
			// inactive.
			callback.onError(code, bodyContent);
		}
	}
}
