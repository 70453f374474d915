package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Log sink of the scanner (UltralightLog writes every line through the one that is set).
 */
public interface ULog extends IInterface {
    void log(int level, String tag, String message) throws RemoteException;

    /**
     * In-process sink: the object is its own binder.
     */
    public static abstract class Stub extends Binder implements ULog {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
