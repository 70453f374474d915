/*
 * Contract for sending a request whose outcome arrives through a PushCallback.
 */
package app.core;

import okhttp3.Request;

public interface RequestExecutor {
	void execute(Request request, PushCallback<ScanJobController.ScanLabel> scanLabelResultCallback);
}
