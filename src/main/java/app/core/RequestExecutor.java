package app.core;

import app.core.emu;

/**
 * Results arrive through the callback rather than as a return value.
 */
public interface RequestExecutor {
	void execute(emu request, ResultCallback<ScanJobController.ScanLabel> scanLabelResultCallback);
}
