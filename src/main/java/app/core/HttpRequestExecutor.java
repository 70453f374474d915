package app.core;

import app.core.emb;
import app.core.emu;
import app.core.emv;
import app.core.enr;

public final class HttpRequestExecutor implements RequestExecutor {
	private UtilityProvider provider;
	/**
	 * Package-private so RequestCallback can issue retries on the same client.
	 */
	emv cacheClient;

	public HttpRequestExecutor(UtilityProvider utilityProvider, emv client) {
		this.provider = utilityProvider;
		this.cacheClient = client;
	}

	@Override
	public final void execute(emu request, ResultCallback<ScanJobController.ScanLabel> scanLabelResultCallback) {
		// The utility is fetched per call. Its isActive state decides whether RequestCallback
		// retries.
		UtilityBase utility = this.provider.getUtility();
		RequestCallback scan = new RequestCallback(this, utility, scanLabelResultCallback, request);
		emb callResponse = new enr(cacheClient, request, false);
		callResponse.write(scan);
	}
}
