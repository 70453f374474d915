package app.core;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;

import com.telteno.ufo.UltralightService;

import java.util.ArrayList;
import java.util.List;

/**
 * The connection to the scan service (UltralightService): binds it, hands it the licence key, the
 * scan notification and the screen its notification opens, and gives the scan manager to the
 * listeners once connected. liveData carries the state of deleting files through the service.
 */
public final class ScanServiceClient {
    /** The id of the scan service's foreground notification. */
    private static final int NOTIFICATION_ID = 6;

    /** Told when the scan service is connected or lost. */
    public interface ConnectionListener {
        void onConnected(ScanManager scanManager);

        void onDisconnected();
    }

    /**
     * The category rules of a reputation request queue: the filter registered with the reputation
     * service for a set of blocked categories, and whether replies report their categories.
     */
    public interface RuleSet {
        String createFilter(java.util.Collection<String> categoryNames);

        boolean reportsCategories();

        /** The id under which a finished request's response is delivered. */
        int requestId(PendingRequest request);
    }

    private final PreferenceReader preferenceReader;
    private final Context context;
    private final Notification notification;
    private final Intent targetIntent;
    private final List<ConnectionListener> listeners = new ArrayList<>();
    private volatile ScanManager scanManager;
    private boolean binding;

    /** The state of the files being deleted through the scan service. */
    public volatile DeleteOperationData state = new DeleteOperationData();
    public final MutableLiveData<DeleteOperationData> liveData = new MutableLiveData<>();

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ScanManager manager = ScanManager.Stub.asInterface(binder);
            try {
                manager.setLicenseKey(preferenceReader.getPrimaryKey());
                if (notification != null) {
                    manager.setNotification(notification, NOTIFICATION_ID);
                }
                if (targetIntent != null) {
                    manager.handleIntent(targetIntent);
                }
            } catch (RemoteException e) {
                onServiceDisconnected(name);
                return;
            }
            List<ConnectionListener> current;
            synchronized (ScanServiceClient.this) {
                scanManager = manager;
                binding = false;
                current = new ArrayList<>(listeners);
            }
            for (ConnectionListener listener : current) {
                listener.onConnected(manager);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            List<ConnectionListener> current;
            synchronized (ScanServiceClient.this) {
                scanManager = null;
                binding = false;
                current = new ArrayList<>(listeners);
            }
            for (ConnectionListener listener : current) {
                listener.onDisconnected();
            }
        }
    };

    public ScanServiceClient(SettingsStore settings, PreferenceReader preferenceReader, Context context, String tokenServerUrl,
            Object unused, Notification notification, Intent targetIntent, AppInfo appInfo, boolean unusedFlag) {
        this.preferenceReader = preferenceReader;
        this.context = context;
        this.notification = notification;
        this.targetIntent = targetIntent;
        this.liveData.postValue(this.state);
    }

    public final synchronized void addListener(ConnectionListener listener) {
        this.listeners.add(listener);
        if (this.scanManager != null) {
            listener.onConnected(this.scanManager);
        }
    }

    /** The scan manager of the connected service, or null while not connected. */
    public final ScanManager getScanManager() {
        return this.scanManager;
    }

    /**
     * Whether the service is connected; with bind, a missing connection is started (the answer
     * comes through the listeners).
     */
    public final synchronized boolean isConnected(boolean bind) {
        if (this.scanManager != null) {
            return true;
        }
        if (bind && !this.binding) {
            this.binding = this.context.bindService(new Intent(this.context, UltralightService.class), this.connection, Context.BIND_AUTO_CREATE);
        }
        return false;
    }

    /** Whether the subscription includes the antivirus. */
    public final boolean isProvisioned() {
        return this.preferenceReader.isFeatureEnabled(FeatureFlag.ANTIVIRUS);
    }
}
