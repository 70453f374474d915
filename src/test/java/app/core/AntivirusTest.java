package app.core;

import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.FileReputationServer;
import com.telteno.ucf.antivirus.ScanSchedulerWorker;
import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import com.telteno.ui.main.MainNavigationActivity;
import com.telteno.ui.main.ProvisionedHome;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The antivirus from the start: the build names the licence key (meta-data primary_key), which the
 * app hands the scan service (UltralightService) when it binds it; the scan service's token-service
 * setting names the file-reputation stand-in (stubs/ FileReputationServer), which knows the licence
 * key and rates from the signature list the test gives it. The files and apps scanned are ones the
 * test puts on the device. Each test runs in a sandbox of its own (the app keeps process-wide state).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AntivirusTest.DeviceWithTestWork.class)
public class AntivirusTest {
    private static final String LICENCE_KEY = "AV-KEY-5521-0017";
    // Makes this run's package files differ from those of any other run on the same machine.
    private static final String RUN = java.util.UUID.randomUUID().toString();

    /** StartTest's device, with a WorkManager whose work a test runs (set up before the app's own). */
    public static class DeviceWithTestWork extends StartTest.DeviceApplication {
        @Override
        public void onCreate() {
            WorkManagerTestInitHelper.initializeTestWorkManager(this,
                    new androidx.work.Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
            super.onCreate();
        }
    }

    private Application app;
    private FileReputationServer server;
    private File storage;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new FileReputationServer().addLicenceKey(LICENCE_KEY);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("primary_key", LICENCE_KEY);
        UltralightSettings.getInstance(app).setString("ULSETT_z37", server.doormanUrl());
    }

    @After
    public void stop() throws Exception {
        server.close();
        if (storage != null) {
            try (java.util.stream.Stream<java.nio.file.Path> paths = Files.walk(storage.toPath())) {
                paths.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    // The user opens the antivirus screen, which shows the scan button, and taps it: the stand-in
    // is asked about the package files, the screen shows the scan running and then the two harmful
    // items; the clean file and app are not among the infections.
    @Test
    @Config(instrumentedPackages = "sandbox.av.scan")
    public void scanFindsTheDetectedFileAndApp() throws Exception {
        Device device = putFilesAndApps();
        MainNavigationActivity activity = openAntivirusScreen();
        List<String> phases = new ArrayList<>();
        List<String> running = new ArrayList<>();
        new ViewModelProvider(activity).get(AntivirusScanViewModel.class).getScanState().observeForever(state -> {
            phases.add(state.getPhase().name());
            if (state.getPhase() == AntivirusScanViewModel.ScanState.Phase.SCANNING) {
                running.add(state.getScannedFiles() + " " + state.getScannedApps());
            }
        });

        View scanButton = activity.findViewById(R.id.av_button);
        assertTrue(scanButton.isShown());
        scanButton.performClick();
        List<InfectedFile> infected = awaitScanEnd();

        assertTrue(phases.toString(), phases.contains("SCANNING") && phases.lastIndexOf("FINISHED") > phases.indexOf("SCANNING"));
        assertTrue(server.askedHashes().containsAll(List.of(sha1(device.cleanFile), sha1(device.cleanApp))));
        Set<String> found = new HashSet<>();
        for (InfectedFile file : infected) {
            found.add(file.getAbsolutePath() + " " + file.getInfectionName());
        }
        assertEquals(Set.of(device.badApp + " Trojan:Android/Banker.B", device.badFile + " Trojan:Android/Prize.A"), found);
        List<String> texts = texts(activity.getWindow().getDecorView());
        System.out.println("av: screen " + texts);
        assertTrue(texts.toString(), texts.contains(app.getResources().getQuantityString(R.plurals.core_sa_threat_count, 2, 2)));
        // the files and apps the scan checked: the app's own package (here a resources file, no .apk) is
        // the file; the two package files and the two installed apps are the apps
        assertEquals("1 4", ((android.widget.TextView) activity.findViewById(R.id.file_count_label)).getText() + " " + ((android.widget.TextView) activity.findViewById(R.id.app_count_label)).getText());
        // while it ran, the screen counted the same file and apps as they were checked
        assertEquals("1 4", running.get(running.size() - 1));
    }

    // The scheduled scan: the periodic worker with the action that the scan schedule (ScanTrigger)
    // gives it runs a full scan in the scan service, which ends in an automatic scan's history entry.
    @Test
    @Config(instrumentedPackages = "sandbox.av.scheduled")
    public void scheduledScanWorkerRunsAScan() throws Exception {
        Device device = putFilesAndApps();
        openAntivirusScreen();
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(ScanSchedulerWorker.class, 7, TimeUnit.DAYS)
                .setInputData(new Data.Builder().putString("key_action", "action_scheduled_scan_device").build())
                .addTag("action_scheduled_scan_device").build();
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("action_scheduled_scan_device", ExistingPeriodicWorkPolicy.REPLACE, request).getResult().get();
        WorkManagerTestInitHelper.getTestDriver(app).setPeriodDelayMet(request.getId());
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(request.getId());
        settle();

        awaitScanEnd();
        ScanHistoryData.ScanHistoryJob job = koin(AntivirusScanner.class).getScanHistory().getScanHistoryData().get(0);
        System.out.println("av: scheduled " + job);
        assertEquals(FsmsScanJobType.IDLE_FULL_SYSTEM_SCAN, job.getJobType());
        assertEquals(2, job.getInfectionCount());
        // the two package files on the storage and the two installed apps were checked
        assertTrue(job.toString(), job.getScannedAppsCount() >= 4);
        assertTrue(server.askedHashes().contains(sha1(device.cleanApp)));
    }

    // After the scan the user opens the scan history, picks the scan's entry and removes all its
    // infections: the detected file is deleted (the list shows it removed), and the detected app
    // goes through Android's uninstall screen.
    @Test
    @Config(instrumentedPackages = "sandbox.av.removal")
    public void historyEntryAndRemoval() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Device device = putFilesAndApps();
        MainNavigationActivity activity = openAntivirusScreen();
        assertTrue(koin(AntivirusScanner.class).startScan(true));
        awaitScanEnd();

        openScanDetailsFromHistory(activity);
        activity.findViewById(R.id.remove_all_button).performClick();
        settle();
        List<String> texts = texts(activity.getWindow().getDecorView());
        System.out.println("av: after remove " + texts);
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.av_details_removed_description)));
        assertFalse(device.badFile.exists());
        assertTrue(device.cleanFile.exists());
        android.content.Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(com.telteno.common.PackageUninstallUtility.UninstallHelperActivity.class.getName(), uninstall.getComponent().getClassName());
        assertEquals(android.content.Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("com.example.badapp", uninstall.getStringExtra("package.name"));

        // The uninstall screen asks Android to remove the app; the user confirms and the app goes.
        org.robolectric.android.controller.ActivityController<com.telteno.common.PackageUninstallUtility.UninstallHelperActivity> helper =
                Robolectric.buildActivity(com.telteno.common.PackageUninstallUtility.UninstallHelperActivity.class, uninstall).setup();
        android.content.Intent systemUninstall = shadowOf(helper.get()).getNextStartedActivityForResult().intent;
        assertEquals(android.content.Intent.ACTION_UNINSTALL_PACKAGE, systemUninstall.getAction());
        assertEquals("package:com.example.badapp", systemUninstall.getDataString());
        shadowOf(app.getPackageManager()).removePackage("com.example.badapp");
        shadowOf(helper.get()).receiveResult(systemUninstall, android.app.Activity.RESULT_OK, null);
        assertTrue(helper.get().isFinishing());
        helper.pause().stop().destroy();
        settle();
        assertTrue(koin(AntivirusScanner.class).getInfectedFiles().toString(), koin(AntivirusScanner.class).getInfectedFiles().isEmpty());
    }

    // The helper behind the uninstall screen is recreated (the device turned) while the screen
    // shows: the uninstall is asked for once, and the user's answer, given to the recreated helper,
    // removes the app from the infections.
    @Test
    @Config(instrumentedPackages = "sandbox.av.removalturn")
    public void removalSurvivesTheRecreatedUninstallHelper() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        putFilesAndApps();
        MainNavigationActivity activity = openAntivirusScreen();
        assertTrue(koin(AntivirusScanner.class).startScan(true));
        awaitScanEnd();
        openScanDetailsFromHistory(activity);
        activity.findViewById(R.id.remove_all_button).performClick();
        settle();
        android.content.Intent uninstall = shadowOf(app).getNextStartedActivity();

        org.robolectric.android.controller.ActivityController<com.telteno.common.PackageUninstallUtility.UninstallHelperActivity> helper =
                Robolectric.buildActivity(com.telteno.common.PackageUninstallUtility.UninstallHelperActivity.class, uninstall).setup();
        android.content.Intent systemUninstall = shadowOf(helper.get()).getNextStartedActivityForResult().intent;
        while (shadowOf(helper.get()).getNextStartedActivityForResult() != null) {
            // the app's own start of the helper
        }
        helper.recreate();
        settle();
        assertEquals(null, shadowOf(helper.get()).getNextStartedActivityForResult());
        shadowOf(app.getPackageManager()).removePackage("com.example.badapp");
        shadowOf(helper.get()).receiveResult(systemUninstall, android.app.Activity.RESULT_OK, null);
        helper.pause().stop().destroy();
        settle();
        assertTrue(koin(AntivirusScanner.class).getInfectedFiles().toString(), koin(AntivirusScanner.class).getInfectedFiles().isEmpty());
    }

    // From the antivirus screen's threat card the user opens all the infections and removes them:
    // the details then follow the infections left, none, and say that the device is clean.
    @Test
    @Config(instrumentedPackages = "sandbox.av.allinfections")
    public void threatCardDetailsFollowTheRemoval() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Device device = putFilesAndApps(false);
        MainNavigationActivity activity = openAntivirusScreen();
        assertTrue(koin(AntivirusScanner.class).startScan(true));
        awaitScanEnd();
        activity.findViewById(R.id.detection_area).performClick();
        settle();
        assertEquals(R.id.scanHistoryDetailsFragment, activity.navController.getCurrentDestination().getId());

        activity.findViewById(R.id.remove_all_button).performClick();
        settle();
        assertFalse(device.badFile.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.infections_group).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_infections_group).getVisibility());
    }

    // In the scan's details the user taps the detected file: its details open (the file's place
    // shown), and their Remove asks for the storage permission, then deletes the file.
    @Test
    @Config(instrumentedPackages = "sandbox.av.infection")
    public void infectionDetailsOpenAndRemoveTheFile() throws Exception {
        Device device = putFilesAndApps(false);
        MainNavigationActivity activity = openAntivirusScreen();
        assertTrue(koin(AntivirusScanner.class).startScan(true));
        awaitScanEnd();
        openScanDetailsFromHistory(activity);
        RecyclerView infections = activity.findViewById(R.id.infections_list);
        layOut(infections);
        infections.getChildAt(0).performClick();
        settle();

        View details = activity.getSupportFragmentManager().findFragmentByTag("InfectionDetailsFragment").requireView();
        assertTrue(texts(details).toString(), texts(details).contains(device.badFile.getPath()));
        details.findViewById(R.id.remove_button).performClick();
        settle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        waitUntil(() -> !device.badFile.exists());
        assertTrue(device.cleanFile.exists());
    }

    // Without the storage permission the removal of an infected file of the shared storage asks
    // Android for it and leaves the file; once the user allows it, the removal goes on.
    @Test
    @Config(instrumentedPackages = "sandbox.av.permission")
    public void removalWithoutStoragePermissionAsksForIt() throws Exception {
        Device device = putFilesAndApps(false);
        org.robolectric.android.controller.ActivityController<MainNavigationActivity> controller = Robolectric.buildActivity(MainNavigationActivity.class).setup();
        MainNavigationActivity activity = openAntivirusScreen(controller);
        assertTrue(koin(AntivirusScanner.class).startScan(true));
        awaitScanEnd();
        openScanDetailsFromHistory(activity);

        activity.findViewById(R.id.remove_all_button).performClick();
        settle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), java.util.Arrays.asList(request.requestedPermissions));
        assertTrue(device.badFile.exists());

        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        settle();
        assertFalse(device.badFile.exists());
        assertTrue(device.cleanFile.exists());
    }

    // The antivirus notifies (AntivirusNotifier, started with the app): once the scan has found
    // the harmful items and an unwanted app, the notification of the finished scan tells of the
    // harmful items, as the antivirus screen does.
    @Test
    @Config(instrumentedPackages = "sandbox.av.notify")
    public void scanResultIsNotified() throws Exception {
        Device device = putFilesAndApps();
        File unwanted = write(new File(device.cleanFile.getParentFile(), "cleaner.apk"), apk("unwanted"));
        server.detect(sha1(unwanted), "PUA:Android/Cleaner.A", false);
        MainNavigationActivity activity = openAntivirusScreen();
        assertTrue(koin(AntivirusScanner.class).startScan(true));
        awaitScanEnd();
        settle();
        waitUntil(() -> scanResultNotification() != null);
        String result = scanResultNotification();
        assertTrue(result, result.contains(device.badFile.getPath()) && result.contains(device.badApp.getPath()));
        assertFalse(result, result.contains(device.cleanFile.getPath()));
        // it says so: the two harmful items, the file and the app
        android.app.Notification notification = scanFinishedNotification();
        assertEquals("Scan finished: 2 harmful items found", notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": "
                + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        assertTrue(result, result.contains(unwanted.getPath()));
        settle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains("2 harmful items found"));
    }

    // A scan that finds only an unwanted app notifies it as one.
    @Test
    @Config(instrumentedPackages = "sandbox.av.notifypua")
    public void unwantedAppAloneIsNotifiedAsSuch() throws Exception {
        Device device = putFilesAndApps(false);
        server.detect(sha1(device.badFile), "PUA:Android/Prize.A", false);
        openAntivirusScreen();
        assertTrue(koin(AntivirusScanner.class).startScan(true));
        awaitScanEnd();
        waitUntil(() -> scanResultNotification() != null);
        android.app.Notification notification = scanFinishedNotification();
        assertEquals("1 unwanted app found", notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString());
    }

    // A tap on the notification of the detected file opens that file's details, with the name the
    // scan history gives it, over the scan notifications that followed it.
    @Test
    @Config(instrumentedPackages = "sandbox.av.notifytap")
    public void infectionNotificationOpensItsDetails() throws Exception {
        Device device = putFilesAndApps();
        ProvisionedHome.startProvisioned(null);
        assertTrue(koin(AntivirusScanner.class).startScan(true));
        awaitScanEnd();
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        android.app.Notification notification = java.util.Arrays.stream(manager.getActiveNotifications())
                .filter(shown -> ("av_infection_" + device.badFile.getAbsolutePath().hashCode()).equals(shown.getTag())).findFirst().get().getNotification();

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start opened are not this test's business
        }
        notification.contentIntent.send();
        MainNavigationActivity opened = Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        View details = opened.getSupportFragmentManager().findFragmentByTag("InfectionDetailsFragment").requireView();
        assertTrue(texts(details).toString(), texts(details).contains(device.badFile.getPath()));
        assertTrue(texts(details).toString(), texts(details).contains(device.badFile.getName()));
    }

    // Real-time protection from the start: with a provisioned licence the settings' default scans
    // each app installed. The scan service, told of the install by Android's broadcast, scans the
    // new app by itself; the scan is recorded as an installed-package scan and the infection it
    // found is notified by its name.
    @Test
    @Config(instrumentedPackages = "sandbox.av.install")
    public void installedAppIsScannedByItself() throws Exception {
        ProvisionedHome.startProvisioned(null);
        File apk = write(new File(app.getFilesDir().getParentFile(), "apps/newapp.apk"), apk("newapp"));
        server.detect(sha1(apk), "Trojan:Android/Dropper.C", true);
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the start itself started are not this test's business
        }
        install("com.example.newapp", apk);
        app.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.newapp")));
        settle();
        android.content.Intent told = shadowOf(app).getNextStartedService();
        assertTrue("the scan service is told of the install", told != null);
        StartTest.DeviceApplication.scanService.onStartCommand(told, 0, 1);

        awaitScanEnd();
        ScanHistoryData.ScanHistoryJob job = koin(AntivirusScanner.class).getScanHistory().getScanHistoryData().get(0);
        assertEquals(FsmsScanJobType.INSTALLED_PACKAGE_SCAN, job.getJobType());
        assertEquals(1, job.getInfectionCount());
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        List<String> notified = new ArrayList<>();
        for (android.app.Notification notification : shadowOf(manager).getAllNotifications()) {
            notified.add(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": "
                    + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        assertTrue(notified.toString(), notified.contains("Trojan:Android/Dropper.C: com.example.newapp"));
        // tagged by the app's file, as AntivirusNotifier finds the notification of a file again
        assertTrue(java.util.Arrays.stream(manager.getActiveNotifications()).anyMatch(shown -> ("av_infection_" + apk.getAbsolutePath().hashCode()).equals(shown.getTag())));
    }

    // Real-time protection watches the Downloads folder, which holds a file already: a file that
    // lands there after the start, told of by Android's media store, is scanned by itself, and the
    // stand-in's verdict makes it a file scan with one infection.
    @Test
    @Config(instrumentedPackages = "sandbox.av.download")
    public void downloadedFileIsScannedByItself() throws Exception {
        storage = Files.createTempDirectory(Paths.get("/dev/shm"), "sdcard").toFile();
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        write(new File(downloads, "notes.pdf"), "kept".getBytes(StandardCharsets.UTF_8));
        ProvisionedHome.startProvisioned(null);
        File file = write(new File(downloads, "bonus.apk"), apk("download"));
        server.detect(sha1(file), "Trojan:Android/Prize.D", true);
        app.getContentResolver().notifyChange(android.provider.MediaStore.Files.getContentUri("external"), null);

        awaitScanEnd();
        ScanHistoryData.ScanHistoryJob job = koin(AntivirusScanner.class).getScanHistory().getScanHistoryData().get(0);
        System.out.println("av: download " + job);
        assertEquals(FsmsScanJobType.FILE_PATH_SCAN, job.getJobType());
        assertEquals(1, job.getInfectionCount());
    }

    // The notification of a finished scan (id 7), or null.
    private android.app.Notification scanFinishedNotification() {
        return shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getNotification(null, 7);
    }

    // The details of the notification of a finished scan (Notifications keeps them as text), or null.
    private String scanResultNotification() {
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification notification : shadowOf(manager).getAllNotifications()) {
            String details = notification.extras.getString("details");
            if (details != null && details.startsWith("ScanningStateData(") && details.contains("scanState=FINISHED")) {
                return details;
            }
        }
        return null;
    }

    // Before any scan the scan history says that there are none.
    @Test
    @Config(instrumentedPackages = "sandbox.av.nohistory")
    public void emptyScanHistorySaysSo() {
        MainNavigationActivity activity = openAntivirusScreen();
        activity.findViewById(R.id.scan_results_view).performClick();
        settle();
        assertTrue(texts(activity.getWindow().getDecorView()).contains(app.getString(R.string.antivirus_scan_result_history_empty)));
    }

    // The user's scan, then an automatic one: the scan history lists the latest scan first.
    @Test
    @Config(instrumentedPackages = "sandbox.av.historyorder")
    public void scanHistoryListsTheLatestScanFirst() throws Exception {
        putFilesAndApps(false);
        MainNavigationActivity activity = openAntivirusScreen();
        AntivirusScanner antivirus = koin(AntivirusScanner.class);
        assertTrue(antivirus.startScan(true));
        awaitScanEnd();
        assertTrue(antivirus.startScan(false));
        waitUntil(() -> antivirus.getScanHistory().getScanHistoryData().size() == 2);
        activity.findViewById(R.id.scan_results_view).performClick();
        settle();
        RecyclerView history = activity.findViewById(R.id.fragment_generic_list_recyclerview);
        layOut(history);
        System.out.println("av: history order " + texts(history));
        assertEquals(List.of(app.getString(R.string.av_automatic_scan), app.getString(R.string.av_manual_scan)),
                List.of(((android.widget.TextView) history.getChildAt(0).findViewById(R.id.title_view)).getText().toString(),
                        ((android.widget.TextView) history.getChildAt(1).findViewById(R.id.title_view)).getText().toString()));
    }

    // From the antivirus screen to the scan history, and from its one entry to the scan's details.
    private static void openScanDetailsFromHistory(MainNavigationActivity activity) {
        activity.findViewById(R.id.scan_results_view).performClick();
        settle();
        assertEquals(R.id.scanHistoryFragment, activity.navController.getCurrentDestination().getId());
        RecyclerView history = activity.findViewById(R.id.fragment_generic_list_recyclerview);
        layOut(history);
        System.out.println("av: history " + texts(history));
        assertEquals(1, history.getChildCount());
        history.getChildAt(0).performClick();
        settle();
        assertEquals(R.id.scanHistoryDetailsFragment, activity.navController.getCurrentDestination().getId());
        System.out.println("av: details " + texts(activity.getWindow().getDecorView()));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static final class Device {
        File cleanFile;
        File badFile;
        File cleanApp;
        File badApp;
    }

    // Puts package files on the device's storage and installs two apps; the stand-in's signature
    // list names one file and one app.
    private Device putFilesAndApps() throws Exception {
        return putFilesAndApps(true);
    }

    private Device putFilesAndApps(boolean detectApp) throws Exception {
        // The device's shared storage is a volume of its own, as on a phone: the full scan walks
        // the volume that holds the app's external files, so it is given one apart from the host's
        // disk (a tmpfs).
        storage = Files.createTempDirectory(Paths.get("/dev/shm"), "sdcard").toFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());
        Device device = new Device();
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        device.cleanFile = write(new File(downloads, "tool.apk"), apk("clean"));
        device.badFile = write(new File(downloads, "prize.apk"), apk("bad"));
        File appDir = new File(app.getFilesDir().getParentFile(), "apps");
        device.cleanApp = write(new File(appDir, "good.apk"), apk("goodapp"));
        device.badApp = write(new File(appDir, "badapp.apk"), apk("badapp"));
        install("com.example.goodapp", device.cleanApp);
        install("com.example.badapp", device.badApp);
        server.detect(sha1(device.badFile), "Trojan:Android/Prize.A", true);
        if (detectApp) {
            server.detect(sha1(device.badApp), "Trojan:Android/Banker.B", true);
        }
        return device;
    }

    // From the start to the antivirus screen, with the antivirus switched on.
    private MainNavigationActivity openAntivirusScreen() {
        return openAntivirusScreen(Robolectric.buildActivity(MainNavigationActivity.class).setup());
    }

    private MainNavigationActivity openAntivirusScreen(org.robolectric.android.controller.ActivityController<MainNavigationActivity> controller) {
        MainNavigationActivity activity = controller.get();
        settle();
        koin(AntivirusScanner.class).setEnabled(true);
        settle();
        koin(NavigateAction.class).navigate(new NavigationParams(Screen.STATUS_DETAIL_AV));
        settle();
        assertEquals(R.id.antivirusScanFragment, androidx.navigation.Navigation.findNavController(activity.findViewById(R.id.nav_host_fragment)).getCurrentDestination().getId());
        return activity;
    }

    // Waits for the scan's history entry; the infections known then.
    private static List<InfectedFile> awaitScanEnd() throws Exception {
        AntivirusScanner antivirus = koin(AntivirusScanner.class);
        waitUntil(() -> antivirus.getScanHistory() != null && !antivirus.getScanHistory().getScanHistoryData().isEmpty());
        settle();
        return antivirus.getInfectedFiles();
    }

    private void install(String packageName, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    // A minimal package file: a zip with a manifest and an AndroidManifest.xml entry, whose content
    // (and so its hash) differs by the marker.
    private static byte[] apk(String marker) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write((marker + " " + RUN).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static String sha1(File file) throws Exception {
        return FileReputationServer.sha1(Files.readAllBytes(file.toPath()));
    }

    private static File write(File file, byte[] content) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
