package com.telteno.ucf.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.telteno.antitheft.receiver.OnDeviceAdminActionReceiver;
import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.FinderServer;
import com.telteno.ucf.provisioning.ProvisioningManager;
import com.telteno.ucf.services.push.fcm.FcmService;
import com.telteno.ui.finder.AlarmSilencerActivity;
import com.telteno.ui.main.MainNavigationActivity;
import com.telteno.ui.main.ProvisionedHome;

import java.util.Hashtable;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.core.DeviceFinder;
import app.core.InfoStore;
import app.core.PermissionsFragment;
import app.core.PermissionsFragment.Companion.PermissionType;

/**
 * The device finder from the start: the licence server has given the device its anti-theft keyword
 * and response address (a FinderServer), the finder is on, and the commands arrive as push messages
 * through FcmService. Each command is carried out and its result reaches the response server.
 * The app keeps process-wide state (Koin, WorkManager, its own singletons), so each test starts it
 * in a sandbox of its own: a distinct (empty) instrumented package gives each test its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class FinderTest {
    private static final String KEYWORD = "owl-2231";
    private static final String LICENCE_KEY = "KEY-7781-0042";

    private Application app;
    private FinderServer server;
    private DeviceFinder finder;
    private MainNavigationActivity activity;

    @Before
    public void startWithFinderOn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new FinderServer();
        server.addLicenceKey(LICENCE_KEY);
        activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        // From here on the app's work runs on WorkManager's test set-up, which the test can tell
        // when the network is there.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // What the licence server hands out, stored where the app keeps it.
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_key", LICENCE_KEY);
        licence.put("avupdate_services_anti-theft_response_keyword", KEYWORD);
        licence.put("avupdate_services_anti-theft_response_responseurl", server.responseUrl());
        assertTrue(InfoStore.getInstance(app).saveInfoXml(licence));
        // The finder that the app's start created (Koin single, made for the app's updatables).
        finder = KoinJavaComponent.get(DeviceFinder.class);
        finder.setEnabled(true);
        settle();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    @Config(instrumentedPackages = "sandbox.finder.locate")
    public void locateReportsThePosition() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        push(command("m-1", "action_locate", KEYWORD));
        awaitState("action_locate", WorkInfo.State.RUNNING);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(60.1699);
        here.setLongitude(24.9384);
        here.setAltitude(12.0);
        here.setAccuracy(8f);
        here.setTime(1700000000000L);
        shadowOf(locationManager).simulateLocation(here);
        assertEquals("m-1;action_locate;SUCCEEDED;gps;60.1699;24.9384;12.0;1700000000000", awaitResponse());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.finder.lock")
    public void lockLocksThroughDeviceAdmin() throws Exception {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, OnDeviceAdminActionReceiver.class));
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsDeviceSecure(true);
        assertFalse(keyguard.isDeviceLocked());
        push(command("m-2", "action_lock", KEYWORD));
        assertEquals("m-2;action_lock;SUCCEEDED", awaitResponse());
        assertTrue(keyguard.isDeviceLocked());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.finder.wipe")
    public void wipeCallsWipeData() throws Exception {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, OnDeviceAdminActionReceiver.class));
        long before = shadowOf(dpm).getWipeCalledTimes();
        push(command("m-3", "action_wipe", KEYWORD));
        assertEquals("m-3;action_wipe;SUCCEEDED", awaitResponse());
        assertEquals(before + 1, shadowOf(dpm).getWipeCalledTimes());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.finder.refused")
    public void commandWithAnotherKeywordIsRefused() throws Exception {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, OnDeviceAdminActionReceiver.class));
        long before = shadowOf(dpm).getWipeCalledTimes();
        push(command("m-4", "action_wipe", "owl-0000"));
        for (int i = 0; i < 20; i++) {
            settle();
            Thread.sleep(50);
        }
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("action_wipe").get().isEmpty());
        assertEquals(before, shadowOf(dpm).getWipeCalledTimes());
        assertTrue(server.responses(LICENCE_KEY).isEmpty());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.finder.off")
    public void commandWhileTheFinderIsOffIsIgnored() throws Exception {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, OnDeviceAdminActionReceiver.class));
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsDeviceSecure(true);
        finder.setEnabled(false);
        settle();
        push(command("m-6", "action_lock", KEYWORD));
        for (int i = 0; i < 20; i++) {
            settle();
            Thread.sleep(50);
        }
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("action_lock").get().isEmpty());
        assertFalse(keyguard.isDeviceLocked());
        assertTrue(server.responses(LICENCE_KEY).isEmpty());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.finder.locationoff")
    public void locationTurnedOffShowsInTheFinderStatus() throws Exception {
        // Location on, then off: each time Android tells the registered receivers that the providers changed.
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        waitUntil(() -> finder.getStatus().getValue().locationEnabled);
        shadowOf(locationManager).setLocationEnabled(false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        waitUntil(() -> !finder.getStatus().getValue().locationEnabled);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.finder.alarm")
    public void alarmRingsUntilTheSilencerIsTouched() throws Exception {
        // The device's alarm sound, which the alarm plays when the app has none of its own.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        push(command("m-5", "action_alarm", KEYWORD));
        awaitState("action_alarm", WorkInfo.State.RUNNING);
        waitUntil(() -> Boolean.TRUE.equals(finder.getAlarmOngoing().getValue()));
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The app's alarm presenter has opened the silencer while the alarm rings.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmSilencerActivity.class.getName(), opened.getComponent().getClassName());
        ActivityController<AlarmSilencerActivity> silencer = Robolectric.buildActivity(AlarmSilencerActivity.class, opened).setup();
        long now = SystemClock.uptimeMillis();
        silencer.get().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));

        assertEquals("m-5;action_alarm;CANCELLED", awaitResponse());
        waitUntil(() -> silencer.get().isFinishing());
        assertFalse(finder.getAlarmOngoing().getValue());
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.finder.settings")
    public void settingsSwitchTurnsTheFinderOffAndOn() throws Exception {
        activity.navController.navigate(R.id.finderSettingsFragment);
        settle();
        View switchRow = activity.findViewById(R.id.finder_main_switch);
        Switch finderSwitch = switchRow.findViewById(R.id.protection_log_toggle_switch);
        assertTrue(finderSwitch.isChecked());
        // While on, the finder runs in its foreground service with the finder's notification.
        Intent started = lastFinderService();
        assertEquals("action_start_foreground_service", started.getAction());
        FinderForegroundService service = Robolectric.buildService(FinderForegroundService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        switchRow.performClick();
        waitUntil(() -> !finder.isActive());
        assertFalse(finderSwitch.isChecked());
        assertEquals("action_stop_foreground_service", lastFinderService().getAction());

        switchRow.performClick();
        waitUntil(() -> finder.isActive());
        assertTrue(finderSwitch.isChecked());
        assertEquals("action_start_foreground_service", lastFinderService().getAction());
        // Turned on without the location permission and device admin, the finder permissions sheet opens.
        Fragment sheet = find(activity.getSupportFragmentManager(), PermissionsFragment.class);
        assertNotNull(sheet);
        assertEquals(PermissionType.FINDER.ordinal(), sheet.requireArguments().getInt("PermissionType"));
    }

    // Location off: the finder settings' Locate row reads inactive, though the location permission is granted.
    @Test
    @Config(instrumentedPackages = "sandbox.finder.locateoff")
    public void locateRowReadsInactiveWhileLocationIsOff() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        waitUntil(() -> !finder.getStatus().getValue().locationEnabled);
        activity.navController.navigate(R.id.finderSettingsFragment);
        for (int i = 0; i < 20; i++) {
            settle();
            Thread.sleep(50);
        }
        TextView locate = activity.findViewById(R.id.finder_locate).findViewById(R.id.setting_status);
        assertEquals(app.getString(R.string.finder_permission_status_inactive), locate.getText().toString());
    }

    // The licence turns to the free service, which has no finder: the finder goes off, and a tap on
    // its switch offers the subscription instead of turning it on.
    @Test
    @Config(instrumentedPackages = "sandbox.finder.free")
    public void withoutTheFinderInTheLicenceItsSwitchOffersTheSubscription() throws Exception {
        ProvisionedHome.provisionLevel("6");
        waitUntil(() -> !finder.isActive());
        activity.navController.navigate(R.id.finderSettingsFragment);
        settle();
        Switch finderSwitch = activity.findViewById(R.id.finder_main_switch).findViewById(R.id.protection_log_toggle_switch);
        finderSwitch.setPressed(true);
        finderSwitch.performClick();
        settle();
        assertFalse(finder.isActive());
        ProvisionedHome.assertShown(activity, R.id.subscriptionFragment);
    }

    // Without device admin the finder settings offer the finder's permission sheet; Allow on its
    // device-administrator row opens Android's screen that makes the app a device administrator.
    @Test
    @Config(instrumentedPackages = "sandbox.finder.admin")
    public void deviceAdminAllowOpensTheSystemScreen() throws Exception {
        activity.navController.navigate(R.id.finderSettingsFragment);
        settle();
        View allowPermissions = activity.findViewById(R.id.allow_permissions_button);
        assertEquals(View.VISIBLE, allowPermissions.getVisibility());
        allowPermissions.performClick();
        settle();
        Fragment sheet = find(activity.getSupportFragmentManager(), PermissionsFragment.class);
        sheet.requireView().findViewWithTag("DEVICE_ADMIN_FOR_FINDER").performClick();
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, opened.getAction());
        assertEquals(new ComponentName(app, OnDeviceAdminActionReceiver.class), opened.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
    }

    // Once the launch flow has found the critical permissions granted, the finder on without its
    // location permission is notified, saying so; a tap on the notification opens the finder
    // settings (a new screen stack, once its launch flow has reached the main screen again).
    @Test
    @Config(instrumentedPackages = "sandbox.finder.permissionnote")
    public void missingFinderPermissionIsNotified() throws Exception {
        ProvisionedHome.startProvisioned(null);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(manager).getNotification(null, 25) != null);
        Notification notification = shadowOf(manager).getNotification(null, 25);
        assertEquals("Finder needs a permission: Allow the permissions that Finder needs to find this device.",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start opened are not this test's business
        }
        notification.contentIntent.send();
        MainNavigationActivity opened = Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> opened.navController.getCurrentDestination().getId() == R.id.finderSettingsFragment);
        assertEquals(R.id.finderSettingsFragment, opened.navController.getCurrentDestination().getId());
        // The storage access withdrawn in the system settings: the app, opened again, notifies the
        // missing critical permission.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(MainNavigationActivity.class).setup();
        waitUntil(() -> shadowOf(manager).getNotification(null, 14) != null);
        notification = shadowOf(manager).getNotification(null, 14);
        assertEquals("Permissions missing: Yritystietoturva needs permissions to protect this device. Tap to allow them.",
                notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    // Location on is no location permission: the finder on without that permission is notified all the same.
    @Test
    @Config(instrumentedPackages = "sandbox.finder.permissionlocationon")
    public void missingLocationPermissionIsNotifiedWhileLocationIsOn() throws Exception {
        // Device admin made active, as Android tells the app's receiver.
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setActiveAdmin(new ComponentName(app, OnDeviceAdminActionReceiver.class));
        new OnDeviceAdminActionReceiver().onEnabled(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        waitUntil(() -> finder.getStatus().getValue().locationEnabled);
        ProvisionedHome.startProvisioned(null);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(manager).getNotification(null, 25) != null);
    }

    private static String command(String id, String action, String keyword) throws Exception {
        JSONObject json = new JSONObject();
        json.put("id", id);
        json.put("action", action);
        json.put("keyword", keyword);
        return json.toString();
    }

    // A push message as Firebase hands it to the app's messaging service.
    private void push(String message) {
        FcmService service = Robolectric.setupService(FcmService.class);
        service.onMessageReceived(new RemoteMessage.Builder("finder@push").addData("message_to_user", message).build());
        settle();
    }

    private void awaitState(String work, WorkInfo.State state) throws Exception {
        waitUntil(() -> {
            try {
                List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get();
                return !infos.isEmpty() && infos.get(0).getState() == state;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // The response is sent once there is a network: the test's WorkManager is told it is there.
    private String awaitResponse() throws Exception {
        waitUntil(() -> {
            try {
                for (WorkInfo work : WorkManager.getInstance(app).getWorkInfosByTag(ProvisioningManager.MspProtocolWorker.class.getName()).get()) {
                    if (work.getState() == WorkInfo.State.ENQUEUED) {
                        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work.getId());
                    }
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return !server.responses(LICENCE_KEY).isEmpty();
        });
        List<String> responses = server.responses(LICENCE_KEY);
        assertEquals(1, responses.size());
        return responses.get(0);
    }

    // The latest request to the finder service since the last call.
    private Intent lastFinderService() {
        Intent last = null;
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            if (FinderForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
                last = intent;
            }
        }
        assertNotNull("the finder service was not started", last);
        return last;
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            settle();
            Thread.sleep(25);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
