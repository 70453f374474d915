package app.core;

public interface StatusCallback
{
	void onStateChanged(int newState);

	void onErrorCode(int errorCode);

	void onResult(int resultCode);
}
