package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * kotlinx.coroutines.Dispatchers under its obfuscated name; each member hands on to the real one.
 */
public final class eiw {

    private eiw() {
    }

    public static MainCoroutineDispatcher MediaBrowserCompat$CustomActionResultReceiver() {
        return Dispatchers.getMain();
    }

    public static CoroutineDispatcher RemoteActionCompatParcelizer() {
        return Dispatchers.getDefault();
    }

    public static CoroutineDispatcher read() {
        return Dispatchers.getIO();
    }
}
