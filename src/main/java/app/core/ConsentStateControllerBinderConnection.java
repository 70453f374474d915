package app.core;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

/**
 * Play Core's service connection (library code, kept as it came with ConsentStateController;
 * not part of the build).
 */
final class ConsentStateControllerBinderConnection {

    public static final class ServiceConnectionImpl implements ServiceConnection {

        public BinderConnection connection;

        private ServiceConnectionImpl() {
            super();
        }

        public ServiceConnectionImpl(final BinderConnection binderConnection) {
            this();
            connection = binderConnection;
        }

        @Override
        public final void onServiceConnected(final ComponentName componentName, final IBinder iBinder) {

            final PlayCoreLogging.LogMessage logger = connection.logger;
            final Object[] retVal = new Object[]{componentName};

            if (Log.isLoggable("PlayCore", Log.INFO)) {
                PlayCoreLogging.LogMessage.logInfo(logger.tag, "ServiceConnectionImpl.onServiceConnected(%s)", retVal);
            }

            connection.submit(new BinderConnected(this, iBinder));
        }

        @Override
        public final void onServiceDisconnected(final ComponentName componentName) {

            final PlayCoreLogging.LogMessage logger = connection.logger;
            final Object[] retVal = new Object[]{componentName};

            if (Log.isLoggable("PlayCore", Log.INFO)) {
                PlayCoreLogging.LogMessage.logInfo(logger.tag, "ServiceConnectionImpl.onServiceDisconnected(%s)", retVal);
            }

            connection.submit(new BinderDisconnected(this));
        }
    }
}
