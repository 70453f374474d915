package app.core;

import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.telteno.stubs.FileReputationServer;
import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The scheduled scan from the start: the app starts its scan triggers (ScanController), which
 * follow the antivirus settings; the scan service is set up as in AntivirusTest (licence key in the
 * build's meta-data, the file-reputation stand-in named by the scan service's setting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AntivirusTest.DeviceWithTestWork.class, instrumentedPackages = "sandbox.av.schedule")
public class ScanScheduleTest {
    private static final String LICENCE_KEY = "AV-KEY-5521-0017";

    private Application app;
    private FileReputationServer server;
    private java.io.File storage;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new FileReputationServer().addLicenceKey(LICENCE_KEY);
        Bundle metaData = new Bundle();
        metaData.putString("primary_key", LICENCE_KEY);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        UltralightSettings.getInstance(app).setString("ULSETT_z37", server.doormanUrl());
        // An empty shared storage of the device's own (a tmpfs), as AntivirusTest gives it.
        storage = Files.createTempDirectory(Paths.get("/dev/shm"), "sdcard").toFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
    }

    @After
    public void stop() throws Exception {
        server.close();
        try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(storage.toPath())) {
            paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
    }

    // The user switches the scheduled scan on (daily): the app enqueues the periodic scan worker
    // with the settings' interval, and when it is due it runs a full scan in the scan service.
    @Test
    public void scheduledScanSettingEnqueuesTheScanWorker() throws Exception {
        settle();
        AntivirusScanner antivirus = koin(AntivirusScanner.class);
        antivirus.setEnabled(true);
        settle();
        ScanSettings settings = koin(ScanController.class).settings;
        assertTrue(scheduled().isEmpty());

        settings.setInt(ScanSettings.SettingKey.SCAN_FREQUENCY, ReportPeriod.DAILY.days);
        settings.setBoolean(ScanSettings.SettingKey.SCHEDULED_SCAN, true);

        List<WorkInfo> work = scheduled();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals(TimeUnit.DAYS.toMillis(1), work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        assertTrue(work.get(0).getTags().contains("action_scheduled_scan_device"));

        // No scan has run yet; the worker, once due, runs the automatic full scan.
        assertTrue(antivirus.getScanHistory() == null || antivirus.getScanHistory().getScanHistoryData().isEmpty());
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(work.get(0).getId());
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.get(0).getId());
        for (int i = 0; i < 600 && (antivirus.getScanHistory() == null || antivirus.getScanHistory().getScanHistoryData().isEmpty()); i++) {
            settle();
            Thread.sleep(50);
        }
        ScanHistoryData.ScanHistoryJob job = antivirus.getScanHistory().getScanHistoryData().get(0);
        assertEquals(FsmsScanJobType.IDLE_FULL_SYSTEM_SCAN, job.getJobType());
    }

    private List<WorkInfo> scheduled() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("action_scheduled_scan_device").get();
    }
}
