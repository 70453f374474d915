package app.core;

/**
 * Listener that UpdateDispatcher calls for the update manager's messages: 502 (status), 503
 * (progress; 1 means the update finished) and 505 (result).
 */
public interface UpdateStatusListener
{
	void onStatusChanged(int status);

	void onProgressChanged(int status);

	void onResultReceived(int status);
}
