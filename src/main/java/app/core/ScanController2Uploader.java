package app.core;

import app.core.ProtectionStateController.ProtectionDependencies;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.boi;
import app.core.bol;
import app.core.bop;

/**
 * Moved out of ScanController2 unchanged: a copy of datatransport's uploader internals (the upload of
 * the stored events of one transport context), which does not compile against the real library. Not
 * built (left-out.txt).
 */
final class ScanController2Uploader {
    public static final class ScanRetryRunnable implements Runnable {
        private ProtectionStateController.ProtectionDependencies dependencies;
        private ContextId contextId;
        private int attempt;
        private Runnable onFinish;

        private ScanRetryRunnable() {}

        public ScanRetryRunnable(ProtectionStateController.ProtectionDependencies dependencies2,
                                 ContextId contextId2, int i, Runnable onFinish2) {
            this.dependencies = dependencies2;
            this.contextId = contextId2;
            this.attempt = i;
            this.onFinish = onFinish2;
        }

        // Sends the stored events to the backend, or reschedules when offline or when the guard fails.
        @Override
        public final void run() {
            ProtectionStateController.ProtectionDependencies deps =
                    this.dependencies;
            ContextId ctx = this.contextId;
            int attemptCount = this.attempt;
            Runnable done = this.onFinish;

            try {
                Scheduler sched = deps.scheduler;
                EntryStore store = deps.entryStore;
                sched.runGuarded(new ScanToggleUseCase.ToggleResultProvider(store));

                boolean noNetwork = false;

                Context context = deps.context;
                Object svc = context.getSystemService("connectivity");
                ConnectivityManager cm = (ConnectivityManager) svc;
                NetworkInfo info = cm.getActiveNetworkInfo();

                boolean connected = false;
                if (info != null) {
                    if (info.isConnected()) connected = true;
                }
                if (!connected) noNetwork = true;

                if (noNetwork) {
                    OfflineRetryTask.ScanOnceRunnable retry = new OfflineRetryTask.ScanOnceRunnable(deps, ctx, attemptCount);
                    Scheduler sched2 = deps.scheduler;
                    sched2.runGuarded(retry);
                } else {
                    Settings3 settings = deps.settings;
                    String backendName = ctx.getBackendName();
                    bop backend = settings.getBackend(backendName);

                    ScanController3.Task selectTask = new ScanController3.Task(deps, ctx);
                    Scheduler sched3 = deps.scheduler;
                    Iterable rows = (Iterable) sched3.runGuarded(selectTask);

                    Iterator it = rows.iterator();
                    boolean hasRows = it.hasNext();

                    if (hasRows) {
                        if (backend == null) {
                            bol response = new bol(bol.If.FATAL_ERROR, -1L);
                            ScanViewModel2.ScanRunnable runnable = new ScanViewModel2.ScanRunnable(deps, response, rows, ctx, attemptCount);
                            Scheduler sched4 = deps.scheduler;
                            sched4.runGuarded(runnable);
                        } else {
                            List<EventData> rowsData = new ArrayList<>();
                            for (StoredEvent storedEvent : (Iterable<StoredEvent>) rows) {

                                EventData data = storedEvent.event;
                                rowsData.add(data);
                            }

                            boi request = new boi.If()
                                    .IconCompatParcelizer(rowsData)
                                    .MediaBrowserCompat$CustomActionResultReceiver(ctx.getExtras())
                                    .write();

                            bol response = backend.MediaBrowserCompat$CustomActionResultReceiver(request);
                            ScanViewModel2.ScanRunnable toSchedule =
                                    new ScanViewModel2.ScanRunnable(deps, response, rows, ctx, attemptCount);

                            Scheduler sched5 = deps.scheduler;
                            sched5.runGuarded(toSchedule);
                        }
                    }
                }
            } catch (SynchronizationException empty) {
                ViewBinder binder = deps.viewBinder;
                int next = attemptCount + 1;
                binder.schedule(ctx, next);
            } finally {
                done.run();
            }
        }
    }
}
