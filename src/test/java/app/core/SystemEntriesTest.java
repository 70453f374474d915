package app.core;

import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.spapi.SpApiService;
import com.telteno.ufo.UltralightService;

import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Each test runs in a sandbox of its own (its own instrumentedPackages, a package that holds no
 * class), as each boot of a phone runs the app in a new process: the app keeps process-wide
 * singletons (the VPN SDK, the provisioning's update dispatcher) that a second start in the same
 * class loader finds already set.
 *
 * The app's entries that the system (or another app) calls, each sent its intent or bound as the
 * system would, with the app started (StartTest.DeviceApplication) and its manifest in force.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class SystemEntriesTest {

    private Application app;

    @Before
    public void started() {
        app = RuntimeEnvironment.getApplication();
        idle();
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the start itself started are not this test's business
        }
    }

    @After
    public void stop() {
        // The next test's application starts Koin, WorkManager and the provisioning again; a new
        // process would have none of this one's listeners.
        UpdateDispatcher.getInstance().unregister((UpdateStatusListener) koin(ServiceStateHolder.class));
        org.koin.core.context.GlobalContext.stop();
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    @Test
    @Config(instrumentedPackages = "app.core.sandbox.boot")
    public void afterBootTheScanServiceStartsAgain() {
        // "Scan after boot" on, as the antivirus settings set it.
        UltralightSettings.fromContext(app).setBoolean("ULSETT_a11", true);

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("a service started after boot", started);
        assertEquals(UltralightService.class.getName(), started.getComponent().getClassName());
        assertEquals(-10, started.getIntExtra("extra_data_starttype", 0));
    }

    @Test
    @Config(instrumentedPackages = "app.core.sandbox.connectivity")
    public void connectivityChangeReachesTheNetworkStateAndTheScanner() {
        ServiceControl networkStatus = koin(ServiceControl.class);
        // The protection being on starts the network monitoring (ProtectionManager.updateComponents).
        networkStatus.start();
        ObserveNetworkStateChangeUseCase observe = koin(ObserveNetworkStateChangeUseCase.class);
        observe.invoke(Unit.INSTANCE);
        // The scanner's own receiver (UltralightService's) scans on a new network when "scan
        // installs" is on.
        UltralightSettings.fromContext(app).setBoolean("ULSETT_a1", true);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();

        assertEquals(Integer.valueOf(networkStatus.getNetworkType()), observe.networkState.getValue());
        Intent scan = shadowOf(app).getNextStartedService();
        // Robolectric hands the broadcast to WorkManager's network proxy too, whose receiver a phone
        // keeps disabled from API 23 (the manifest's enabled="false"): its start isn't this test's.
        if (scan != null && scan.getComponent().getClassName().equals(SystemAlarmService.class.getName())) {
            scan = shadowOf(app).getNextStartedService();
        }
        assertNotNull("the scanner is told", scan);
        assertEquals(UltralightService.class.getName(), scan.getComponent().getClassName());
        assertEquals(-9, scan.getIntExtra("extra_data_starttype", 0));
    }

    @Test
    @Config(instrumentedPackages = "app.core.sandbox.halfdaily")
    public void halfDailyAlarmSchedulesTheVpnStatusCheck() {
        VpnController vpn = VpnContext.getVpnManager();
        vpn.setState(2);
        HalfDailyReceiver.schedule(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("half-daily alarm set", alarm);
        assertEquals(43200000L, alarm.getIntervalMs());

        // The alarm goes off: its broadcast reaches the manifest's HalfDailyReceiver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        app.sendBroadcast(fired);
        idle();

        assertEquals(0, vpn.getState());
    }

    @Test
    @Config(instrumentedPackages = "app.core.sandbox.spapi")
    public void spApiServiceAnswersABoundClient() throws Exception {
        Intent bind = new Intent(OrspService.class.getName()).setPackage(app.getPackageName());
        assertNotNull("declared for its bind action", app.getPackageManager().resolveService(bind, 0));
        IBinder binder = Robolectric.buildService(SpApiService.class, bind).create().get().onBind(bind);
        assertNotNull(binder);

        OrspService orsp = OrspService.Stub.asInterface(binder);
        assertEquals("ping", orsp.getInfo("ping"));
    }

    @Test
    @Config(instrumentedPackages = "app.core.sandbox.jobs")
    public void startedWorkIsScheduledOnADeclaredJobService() throws Exception {
        // The start enqueues its work (doorman, SNTP, EULA), which WorkManager hands JobScheduler;
        // JobScheduler refuses a job whose service the app doesn't declare for BIND_JOB_SERVICE.
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        for (int i = 0; i < 100 && jobs.isEmpty(); i++) {
            Thread.sleep(50); // WorkManager schedules from a thread of its own
            jobs = scheduler.getAllPendingJobs();
        }
        assertFalse(jobs.isEmpty());
        for (JobInfo job : jobs) {
            ServiceInfo service = app.getPackageManager().getServiceInfo(job.getService(), 0);
            assertEquals(Manifest.permission.BIND_JOB_SERVICE, service.permission);
        }
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
