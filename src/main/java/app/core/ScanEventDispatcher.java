/*
 * Relays scan progress, errors and infections to remote status callbacks and to the infection
 * store. reportError and onScanResult set task fields and route through dispatch, which marks the
 * task in the store, stores a per-file status for some task types, then calls the matching method
 * on each registered callback. reportInfection records the infection and notifies callbacks
 * directly, falling back to a permission-guarded broadcast when none accepts it. Broadcasts hold
 * the callback list's lock so begin and finish pairs never overlap.
 */
package app.core;

import android.content.Intent;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteno.ufo.Infection;

final class ScanEventDispatcher
{
	private final RemoteCallbackList<ScanStatusCallback> callbacks;
	final InfectionStore store;
	enum StatusChange
	{
		STATUS_CHANGE_JOB_STARTED,
		STATUS_CHANGE_JOB_COMPLETED,
		STATUS_CHANGE_FILE_SCAN_STARTED,
		STATUS_CHANGE_FILE_SCANNED,
		STATUS_CHANGE_SCAN_ERROR,
		STATUS_CHANGE_FILES_ENUMERATED;
	}
	protected ScanEventDispatcher(final RemoteCallbackList<ScanStatusCallback> callbacks,
			final InfectionStore store)
	{
		if (callbacks == null) { throw new IllegalArgumentException(); }
		this.callbacks = callbacks;
		this.store = store;
	}
	/**
	 * The job-level changes map to 0, but notifyStatusIfNeeded only calls this for the three
	 * file-level changes, giving 1, 2 or 3.
	 */
	private static int toCode(final StatusChange change)
	{
		switch (change)
		{
		case STATUS_CHANGE_JOB_STARTED:
		case STATUS_CHANGE_JOB_COMPLETED:
		case STATUS_CHANGE_FILES_ENUMERATED:
			return 0;
		case STATUS_CHANGE_FILE_SCAN_STARTED:
			return 1;
		case STATUS_CHANGE_FILE_SCANNED:
			return 2;
		case STATUS_CHANGE_SCAN_ERROR:
			return 3;
		}
		return 0;
	}
	private void notifyStatusIfNeeded(final StatusChange change, final ScanTask task)
	{
		final int type = task.getType();
		// File status is stored only for task types 1, 3, 5, 6, 7 and 8; other types still get
		// callbacks through dispatch.
		if (type != 1 && type != 3 && type != 6 && type != 5 && type != 7 && type != 8) { return; }
		if (change == StatusChange.STATUS_CHANGE_FILE_SCAN_STARTED
				|| change == StatusChange.STATUS_CHANGE_FILE_SCANNED
				|| change == StatusChange.STATUS_CHANGE_SCAN_ERROR) {
			this.store.setFileStatus(task.filePath, toCode(change));
		}
	}
	private void notifyStatus(final StatusChange change, final ScanTask task)
	{
		dispatch(change, task, 0);
	}
	final void reportError(final ScanTask task, int result)
	{
		if (task == null) { return; }
		String error = "Scan error: ";
		switch (result)
		{
		case 0:
			error += "(no error)";
			break;
		case 100:
			error += "Generic error";
			break;
		case 101:
			error += "File not found";
			break;
		case 102:
			error += "Subscription expired";
			break;
		case 103:
			error += "Cancelled";
			break;
		case 104:
			error += "Network error";
			break;
		default:
			error += "(unknown)";
			break;
		}
		error += " - Job ID: " + task.jobId;
		if (error != null) { UltralightLog.log("Ultralight", error); }
		// Set before dispatching because the SCAN_ERROR branch of dispatch passes task.errorCode,
		// not the result argument, to onFileFinished; result 101 for job 7 logs "Scan error: File
		// not found - Job ID: 7" and reports 101.
		task.errorCode = result;
		notifyStatus(StatusChange.STATUS_CHANGE_SCAN_ERROR, task);
	}
	final void reportInfection(final Infection infection, final ScanTask task)
	{
		if (task == null) { return; }
		task.detections += 1;
		this.store.markTask((BackgroundTask) task);
		// The id returned by the store is written into the infection before it is sent, so
		// callbacks receive it; when the store reports it as already registered, no callback or
		// broadcast is made and only the log line follows.
		infection.recordId = this.store.record(infection, task.jobId);
		long jobId = task.jobId;
		if (!this.store.isRegistered(infection.recordId)) {
			synchronized (this.callbacks) {
				boolean infectionReported = false;
				for (int n = this.callbacks.beginBroadcast(); n > 0; --n) {
					final ScanStatusCallback callback = this.callbacks.getBroadcastItem(n - 1);
					// A callback counts as reached only if its call returns without
					// RemoteException; a dead one is skipped and the loop goes on.
					try {
						callback.onInfection(infection, jobId);
						infectionReported = true;
					} catch (RemoteException ex) {}
				}
				this.callbacks.finishBroadcast();
				// Nobody listened through the callbacks, so fall back to a protected broadcast
				if (!infectionReported) {
					final Intent intent = new Intent("com.telteno.action.infection");
					intent.putExtra("com.telteno.extra_infection", infection);
					final String permission = UltraLightScanner.context.getPackageName() + ".permission.infectionbroadcast";
					UltraLightScanner.context.sendBroadcast(intent, permission);
				}
			}
		}
		final String malware = (infection.name == null) ? "(no name available)"
				: infection.name;
		if (infection.kind == 1) {
			final String threat = "Infection found - Malware: " + malware + " - Job ID: " + task.jobId;
			if (threat != null) {
				UltralightLog.warn("Ultralight", threat);
			}
		} else if (infection.kind == 2) {
			final String threat = "Infection found - Potentially Unwanted: " + malware + " - Job ID: " + task.jobId;
			if (threat != null) {
				UltralightLog.warn("Ultralight", threat);
			}
		} else {
			final String threat = "Infection found - unknown type: " + malware + " - Job ID: " + task.jobId;
			if (threat != null) {
				UltralightLog.warn("Ultralight", threat);
			}
		}
	}
	final void dispatch(final StatusChange change, final ScanTask task, final int result)
	{
		this.store.markTask((BackgroundTask) task);
		this.notifyStatusIfNeeded(change, task);
		synchronized (this.callbacks) {
			// Iterates from the last broadcast item down to the first; each beginBroadcast is
			// matched by the finishBroadcast below.
			for (int total = this.callbacks.beginBroadcast(); total > 0; --total) {
				final ScanStatusCallback callback = this.callbacks.getBroadcastItem(total - 1);
				try {
					// Cases follow declaration order: 0 job started, 1 job completed, 2 file
					// started, 3 file scanned with the result argument, 4 scan error with
					// task.errorCode, 5 files enumerated with the count kept in the task
					// timestamp.
					switch (change.ordinal()) {
					case 0:
						callback.onStarted(task.getType(), task.jobId);
						break;
					case 1:
						callback.onFinished(TypeRegistry.instance.describeJob(task),
								task.jobId);
						break;
					case 2:
						callback.onFileStarted(task.filePath, task.jobId);
						break;
					case 4:
						callback.onFileFinished(task.filePath, task.errorCode, task.jobId);
						break;
					case 3:
						callback.onFileResult(task.filePath, result, task.jobId);
						break;
					case 5:
						callback.onProgress((int) task.getTimestamp(), task.scannedFiles, task.jobId);
						break;
					}
				} catch (RemoteException ex) {}
			}
			this.callbacks.finishBroadcast();
		}
	}
	protected final void onScanResult(final UltraLightScanner.ScanResult result, final ScanTask task)
	{
		if (task == null) { return; }
		task.scannedFiles += 1;
		int type;
		// Example: a result of ordinal 3 becomes type 2, is dispatched as onFileResult(path, 2,
		// jobId) and is logged as a warning, since only type 1 is logged at debug level; unlisted
		// ordinals become 0.
		switch (result.ordinal()) {
		case 0:
		case 6:
		case 8:
			type = 5;
			break;
		case 2:
			type = 1;
			break;
		case 3:
			type = 2;
			break;
		case 4:
			type = 3;
			break;
		case 5:
			type = 4;
			break;
		case 10:
			type = 6;
			break;
		default:
			type = 0;
			break;
		}
		dispatch(StatusChange.STATUS_CHANGE_FILE_SCANNED, task, type);
		if (type == 1) {
			final String logMessage = "File scan done: " + TypeRegistry.instance.describe(type)
					+ " - Job ID: " + task.jobId;
			if (logMessage != null) {
				UltralightLog.debug("Ultralight", logMessage);
			}
		} else {
			final String logMessage = "File scan done: " + TypeRegistry.instance.describe(type)
					+ " - Job ID: " + task.jobId;
			if (logMessage != null) {
				UltralightLog.warn("Ultralight", logMessage);
			}
		}
	}
}
