package com.telteno.ucf.services.push;

import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.FcmStandIn;
import com.telteno.ucf.services.push.fcm.FcmManager;
import com.telteno.ucf.services.push.fcm.FcmService;
import com.telteno.ui.main.MainNavigationActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.IntentRouter2;
import app.core.DeviceFinder;
import app.core.EulaService;
import app.core.InAppPushHandler;
import app.core.InfoStore;
import app.core.PushRegistrar;
import app.core.ServiceStateHolder;
import app.core.SessionProvider;
import app.core.UpdateDispatcher;
import app.core.UpdateStatusListener;

/**
 * Each test runs in a sandbox of its own (a package of its own, which holds no class, among the
 * instrumented ones), as each start of the app on a phone is a new process: the app keeps
 * process-wide singletons (the VPN SDK, the provisioning's update dispatcher) that a second start
 * in the same class loader finds already set.
 *
 * Push messaging from the start (StartTest.DeviceApplication): the FCM token that Firebase hands
 * out (FcmStandIn below the real firebase-messaging classes) is registered with the push registrar
 * (stubs/ PushRegistrar), pushes delivered to FcmService reach their handlers, and unregistering
 * takes the registration back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class, shadows = FcmStandIn.PlayServices.class,
        instrumentedPackages = "com.google.android.gms.common")
public class PushTest {

    private static final String SENDER_ID = "123456789012";

    private Application app;
    private com.telteno.stubs.PushRegistrar registrar;
    private PushRegistrar push;

    @Before
    public void provisionedDevice() throws Exception {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build());
        FcmStandIn.install(app, SENDER_ID);
        registrar = new com.telteno.stubs.PushRegistrar();
        // What login and provisioning give a device: the CCR credentials and the tenant, the
        // push registrar's address (backend info) and the FCM sender id.
        SessionProvider session = koin(SessionProvider.class);
        session.setTenant("tenant-1");
        session.login("client-uuid", "client-password");
        push = koin(PushRegistrar.class);
        PushRegistrar.setBaseUrl(push, registrar.url());
        push.setTenantId("tenant-1");
        push.setSenderId(SENDER_ID);
    }

    @After
    public void stopRegistrar() {
        registrar.close();
        // The next test's application starts Koin, WorkManager and the provisioning again; a new
        // process would have none of this one's listeners.
        UpdateDispatcher.getInstance().unregister((UpdateStatusListener) koin(ServiceStateHolder.class));
        org.koin.core.context.GlobalContext.stop();
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.common", "com.telteno.ucf.services.push.sandbox.register"})
    public void registersTheFcmTokenWithTheRegistrar() throws Exception {
        push.register(true);
        runWork();

        String token = FcmStandIn.currentToken();
        assertNotNull("FCM token fetched", token);
        assertEquals(token, push.getFcmClientId());
        Map<String, com.telteno.stubs.PushRegistrar.Registration> registered = registrar.registrations();
        assertTrue("registered " + registered.keySet(), registered.containsKey(token));
        com.telteno.stubs.PushRegistrar.Registration registration = registered.get(token);
        assertEquals("safe", registration.product);
        assertEquals("tenant-1", registration.tenantId);
        assertEquals("GCM", registration.platform);
        assertTrue(push.hasPushClientId());
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.common", "com.telteno.ucf.services.push.sandbox.newtoken"})
    public void newTokenReplacesTheRegisteredOne() throws Exception {
        push.register(true);
        runWork();
        String oldToken = FcmStandIn.currentToken();
        String clientId = registrar.registrations().get(oldToken).clientId;

        String newToken = FcmStandIn.rotateToken();
        Robolectric.setupService(FcmService.class).onNewToken(newToken);
        runWork();

        Map<String, com.telteno.stubs.PushRegistrar.Registration> registered = registrar.registrations();
        assertEquals("registered " + registered.keySet(), java.util.Collections.singleton(newToken), registered.keySet());
        assertEquals("the same push client", clientId, registered.get(newToken).clientId);
        assertEquals(newToken, push.getFcmClientId());
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.common", "com.telteno.ucf.services.push.sandbox.unregister"})
    public void unregisteringRemovesTheRegistration() throws Exception {
        push.register(true);
        runWork();
        String token = FcmStandIn.currentToken();
        assertTrue(registrar.registrations().containsKey(token));

        push.unregister();
        runWork();

        assertTrue("left " + registrar.registrations().keySet(), registrar.registrations().isEmpty());
        // Firebase deletes the token on its own I/O thread.
        for (int i = 0; i < 100 && FcmStandIn.currentToken() != null; i++) {
            Thread.sleep(50);
        }
        assertNull("FCM token deleted", FcmStandIn.currentToken());
        // The worker hears of the deletion on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(push.hasPushClientId());
        assertEquals("", push.getFcmClientId());
    }

    /** Without a connection to Google the FCM token can't be deleted: the app keeps its id of it. */
    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.common", "com.telteno.ucf.services.push.sandbox.undeleted"})
    public void tokenThatCannotBeDeletedIsKept() throws Exception {
        push.register(true);
        runWork();
        String token = FcmStandIn.currentToken();

        FcmStandIn.unreachable(true);
        push.unregister();
        runWork();
        // Firebase tries to delete the token on its own I/O thread.
        for (int i = 0; i < 100 && WorkManager.getInstance(app).getWorkInfosByTag(FcmManager.FcmRegistrationWorker.class.getName()).get()
                .stream().anyMatch(info -> info.getState() == WorkInfo.State.RUNNING); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(token, FcmStandIn.currentToken());
        assertEquals(token, push.getFcmClientId());
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.common", "com.telteno.ucf.services.push.sandbox.finder"})
    public void finderCommandPushedToFcmServiceReachesTheFinder() throws Exception {
        // The licence server's anti-theft keyword, stored where the app keeps it; the finder is on.
        java.util.Hashtable<String, String> licence = new java.util.Hashtable<>();
        licence.put("avupdate_services_anti-theft_response_keyword", "owl-17");
        assertTrue(InfoStore.getInstance(app).saveInfoXml(licence));
        shadowOf(Looper.getMainLooper()).idle();
        koin(DeviceFinder.class).setEnabled(true);

        FcmService service = Robolectric.setupService(FcmService.class);
        service.onMessageReceived(new RemoteMessage.Builder(SENDER_ID + "@fcm.googleapis.com")
                .addData("message_to_user", "{\"id\":\"m-1\",\"action\":\"action_locate\",\"keyword\":\"owl-17\"}")
                .build());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("action_locate").get().size());
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.common", "com.telteno.ucf.services.push.sandbox.inapp"})
    public void inAppMessageShowsItsDialog() throws Exception {
        // A provisioned user past the EULA (as the EULA screen and the licence update leave it).
        koin(EulaService.class).init();
        java.util.Hashtable<String, String> licence = new java.util.Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", "1");
        InfoStore.get(app).storeValues(licence);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        shadowOf(Looper.getMainLooper()).idle();

        FcmService service = Robolectric.setupService(FcmService.class);
        service.onMessageReceived(new RemoteMessage.Builder(SENDER_ID + "@fcm.googleapis.com")
                .addData(InAppPushHandler.KEY_TYPE_ID, "product_tip")
                .addData(InAppPushHandler.KEY_CAMPAIGN_ID, "campaign-7")
                .addData(InAppPushHandler.KEY_TITLE, "Tip of the week")
                .addData(InAppPushHandler.KEY_BODY, "Scan your phone once a week.")
                .addData(InAppPushHandler.KEY_BUTTON_TITLE, "Read more")
                .addData(InAppPushHandler.KEY_BUTTON_URL, "https://example.com/tip")
                .build());
        shadowOf(Looper.getMainLooper()).idle();

        // The message is notified; tapping the notification opens the app on its dialog.
        Notification notified = null;
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("Tip of the week".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                notified = notification;
            }
        }
        assertNotNull("in-app message notified", notified);
        // a scan then notified, whose tap opens the antivirus screen, leaves the message's tap as it was
        koin(IntentRouter2.class).createDeepLink(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_SCAN_VIEW, null);
        Intent tap = shadowOf(notified.contentIntent).getSavedIntent();
        Robolectric.buildActivity(MainNavigationActivity.class, tap).setup();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("in-app message dialog shown", dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Scan your phone once a week.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Read more", ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Ticking the dialog's opt-out: the next in-app message is no longer notified.
        java.util.ArrayList<android.view.View> optOut = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(optOut, app.getString(com.telteno.ms.elisa.yritystietoturva.R.string.in_app_push_message_opt_out), android.view.View.FIND_VIEWS_WITH_TEXT);
        optOut.get(0).performClick();
        service.onMessageReceived(new RemoteMessage.Builder(SENDER_ID + "@fcm.googleapis.com")
                .addData(InAppPushHandler.KEY_TYPE_ID, "product_tip").addData(InAppPushHandler.KEY_TITLE, "Another tip").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("opted out", notified("Another tip"));
    }

    @Test
    @Config(instrumentedPackages = {"com.google.android.gms.common", "com.telteno.ucf.services.push.sandbox.sender"})
    public void pushFromAnotherSenderIsDropped() throws Exception {
        FcmService service = Robolectric.setupService(FcmService.class);
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("from", "999999999999")
                .addData(InAppPushHandler.KEY_TYPE_ID, "nps").addData(InAppPushHandler.KEY_TITLE, "Survey").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a foreign sender's message is dropped", notified("Survey"));

        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("from", SENDER_ID)
                .addData(InAppPushHandler.KEY_TYPE_ID, "nps").addData(InAppPushHandler.KEY_TITLE, "Survey").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the app's sender's message is handled", notified("Survey"));
    }

    private boolean notified(String title) {
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (title.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return true;
            }
        }
        return false;
    }

    // Lets the enqueued push work run as on a connected device, until none is left waiting.
    private void runWork() throws Exception {
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean ran = false;
            for (String tag : new String[]{FcmManager.FcmRegistrationWorker.class.getName(), PushHelper.PushWorker.class.getName()}) {
                for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosByTag(tag).get()) {
                    if (info.getState() == WorkInfo.State.ENQUEUED) {
                        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(info.getId());
                        ran = true;
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (!ran) {
                return;
            }
        }
    }
}
