package app.core;

import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import java.util.List;

public final class BinderDeathRecipient implements IBinder.DeathRecipient {
    private BinderConnection connection;

    private BinderDeathRecipient() {
        super();
    }

    public BinderDeathRecipient(final BinderConnection connection) {
        this();
        this.connection = connection;
    }

    @Override
    public final void binderDied() {

        final BinderConnection connection = this.connection;
        final PlayCoreLogging.LogMessage logger = connection.logger;
        int i2 = 0;
        final Object[] objArr = new Object[0];

        if (Log.isLoggable("PlayCore", Log.INFO)) {
            PlayCoreLogging.LogMessage.logInfo(logger.tag, "reportBinderDeath", objArr);
        }

        if (connection.deathListener.get() == null) {

            final PlayCoreLogging.LogMessage diedLogger = connection.logger;
            final Object[] diedArgs = new Object[]{connection.name};
            if (Log.isLoggable("PlayCore", Log.INFO)) {
                PlayCoreLogging.LogMessage.logInfo(diedLogger.tag, "%s : Binder has died.", diedArgs);
            }

            final List activeResultListeners = connection.pendingRequests;
            final int size = activeResultListeners.size();

            RemoteException parcelException;
            TaskSource source;

            for (; i2 < size; i2++) {
                source = ((InstallCallback) activeResultListeners.get(i2)).taskSource;

                if (source != null) {
                    parcelException = Build.VERSION.SDK_INT < 15 ? new RemoteException()
                            : new RemoteException(String.valueOf(connection.name).concat(" : Binder has died."));
                    source.task.setException(parcelException);
                }
            }
            connection.pendingRequests.clear();
            return;
        }

        final PlayCoreLogging.LogMessage listenerLogger = connection.logger;
        final Object[] listenerArgs = new Object[0];
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            PlayCoreLogging.LogMessage.logInfo(listenerLogger.tag, "calling onBinderDied", listenerArgs);
        }

        return;
    }
}
