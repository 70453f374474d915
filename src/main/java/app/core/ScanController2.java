package app.core;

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
import io.reactivex.Observer;
import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ScanController2 extends ObservableTask {
    private static long key;

    private static int counter = 1;
    private static int state = 0;

    private final AntivirusScanner antivirusScanner;
    private final ScanResultObserver resultObserver;

    static {
        ScanController2.initKey();

        int cur = counter;
        int next = (cur + 57) % 128;
        state = next;
        if (next % 2 == 0) {}
    }

    @Override
    public final void execute(Object parameters) {
        int next1 = (state + 25) % 128;
        counter = next1;
        if (next1 % 2 == 0) {
            eex.IconCompatParcelizer((Unit) parameters, "parameters");
            ScanController2.decode(new char[]{}).intern();
            this.antivirusScanner.subscribe((Observer) this.resultObserver);
            int length = ((Object[]) null).length;
        } else {
            eex.IconCompatParcelizer((Unit) parameters, "parameters");
            ScanController2.decode(new char[]{}).intern();
            this.antivirusScanner.subscribe((Observer) this.resultObserver);
        }
        int next = (state + 19) % 128;
        counter = next;
        if (next % 2 != 0) {}
    }

    public ScanController2(AntivirusScanner antiVirus) {
        eex.IconCompatParcelizer(antiVirus, "antiVirus");

        this.antivirusScanner = antiVirus;
        ScanResultObserver scanResultObserver = new ScanResultObserver(this);

        this.resultObserver = scanResultObserver;
    }

    @Override
    public final void onCleared() {
        int cur = state;
        int next = (cur + 115) % 128;
        counter = next;
        if (next % 2 != 1) {
            this.resultObserver.dispose();
            super.onCleared();
        } else {
            this.resultObserver.dispose();
            super.onCleared();
            int length = ((Object[]) null).length;
        }
    }

    public static final MediatorLiveData getLiveData(ScanController2 controller) {
        int cur = state;
        int next = (cur + 59) % 128;
        counter = next;
        if (next % 2 == 0) {}

        MediatorLiveData<AsyncResult<Unit>> ld = controller.liveData;
        int next2 = (counter + 51) % 128;
        state = next2;
        if (next2 % 2 != 0) {
            int divided = 37 / 0;
        }
        return ld;
    }

    // Rebuilds an obfuscated string; the first four chars of the transformed buffer are dropped.
    private static String decode(char[] chars) {
        int i = counter;
        int i2 = (i + 111) % 128;
        state = i2;

        char[] result;
        int idx;

        if (i2 % 2 != 0) {
            result = Cipher2.transform(key, chars);
            idx = 2;
        } else {
            result = Cipher2.transform(key, chars);
            idx = 4;
        }

        int len = result.length;

        while (idx < len) {
            int cur = counter;
            int next = (cur + 79) % 128;
            state = next;
            if (next % 2 != 0) {
                long flag = result[idx] & result[idx >> 4];
                long factor = idx << 4;
                long divisor = key;

                char x = (char) (int) (flag % (factor / divisor));
                result[idx] = x;
                idx += 103;
            } else {
                char v = result[idx];
                int block = idx % 4;
                char mask = result[block];

                long multiplier = (long) (idx - 4);
                long mul = multiplier * key;

                char nv = (char) (int) (v ^ mask ^ mul);
                result[idx] = nv;
                idx++;
            }
        }

        String out = new String(result, 4, result.length - 4);
        int n = (counter + 13) % 128;
        state = n;
        if (n % 2 != 0) {}
        return out;
    }

    static void initKey() {
        key = -1373151388470090484L;
    }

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
