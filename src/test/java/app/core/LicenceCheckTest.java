package app.core;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.telteno.stubs.FamilyGraphQlServer;
import com.telteno.stubs.LicenceServer;
import com.telteno.stubs.ProvisioningServer;
import com.telteno.ucf.provisioning.promotionmessage.PromotionService;
import com.telteno.ucf.provisioning.updater.UpdaterService;
import com.telteno.ucf.services.ServiceWorkersTest;
import com.telteno.ui.antivirus.AVViewModel;
import com.telteno.ui.main.MainNavigationActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The licence check that ends the provisioning, against the licence-server stand-in (stubs/
 * LicenceServer on 127.0.0.1:443, the build's msp_address setting pointed at it), after a login
 * on the provisioning stand-in as in ProvisioningTest, which hands the login's licence id to the
 * update manager, whose reply ends the login screen's START_ACTIVATION step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LicenceCheckTest.Device.class)
public class LicenceCheckTest {

    static LicenceServer licences;

    /** ServiceWorkersTest's device with the build's MSP address (msp_address) on the licence stand-in. */
    public static class Device extends ServiceWorkersTest.Device {
        @Override
        public void onCreate() {
            try {
                if (licences == null) {
                    licences = LicenceServer.start();
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            android.content.pm.ApplicationInfo info =
                    shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo;
            if (info.metaData == null) {
                info.metaData = new Bundle();
            }
            info.metaData.putString("msp_address", "127.0.0.1");
            info.metaData.putString("msp_file_path", "msp");
            super.onCreate();
        }
    }

    private MainNavigationActivity activity;

    @After
    public void endProcess() {
        ServiceWorkersTest.endProcess();
    }

    @AfterClass
    public static void stopServers() {
        ServiceWorkersTest.stopServer();
        if (licences != null) {
            licences.close();
            licences = null;
        }
    }

    /**
     * After the login, the update manager's licence check of the login's licence (the key that the
     * stand-in knows) stores the stand-in's licence; the app, started again, opens on the status screen.
     */
    @Test
    public void loginEndsProvisionedWithTheLicenceFromTheServer() throws Exception {
        ProvisioningServer.Account account = account("owner@example.com", "LICENCE0-KEY0-0000-0000-0001");
        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0001", "1", account.subscription.expiresMillis));
        login(account);

        // The login hands its licence to the update manager, whose licence check asks the server.
        InfoStore store = InfoStore.get(RuntimeEnvironment.getApplication());
        waitFor(() -> licences.requests().contains("POST /msp/ActivateKeyAccept") && "LICENCE0-KEY0-0000-0000-0001".equals(key(store)));

        assertTrue(licences.requests().toString(), licences.requests().contains("POST /msp/Activate"));
        assertEquals("LICENCE0-KEY0-0000-0000-0001", key(store));
        assertTrue(store.isActivated());
        java.util.Calendar expiry = java.util.Calendar.getInstance();
        expiry.setTime(store.getExpiryDate());
        java.util.Calendar given = java.util.Calendar.getInstance();
        given.setTimeInMillis(account.subscription.expiresMillis);
        assertEquals(given.get(java.util.Calendar.DAY_OF_YEAR), expiry.get(java.util.Calendar.DAY_OF_YEAR));

        // The provisioned app starts on the main status screen (file access granted, as ProvisionedHome does).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainNavigationActivity home = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        assertEquals("statusFragment", RuntimeEnvironment.getApplication().getResources()
                .getResourceEntryName(home.navController.getCurrentDestination().getId()));
    }

    /**
     * The login alone provisions the device: the update manager's reply to the licence check
     * (update status 1) ends the login screen's activation step, which opens the main status screen.
     */
    @Test
    public void loginAloneEndsOnTheStatusScreen() throws Exception {
        ProvisioningServer.Account account = account("login@example.com", "LICENCE0-KEY0-0000-0000-0003");
        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0003", "1", account.subscription.expiresMillis));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        SafeLoginViewModel model = login(account);

        waitFor(() -> model.getStepLiveData().getValue() == SafeLoginState.Step.FINISH_UI && "statusFragment".equals(shown(activity)));

        assertEquals("LICENCE0-KEY0-0000-0000-0003", key(InfoStore.get(RuntimeEnvironment.getApplication())));
        assertEquals(SafeLoginState.Step.FINISH_UI, model.getStepLiveData().getValue());
        assertEquals("statusFragment", shown(activity));
        assertEquals(AvState.ACTIVE, LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(AVViewModel.class), null, null).getAvState().getValue());
    }

    /**
     * After the login the subscription screen shows the family group: the family client asks the
     * session for a token (the login stored none) and the family stand-in knows the token it gets.
     */
    @Test
    public void subscriptionScreenAfterTheLoginShowsTheFamilyGroup() throws Exception {
        ProvisioningServer.Account account = account("family@example.com", "LICENCE0-KEY0-0000-0000-0004");
        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0004", "1", account.subscription.expiresMillis));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        FamilyGraphQlServer family = new FamilyGraphQlServer();
        PeopleViewTest.family(family);
        family.setAccessToken(() -> ServiceWorkersTest.server.tokenOf(account));
        AccountDataSource.setEndPoint(family.url());
        login(account);
        waitFor(() -> "statusFragment".equals(shown(activity)));

        ServiceWorkersTest.koin(NavigateAction.class).navigate(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
        String remaining = RuntimeEnvironment.getApplication().getString(com.telteno.ms.elisa.yritystietoturva.R.string.licenses_remaining, 3, 5);
        java.util.List<String> shown = PeopleViewTest.waitForTexts(activity, remaining);
        family.stop();
        assertEquals("subscriptionFragment", shown(activity));
        assertTrue(shown.toString(), shown.contains(remaining));
    }

    /**
     * The scheduled licence check: the update alarm that the provisioning sets goes off and starts the
     * updater service (Android starts only a service the manifest declares), which asks the licence
     * server for the stored licence again.
     */
    @Test
    public void scheduledUpdateAlarmAsksTheLicenceServerAgain() throws Exception {
        ProvisioningServer.Account account = account("alarm@example.com", "LICENCE0-KEY0-0000-0000-0008");
        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0008", "1", account.subscription.expiresMillis));
        login(account);
        InfoStore store = InfoStore.get(RuntimeEnvironment.getApplication());
        waitFor(() -> licences.requests().contains("POST /msp/ActivateKeyAccept") && "LICENCE0-KEY0-0000-0000-0008".equals(key(store)));
        int earlier = licences.requests().size();

        Application app = RuntimeEnvironment.getApplication();
        Intent update = alarmOf(UpdaterService.class);
        assertNotNull("update alarm set", update);
        assertNotNull("the alarm's service is declared", app.getPackageManager().resolveService(update, 0));
        UpdaterService updater = Robolectric.buildService(UpdaterService.class, update).create().startCommand(0, 1).get();
        // the check ends when the service stops itself, having left the update manager's listeners
        waitFor(() -> shadowOf(updater).isStoppedBySelf());
        assertTrue("the check ended", shadowOf(updater).isStoppedBySelf());

        List<String> asked = licences.requests().subList(earlier, licences.requests().size());
        System.out.println("licence: scheduled check asked " + asked);
        assertTrue(asked.toString(), asked.contains("POST /msp/Update"));
        // the next scheduled check is set, a day or so after this one
        ShadowAlarmManager.ScheduledAlarm next = scheduledAlarmOf(UpdaterService.class);
        assertTrue("next check set", next != null && next.triggerAtTime > System.currentTimeMillis() + 12 * 3_600_000L);
    }

    /**
     * A promotion in the licence server's answer: the update manager fetches and stores its message
     * and starts the promotion service (Android starts only a service the manifest declares), whose
     * alarm, when it goes off, shows the promotion's notification.
     */
    @Test
    public void promotionInTheLicenceAnswerShowsItsNotification() throws Exception {
        ProvisioningServer.Account account = account("promotion@example.com", "LICENCE0-KEY0-0000-0000-0009");
        LicenceServer.Licence licence = new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0009", "1", account.subscription.expiresMillis);
        licence.promotion = "Try the VPN";
        licence.promotionUrl = "https://example.com/vpn";
        licences.add(licence);
        login(account);
        Application app = RuntimeEnvironment.getApplication();
        List<Intent> started = new java.util.ArrayList<>();
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (next.getComponent() != null && PromotionService.class.getName().equals(next.getComponent().getClassName())) {
                    started.add(next);
                }
            }
            return !started.isEmpty();
        });
        assertTrue(licences.requests().toString(), licences.requests().contains("POST /msp/PromotionMessage"));
        assertTrue("promotion service started", !started.isEmpty());
        assertNotNull("the promotion service is declared", app.getPackageManager().resolveService(started.get(0), 0));
        Robolectric.buildService(PromotionService.class, started.get(0)).create().startCommand(0, 1);

        Intent alarm = alarmOf(PromotionService.class);
        assertNotNull("promotion alarm set", alarm);
        Robolectric.buildService(PromotionService.class, alarm).create().startCommand(0, 2);
        android.app.Notification shown = shadowOf((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(null, -18);
        assertNotNull("promotion notification shown", shown);
        assertEquals("Try the VPN", String.valueOf(shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
    }

    /**
     * A stored promotion message whose frequency is no number is no promotion: the promotion
     * service reads none from the store (as for a message without an address or dates).
     */
    @Test
    public void promotionWithAFrequencyThatIsNoNumberIsNone() throws Exception {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd.MM.yyyy", java.util.Locale.US);
        java.util.Base64.Encoder base64 = java.util.Base64.getEncoder();
        String message = "<messagelist><version>1</version><message><content>" + base64.encodeToString("Try the VPN".getBytes(StandardCharsets.UTF_8))
                + "</content><url>" + base64.encodeToString("https://example.com/vpn".getBytes(StandardCharsets.UTF_8))
                + "</url><startdate>" + day.format(new java.util.Date()) + "</startdate><enddate>" + day.format(new java.util.Date(System.currentTimeMillis() + 30L * 86_400_000L))
                + "</enddate><frequency>daily</frequency><type>1</type><showninclientat>12:00</showninclientat></message></messagelist>";
        InfoStore store = InfoStore.get(RuntimeEnvironment.getApplication());
        assertTrue(store.storePromotion(new java.io.ByteArrayInputStream(message.getBytes(StandardCharsets.UTF_8))));

        assertEquals("daily", store.getSavedValue(4));
        assertNull(store.getAppEntry());
    }

    /**
     * A licence with 5 days left: once the licence check stored it, the expiry notification names
     * the days left, and its tap opens the subscription screen.
     */
    @Test
    public void licenceEndingInFiveDaysIsNotified() throws Exception {
        ProvisioningServer.Account account = account("ending@example.com", "LICENCE0-KEY0-0000-0000-0010");
        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0010", "1", System.currentTimeMillis() + 5L * 86_400_000L));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        login(account);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(null, 22) != null);
        Notification ending = shadowOf(manager).getNotification(null, 22);
        assertNotNull("expiry notification shown", ending);
        assertEquals("Your subscription is ending", String.valueOf(ending.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Your subscription expires in 5 days.", String.valueOf(ending.extras.getCharSequence(Notification.EXTRA_TEXT)));

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start opened are not this test's business
        }
        ending.contentIntent.send();
        MainNavigationActivity opened = Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> "subscriptionFragment".equals(shown(opened)));
        assertEquals("subscriptionFragment", shown(opened));
    }

    /** An expired licence: the notification says that it has expired, and no ending one shows beside it. */
    @Test
    public void expiredLicenceIsNotified() throws Exception {
        ProvisioningServer.Account account = account("expired@example.com", "LICENCE0-KEY0-0000-0000-0011");
        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0011", "0", System.currentTimeMillis() - 2L * 86_400_000L));
        login(account);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(null, 23) != null);
        Notification expired = shadowOf(manager).getNotification(null, 23);
        assertNotNull("expired notification shown", expired);
        assertEquals("Subscription expired", String.valueOf(expired.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNull(shadowOf(manager).getNotification(null, 22));
        assertNull(shadowOf(manager).getNotification(null, 24));
    }

    // The intent of the last alarm set to start the given service, or null.
    private static Intent alarmOf(Class<?> service) {
        ShadowAlarmManager.ScheduledAlarm alarm = scheduledAlarmOf(service);
        return alarm != null ? shadowOf(alarm.operation).getSavedIntent() : null;
    }

    // The last alarm set to start the given service, or null.
    private static ShadowAlarmManager.ScheduledAlarm scheduledAlarmOf(Class<?> service) {
        ShadowAlarmManager.ScheduledAlarm found = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            if (fired.getComponent() != null && service.getName().equals(fired.getComponent().getClassName())) {
                found = alarm;
            }
        }
        return found;
    }

    private static String shown(MainNavigationActivity activity) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(activity.navController.getCurrentDestination().getId());
    }

    /** A key that the licence server does not give is refused: no licence is stored, the device stays unprovisioned. */
    @Test
    public void keyTheServerDoesNotGiveIsRefused() throws Exception {
        ProvisioningServer.Account account = account("other@example.com", "UNKNOWN0-KEY0-0000-0000-0002");
        // what the class-wide stand-in was asked before this test's login is no part of it
        int earlier = licences.requests().size();
        login(account);

        waitFor(() -> licences.requests().subList(earlier, licences.requests().size()).contains("POST /msp/Activate"));
        Thread.sleep(500);
        settle();

        List<String> asked = licences.requests().subList(earlier, licences.requests().size());
        assertTrue(asked.toString(), asked.contains("POST /msp/Activate"));
        assertTrue(!asked.contains("POST /msp/ActivateKeyAccept"));
        InfoStore store = InfoStore.get(RuntimeEnvironment.getApplication());
        assertTrue(key(store) == null || key(store).isEmpty());
        assertTrue(!store.isActivated());
    }

    /**
     * A key that the licence server refuses ends the activation in the provisioning error, with
     * Retry; once the server gives the key, Retry waits for its own check's answer, which ends the
     * login on the launch flow's next screen.
     */
    @Test
    public void retryAfterARefusedKeyEndsTheLogin() throws Exception {
        ProvisioningServer.Account account = account("retry@example.com", "LICENCE0-KEY0-0000-0000-0007");
        SafeLoginViewModel model = login(account);
        waitFor(model, SafeLoginState.Step.PROVISIONING_ERROR);
        assertEquals(SafeLoginState.Step.PROVISIONING_ERROR, model.getStepLiveData().getValue());

        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0007", "1", account.subscription.expiresMillis));
        activity.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.loginRetryBtn).performClick();
        waitFor(() -> !"safeLoginFragment".equals(shown(activity)));

        assertEquals(SafeLoginState.Step.FINISH_UI, model.getStepLiveData().getValue());
        assertEquals("LICENCE0-KEY0-0000-0000-0007", key(InfoStore.get(RuntimeEnvironment.getApplication())));
        assertTrue(shown(activity), "permissionsFragment".equals(shown(activity)) || "statusFragment".equals(shown(activity)));
    }

    /**
     * Settings' Switch user on a device provisioned by a login: the login page loads while the
     * signed-in session is paused, and a second account's login provisions the device with that
     * account's licence.
     */
    @Test
    public void switchUserProvisionsTheSecondAccountsLicence() throws Exception {
        ProvisioningServer.Account first = account("first@example.com", "LICENCE0-KEY0-0000-0000-0005");
        ProvisioningServer.Account second = account("second@example.com", "LICENCE0-KEY0-0000-0000-0006");
        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0005", "1", first.subscription.expiresMillis));
        licences.add(new LicenceServer.Licence("LICENCE0-KEY0-0000-0000-0006", "1", second.subscription.expiresMillis));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        login(first);
        waitFor(() -> "statusFragment".equals(shown(activity)));

        ServiceWorkersTest.koin(NavigateAction.class).navigate(new NavigationParams(Screen.SETTINGS, null));
        settle();
        activity.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.switch_user_button).performClick();
        settle();
        assertEquals("safeLoginFragment", shown(activity));
        browse(second);
        InfoStore store = InfoStore.get(RuntimeEnvironment.getApplication());
        waitFor(() -> "LICENCE0-KEY0-0000-0000-0006".equals(key(store)) && "statusFragment".equals(shown(activity)));

        assertEquals("LICENCE0-KEY0-0000-0000-0006", key(store));
        assertEquals(second.userUuid, ServiceWorkersTest.koin(SettingsStore.class).getSafeUserUuid());
        assertEquals("statusFragment", shown(activity));
    }

    private static String key(InfoStore store) {
        store.load();
        return store.getKey();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            settle();
        }
        settle();
    }

    private static void waitFor(SafeLoginViewModel model, SafeLoginState.Step step) throws Exception {
        waitFor(() -> model.getStepLiveData().getValue() == step);
    }

    /** An account of the provisioning stand-in whose subscription, for 30 days more, has the licence key. */
    private static ProvisioningServer.Account account(String email, String key) {
        ProvisioningServer.Account account = new ProvisioningServer.Account(email, "secret",
                new ProvisioningServer.Subscription(key, "Total", System.currentTimeMillis() + 30L * 86_400_000L, true));
        ServiceWorkersTest.server.add(account);
        return account;
    }

    /** ProvisioningTest's login (its openLogin and browse): ends at START_ACTIVATION (or, once the check answered, FINISH_UI). */
    private SafeLoginViewModel login(ProvisioningServer.Account account) throws Exception {
        ServiceWorkersTest.koin(EulaService.class).init();
        ServiceWorkersTest.useStandInSession(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        return browse(account);
    }

    /** The account's web login on the login screen shown. */
    private SafeLoginViewModel browse(ProvisioningServer.Account account) throws Exception {
        SafeLoginFragment fragment = (SafeLoginFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        SafeLoginViewModel model = (SafeLoginViewModel) ProvisioningTest.field(fragment, "safeLoginViewModel");
        waitFor(model, SafeLoginState.Step.INIT_READY);

        WebView web = ProvisioningTest.find(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        String page = ProvisioningUrls.buildProvisionUrl(model.getLoginType(),
                (SafeLoginUrlInitParams) ProvisioningTest.field(model, "provisionParams"), model.getUrlPatterns());
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write((new String(model.postData(), StandardCharsets.UTF_8) + "&email="
                + account.email.replace("@", "%40") + "&password=" + account.password).getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        shadowOf(web).getWebViewClient().onPageStarted(web, post.getHeaderField("Location"), null);
        settle();
        // the login is taken; the licence check's reply (given or refused) may already have ended the activation step
        SafeLoginState.Step step = model.getStepLiveData().getValue();
        assertTrue(String.valueOf(step), step == SafeLoginState.Step.START_ACTIVATION || step == SafeLoginState.Step.FINISH_UI
                || step == SafeLoginState.Step.PROVISIONING_ERROR);
        return model;
    }
}
