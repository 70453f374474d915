package app.core;

public interface UpdateStatusListener
{
	void onStateChanged(int newState);

	void onErrorCode(int errorCode);

	void onResult(int resultCode);
}
