/*
 * Starts and binds SpApiService and hands the bound interface to a subclass. connect puts the
 * doorman URL and the two credentials into the intent, starts the service, then binds with the
 * shared ServiceConnection; when the binding arrives, the callback wraps the binder and calls
 * onConnected, or unbinds if the component is not SpApiService. onDisconnected runs when the
 * connection drops. connect and the unbind path both lock on this object.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telteno.spapi.OrspNrsCategory;
import com.telteno.spapi.SpApiService;
import com.telteno.ucf.antivirus.ScanSchedulerWorker;

public abstract class SpApiConnection {

    /**
     * Copy of a category's name and value; a null category gives a null name and value -1.
     */
    public static final class CategoryInfo {
        public final String name;
        public final int value;

        CategoryInfo(OrspNrsCategory category) {
            if (category != null) {
                name = category.name;
                value = category.value;
            } else {
                name = null;
                value = -1;
            }
        }
    }

    public final Context context;
    public final ServiceConnection serviceConnection;
    private final String doormanUrl;
    private final String[] credentials;

    public SpApiConnection(Context context, String[] credentials, String doormanUrl) {
        super();

        final SpApiConnection self = this;

        // Built before context is assigned, but it only runs after connect binds, by which time
        // context is set.
        this.serviceConnection = new ServiceConnection() {
            @Override public final void onServiceConnected(ComponentName name, IBinder service) {
                ScanSchedulerWorker.ServiceWrapper nrsService = null;
                String className = name.getClassName();

                if (className != null) {
                    if (className.equals(SpApiService.class.getName())) {
                        nrsService = new ScanSchedulerWorker.ServiceWrapper(OrspService.Stub.asInterface(service));
                    }
                }

                // Any other component is unbound at once and onConnected is not called.
                if (nrsService == null) {
                    name.getClassName();
                    synchronized (self) {
                        self.context.unbindService(self.serviceConnection);
                    }
                    return;
                }

                self.onConnected(nrsService);
            }

            @Override public final void onServiceDisconnected(ComponentName name) {
                self.onDisconnected();
            }
        };

        this.context = context;
        this.credentials = credentials;
        this.doormanUrl = doormanUrl;
    }

    public abstract void onConnected(NrsService service);

    public abstract void onDisconnected();

    public final boolean connect() {
        synchronized (this) {
            boolean success = false;
            Intent intent = new Intent(this.context, SpApiService.class);

            // Needs exactly two credentials, user first then password, and a non-empty doorman
            // URL; otherwise nothing is started and false is returned.
            if (credentials != null && credentials.length == 2 && doormanUrl != null && !doormanUrl.isEmpty()) {
                intent.putExtra("INTENT_EXTRA_DOORMAN_URL", doormanUrl);
                intent.putExtra("INTENT_EXTRA_USER", credentials[0]);
                intent.putExtra("INTENT_EXTRA_PASSWD", credentials[1]);
                String intentName = OrspService.class.getName();
                // Binding with flags 0 does not create the service, so it is started first to make
                // sure the bind can reach it.
                context.startService(intent);
                intent.setAction(intentName);
                success = context.bindService(intent, serviceConnection, 0);
            }

            return success;
        }
    }
}
