package com.telteno.ucf.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.ProvisioningServer;

import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AccountDataSource;
import app.core.AnalyticsTracker;
import app.core.AsyncResult;
import app.core.AppRepository;
import app.core.CachedGroupStore;
import app.core.Clock;
import app.core.CosmosClient;
import app.core.PushRegistrar;
import com.telteno.ucf.services.cosmos.CosmosManager;
import app.core.AuthProvider;
import app.core.AuthSession;
import app.core.CcrSession;
import app.core.DoormanClient;
import app.core.EventSink;
import app.core.Frea;
import app.core.PreferenceReader;
import app.core.ProfileSync;
import androidx.lifecycle.MutableLiveData;
import app.core.SessionProvider;
import app.core.InfoStore;
import app.core.SdkHolder;
import app.core.ServiceClient;
import app.core.ServiceStateHolder;
import app.core.SettingsStore;
import app.core.SublicenseProvider;
import app.core.UpdateDispatcher;
import app.core.UpdateStatusListener;
import com.telteno.ucf.interfaces.Tracking;
import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.telteno.ucf.services.avenue.AvenueManager;
import app.core.DoormanServiceInfoUpdater;
import app.core.UserAgentBuilder;

import io.reactivex.observers.TestObserver;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.GlobalContextKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * The background workers as the started app enqueues them, each run once through WorkManager
 * (the test's WorkManager, whose driver meets the network constraint) against its stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceWorkersTest.Device.class)
public class ServiceWorkersTest {

    public static ProvisioningServer server;

    /**
     * StartTest's device, with a WorkManager whose work a test runs (set up before the app's own
     * initialisation, which then keeps it), the build's server_url setting on the stand-in and its
     * ntp_server setting on this machine.
     */
    public static class Device extends StartTest.DeviceApplication {
        @Override
        public void onCreate() {
            try {
                if (server == null) {
                    server = ProvisioningServer.start();
                }
                ProvisioningServer.trustByDefault();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            android.content.pm.ApplicationInfo info =
                    shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).applicationInfo;
            if (info.metaData == null) {
                info.metaData = new Bundle();
            }
            info.metaData.putString("server_url", server.url("login/"));
            // The app's clock asks this machine for the time, where no time server answers.
            info.metaData.putString("ntp_server", "127.0.0.1");
            WorkManagerTestInitHelper.initializeTestWorkManager(this,
                    new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
            super.onCreate();
        }
    }

    /**
     * Each test starts the app anew, as a new process would: the provisioning leaves the
     * process-wide update dispatcher, the VPN SDK's one-per-process instance and the licence
     * store's cached instance go, and Koin stops.
     */
    @After
    public void afterEach() {
        endProcess();
    }

    public static void endProcess() {
        UpdateDispatcher.getInstance().unregister((UpdateStatusListener) koin(ServiceStateHolder.class));
        SdkHolder.State.sdk = null;
        try {
            java.lang.reflect.Field info = InfoStore.class.getDeclaredField("instance");
            info.setAccessible(true);
            info.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        GlobalContextKt.stopKoin();
    }

    @AfterClass
    public static void stopServer() {
        ProvisioningServer.restoreTrust();
        if (server != null) {
            server.close();
            server = null;
        }
    }

    @Test
    public void doormanWorkerFetchesTheServicesFromTheStandIn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The build's doorman values (ServiceModule2: URL and the app's credentials, which this
        // source leaves empty) given to the app's own binding; the stand-in knows the credentials.
        server.simpleCredentials("app-user", "app-password-sha1");
        override(DoormanClient.class, () -> new DoormanServiceInfoUpdater(context, new HashMap<>(Map.of("dis2", 1)),
                server.url("doorman/v1/tokens"), koin(UserAgentBuilder.class), "app-user", "app-password-sha1"));

        // Built on first use, the updater enqueues its work (unique, REPLACE), which runs once.
        koin(DoormanClient.class);
        WorkInfo done = runUnique(context, "action_get_service_information");

        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        assertTrue(server.requests().contains("POST /doorman/v1/tokens"));
        assertEquals(server.url("dis2/"), app.core.DoormanServiceInfoUpdater.getServicesJson()
                .getAllowed_apis().getDis2().getAnalytics().getServiceUrl());
    }

    /**
     * The doorman's answer reaches the app's tracker (started as a screen's onResume starts it) on
     * the main thread: the services go to the doorman's subscribers and the app goes on running.
     */
    @Test
    public void theDoormansAnswerReachesTheStartedTrackerOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server.simpleCredentials("app-user", "app-password-sha1");
        override(DoormanClient.class, () -> new DoormanServiceInfoUpdater(context, new HashMap<>(Map.of("dis2", 1)),
                server.url("doorman/v1/tokens"), koin(UserAgentBuilder.class), "app-user", "app-password-sha1"));
        // The app's tracker as ServiceModule2 builds it, on that doorman.
        override(AnalyticsTracker.class, () -> new ServiceClient(koin(SettingsStore.class), context,
                koin(SettingsStore.class).getServiceKey(), "safe", koin(Clock.class), koin(DoormanClient.class),
                koin(PreferenceReader.class).isOffline(), false, koin(PreferenceReader.class).getVersion(), false),
                Tracking.class);
        koin(AnalyticsTracker.class).start();
        TestObserver<AsyncResult<DoormanServicesJSON>> subscriber = new TestObserver<>();
        koin(DoormanClient.class).subscribeServices(subscriber);

        assertEquals(WorkInfo.State.SUCCEEDED, runUnique(context, "action_get_service_information").getState());
        StartTest.settle();

        subscriber.assertValueCount(1);
    }

    /**
     * The app's own doorman (ServiceModule2), whose credentials this source leaves empty, so that
     * its service information request fails: the failure reaches the doorman's subscribers instead
     * of leaving them waiting for services that never come.
     */
    @Test
    public void aFailedServiceInformationRequestReachesTheDoormansSubscribers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TestObserver<AsyncResult<DoormanServicesJSON>> subscriber = new TestObserver<>();
        koin(DoormanClient.class).subscribeServices(subscriber);

        assertEquals(WorkInfo.State.FAILED, runUnique(context, "action_get_service_information").getState());
        StartTest.settle();

        subscriber.assertValueCount(1);
        assertTrue(subscriber.values().get(0) instanceof AsyncResult.ErrorResult);
    }

    @Test
    public void avenueWorkerProvisionsTheSublicenseOfTheSignedInUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProvisioningServer.Account account = new ProvisioningServer.Account("vpn@example.com", "pw",
                new ProvisioningServer.Subscription("license-7", "Total", System.currentTimeMillis() + 86_400_000L, true));
        server.add(account);
        signIn(context, account);

        // The VPN purchase asks the app's sublicense provider for the sublicense (AvenueManager).
        koin(SublicenseProvider.class).provision();
        WorkInfo done = runUnique(context, "provision_sublicense");

        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        assertTrue(server.requests().contains("POST /ccr-login/token"));
        assertTrue(server.requests().contains("POST /login/api/provision_sublicense"));
        ProvisionSublicense sublicense = AvenueManager.Companion.parseSublicense(done.getOutputData().getString("key_json_object"));
        assertEquals(account.subscription.privacyLicenseUuid, sublicense.license_uuid_privacy);
        assertEquals(account.clientUuid, sublicense.user_client_uuid);
    }

    /** A subscription without privacy gives no sublicense: the licence server answers with its refusal only. */
    @Test
    public void avenueWorkerGetsNoSublicenseThatTheLicenceDoesNotGive() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProvisioningServer.Account account = new ProvisioningServer.Account("novpn@example.com", "pw",
                new ProvisioningServer.Subscription("license-9", "Basic", System.currentTimeMillis() + 86_400_000L, false));
        server.add(account);
        signIn(context, account);

        koin(SublicenseProvider.class).provision();
        WorkInfo done = runUnique(context, "provision_sublicense");

        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        assertTrue(server.requests().contains("POST /login/api/provision_sublicense"));
        // The answer carries the refusal only: AvenueManager publishes no sublicense from it.
        assertEquals(null, AvenueManager.Companion.parseSublicense(done.getOutputData().getString("key_json_object")));
    }

    /** The licence server's refusal (an answer without data) ends the provisioning in an error. */
    @Test
    public void avenueRefusalEndsTheProvisioningInAnError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProvisioningServer.Account account = new ProvisioningServer.Account("refused@example.com", "pw",
                new ProvisioningServer.Subscription("license-11", "Basic", System.currentTimeMillis() + 86_400_000L, false));
        server.add(account);
        signIn(context, account);

        assertProvisionEndsInAnError(context);
    }

    /** An answer that is not JSON (a proxy's page) ends the provisioning in an error, as an empty answer does. */
    @Test
    public void avenueAnswerThatIsNotJsonEndsInAnError() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProvisioningServer.Account account = new ProvisioningServer.Account("proxy@example.com", "pw",
                new ProvisioningServer.Subscription("license-10", "Total", System.currentTimeMillis() + 86_400_000L, true));
        server.add(account).sublicensePage("<html><body>Please sign in to the network</body></html>");
        signIn(context, account);

        try {
            assertProvisionEndsInAnError(context);
        } finally {
            server.sublicensePage(null);
        }
    }

    /** The app's Avenue provisioning, run to the work's end, leaves an error as its result. */
    private static void assertProvisionEndsInAnError(Context context) throws Exception {
        SublicenseProvider avenue = koin(SublicenseProvider.class);
        avenue.provision();
        assertEquals(WorkInfo.State.SUCCEEDED, runUnique(context, "provision_sublicense").getState());
        // The manager hears of the work's end on the main thread.
        for (int i = 0; i < 100 && !(avenue.observeProvision().getValue() instanceof AsyncResult.ErrorResult); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        assertTrue(String.valueOf(avenue.observeProvision().getValue()), avenue.observeProvision().getValue() instanceof AsyncResult.ErrorResult);
    }

    @Test
    public void cosmosWorkerFetchesTheAccountsSettings() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProvisioningServer.Account account = new ProvisioningServer.Account("settings@example.com", "pw",
                new ProvisioningServer.Subscription("license-8", "Total", System.currentTimeMillis() + 86_400_000L, false));
        server.add(account);
        signIn(context, account);
        // The build's Cosmos URL (its ServiceModule2 value) given to the app's own binding.
        override(CosmosClient.class, () -> new CosmosManager(context, server.url("cosmos/%1$s/safe"), "settings",
                koin(SettingsStore.class).getServiceKey(), koin(PushRegistrar.class), koin(Clock.class),
                koin(AnalyticsTracker.class), null));

        // Never checked before: the manager asks for the settings when it is built.
        koin(CosmosClient.class);
        WorkInfo done = runUnique(context, "retrieve_settings");

        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        assertTrue(server.requests().toString(), server.requests().contains("GET /cosmos/" + account.tenantId + "/safe/settings"));
        // The worker keeps what the stand-in answered for the app's settings observers.
        assertNotNull(CosmosManager.getMergedValues());
    }

    /**
     * UpsWorker as the app's profile sync (its EventSink binding, ProfileSync) enqueues it. Nothing in
     * this source asks it to (AppStartupController keeps it, but the call is not in the tree), so the
     * test asks once, as the signed-in start would: the device's analytics id and profile name come
     * from the stand-in for the signed-in client.
     */
    @Test
    public void upsWorkerGetsTheProfileOfTheSignedInDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProvisioningServer.Account account = new ProvisioningServer.Account("ups@example.com", "pw",
                new ProvisioningServer.Subscription("license-10", "Total", System.currentTimeMillis() + 86_400_000L, false));
        account.profileName = "Kitchen tablet";
        server.add(account);
        signIn(context, account);
        // The build's UPS URL (its ServiceModule2 value) given to the app's own binding.
        override(EventSink.class, () -> new ProfileSync(context, server.url("ups/v1/tenants/%1$s/"),
                koin(SettingsStore.class).getServiceKey(), koin(SessionProvider.class)));

        koin(EventSink.class).emit(account.clientUuid);
        // Its unique work has an empty name (a stripped string), which WorkManager lists under no
        // name: the request is found by its worker's tag.
        WorkInfo queued = WorkManager.getInstance(context)
                .getWorkInfosByTag(com.telteno.ucf.services.ups.UpsWorker.class.getName()).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, queued.getState());
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(queued.getId());
        WorkInfo done = WorkManager.getInstance(context).getWorkInfoById(queued.getId()).get();

        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        assertTrue(server.requests().toString(),
                server.requests().contains("POST /ups/v1/tenants/" + account.tenantId + "/devices/me/analyticsId"));
        // The answer's profile name is the work's output, which the profile sync's observer keeps.
        assertEquals("Kitchen tablet", done.getOutputData().getString("profile_name"));
    }

    /**
     * The app's clock asks for the time at its first use; no time server answers (ntp_server on this
     * machine): the SNTP work ends to be retried later, and the clock's observer of it leaves the app running.
     */
    @Test
    public void sntpWorkThatReachesNoTimeServerLeavesTheAppRunning() throws Exception {
        Clock clock = koin(Clock.class);
        clock.date();
        WorkInfo done = runUnique(RuntimeEnvironment.getApplication(), "get_ntp_time");
        StartTest.settle();

        assertEquals(WorkInfo.State.ENQUEUED, done.getState());
        assertEquals(1, done.getRunAttemptCount());
        assertFalse(clock.isSynced());
    }

    /**
     * The app's clock's elapsed real time goes on while the device is in deep sleep, as the time
     * since boot does: an hour asleep is an hour elapsed.
     */
    @Test
    public void theClocksElapsedRealtimeCountsDeepSleep() throws Exception {
        Clock clock = koin(Clock.class);
        long before = clock.elapsedRealtime();
        org.robolectric.shadows.ShadowSystemClock.simulateDeepSleep(java.time.Duration.ofHours(1));

        assertTrue(String.valueOf(clock.elapsedRealtime() - before), clock.elapsedRealtime() - before >= 3_600_000L);
    }

    /**
     * The device's CCR session (the build's token URL given to the app's own AuthSession binding,
     * and the CCR client that uses it) signed in with the account's client credentials, as the
     * web login leaves it.
     */
    public static void signIn(Context context, ProvisioningServer.Account account) {
        koin(SettingsStore.class).setTenantId(account.tenantId);
        useStandInSession(context);
        koin(AppRepository.class).login(account.clientUuid, account.clientSecret);
    }

    /** The app's own AuthSession binding given the build's CCR token URL (the stand-in's), and the CCR and family clients that use it. */
    public static void useStandInSession(Context context) {
        override(AuthProvider.class, () -> new AuthSession(context, server.url("ccr-login/token"),
                koin(SettingsStore.class).getServiceKey(), new MutableLiveData<>(), koin(UserAgentBuilder.class), false),
                SessionProvider.class);
        override(AppRepository.class, () -> new AppRepository(koin(SessionProvider.class)), CcrSession.class);
        override(Frea.class, () -> new AccountDataSource(new MutableLiveData<>(), new CachedGroupStore(context), koin(Clock.class),
                koin(AnalyticsTracker.class), koin(PreferenceReader.class).getLocale(), koin(PreferenceReader.class).getCountry(),
                koin(SettingsStore.class).getClientId(), koin(AuthProvider.class), koin(UserAgentBuilder.class)));
    }

    /** Meets the constraints of the unique work's pending request, runs it and returns its end. */
    public static WorkInfo runUnique(Context context, String name) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get();
        WorkInfo queued = null;
        for (WorkInfo info : infos) {
            if (info.getState() == WorkInfo.State.ENQUEUED) {
                queued = info;
            }
        }
        assertNotNull("no enqueued " + name + " work in " + infos, queued);
        // The synchronous executor runs the work here, on the test's thread.
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(queued.getId());
        return WorkManager.getInstance(context).getWorkInfoById(queued.getId()).get();
    }

    /** Declares the app's binding of type anew (a Koin module with override), built by make. */
    public static <T> void override(Class<T> type, java.util.function.Supplier<T> make, Class<?>... alsoAs) {
        BeanDefinition<T> definition = new BeanDefinition<>(null, null, JvmClassMappingKt.getKotlinClass(type));
        for (Class<?> secondary : alsoAs) {
            definition.getSecondaryTypes().add(JvmClassMappingKt.getKotlinClass(secondary));
        }
        definition.setDefinition((scope, parameters) -> make.get());
        definition.setKind(Kind.Single);
        Module module = new Module(false, true);
        module.declareDefinition(definition, new Options(false, true));
        // Unloading takes out the app's definition of the same types, which an override would
        // leave among the secondary types.
        GlobalContextKt.unloadKoinModules(module);
        GlobalContextKt.loadKoinModules(module);
    }

    public static <T> T koin(Class<T> type) {
        return org.koin.core.context.GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * The time that the SNTP work brought (handed to the clock as the clock's observer of the work
     * hands it) is kept for the next start: the next start's clock tells that time before it asks
     * again, not one a century ahead.
     */
    @Test
    public void theSntpTimeIsKeptForTheNextStart() throws Exception {
        long ntpTime = System.currentTimeMillis() + 60_000L;
        java.lang.reflect.Method apply = app.core.NtpClock.class.getDeclaredMethod("applyNtpTime", app.core.NtpClock.class, long.class, long.class);
        apply.setAccessible(true);
        apply.invoke(null, ((app.core.ClockProvider) koin(Clock.class)).ntpClock, android.os.SystemClock.elapsedRealtime(), ntpTime);

        long next = new app.core.ClockProvider(RuntimeEnvironment.getApplication()).date().getTime();
        assertTrue(new java.util.Date(next).toString(), Math.abs(next - ntpTime) < 5_000L);
    }
}
