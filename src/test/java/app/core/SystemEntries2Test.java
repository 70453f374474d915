package app.core;

import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.VpnService;
import android.os.Looper;

import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.ufo.Infection;
import com.telteno.ufo.SystemEventListener;
import com.telteno.ufo.UltralightService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * More of the app's entries that the system calls, each sent its intent as the system would, with
 * the app started (StartTest.DeviceApplication) and its manifest in force. Each test runs in a
 * sandbox of its own (its own instrumentedPackages, a package that holds no class), as each boot of
 * a phone runs the app in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class SystemEntries2Test {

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
        UpdateDispatcher.getInstance().unregister((UpdateStatusListener) koin(ServiceStateHolder.class));
        org.koin.core.context.GlobalContext.stop();
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    // An infected app is uninstalled: SystemEventListener (declared in the manifest, and from API 26
    // registered by the running scan service, which is how this broadcast reaches it here) tells the
    // scan service, whose cleaner (MediaCleaner) finds the app gone and drops its infection from the
    // unseen ones.
    @Test
    @Config(instrumentedPackages = "app.core.sandbox.removed")
    public void removedAppLeavesTheInfections() throws Exception {
        ScanDatabase store = ScanDatabase.getInstance(app);
        Infection infection = new Infection("Trojan:Android/Banker.B", "/data/app/com.example.gone/base.apk", true);
        infection.details = "com.example.gone";
        infection.kind = 1;
        String row = String.valueOf(store.saveInfection(infection, System.currentTimeMillis()));
        assertTrue(store.unseenIds().contains(row));

        Intent removed = new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone"));
        List<String> declared = new ArrayList<>();
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(removed, 0)) {
            declared.add(receiver.activityInfo.name);
        }
        assertTrue("declared for the action: " + declared, declared.contains(SystemEventListener.class.getName()));
        app.sendBroadcast(removed);
        idle();

        Intent told = shadowOf(app).getNextStartedService();
        assertNotNull("the scan service is told", told);
        assertEquals(UltralightService.class.getName(), told.getComponent().getClassName());
        assertEquals(-3, told.getIntExtra("extra_data_starttype", 0));
        assertEquals("com.example.gone", told.getStringExtra("extra_data_pkgname"));

        Robolectric.buildService(UltralightService.class, told).create().startCommand(0, 1);
        for (int i = 0; i < 200 && store.unseenIds().contains(row); i++) {
            idle();
            Thread.sleep(50);
        }
        assertFalse("the removed app's infection is no longer unseen", store.unseenIds().contains(row));
    }

    // A memory card is taken out: the manifest's SystemEventListener tells the scan service, whose
    // cleaner drops the infections found on that card, and only those (not one on another card
    // whose path merely starts with the same letters).
    @Test
    @Config(instrumentedPackages = "app.core.sandbox.unmounted")
    public void unmountedCardLeavesItsInfections() throws Exception {
        ScanDatabase store = ScanDatabase.getInstance(app);
        String onCard = String.valueOf(store.saveInfection(new Infection("Trojan:Android/Prize.A", "/storage/card9/Download/prize.apk", false), 5L));
        String onOther = String.valueOf(store.saveInfection(new Infection("Trojan:Android/Prize.A", "/storage/card90/prize.apk", false), 5L));

        // Robolectric registers the manifest's receivers by their actions only, without their data
        // schemes; so the broadcast goes, as Android delivers it, to each receiver the manifest
        // declares for it, a new instance each.
        Intent unmounted = new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///storage/card9"));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(unmounted, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, unmounted);
        idle();
        Intent told = shadowOf(app).getNextStartedService();
        assertNotNull("the scan service is told", told);
        assertEquals(-4, told.getIntExtra("extra_data_starttype", 0));
        Robolectric.buildService(UltralightService.class, told).create().startCommand(0, 1);
        for (int i = 0; i < 200 && store.unseenIds().contains(onCard); i++) {
            idle();
            Thread.sleep(50);
        }

        assertFalse("the card's infection is no longer unseen", store.unseenIds().contains(onCard));
        assertTrue("the other card's infection stays", store.unseenIds().contains(onOther));
    }

    // The VPN's network monitor (ApiHelper, started by OpenVpnService for a running VPN) registers
    // its ApiHelperReceiver: the screen going off and on reaches the monitor and its listener.
    @Test
    @Config(instrumentedPackages = "app.core.sandbox.screen")
    public void screenOffAndOnReachTheVpnMonitor() {
        VpnService service = Robolectric.buildService(VpnService.class).create().get();
        ApiHelper monitor = new ApiHelper(service);
        List<Boolean> screens = new ArrayList<>();
        monitor.setListener((ApiHelper.MonitorListener) java.lang.reflect.Proxy.newProxyInstance(
                ApiHelper.MonitorListener.class.getClassLoader(), new Class<?>[]{ApiHelper.MonitorListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onScreenStateChanged")) {
                        screens.add((Boolean) args[0]);
                    }
                    return null;
                }));
        monitor.start();

        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        assertTrue(monitor.isScreenOff());
        service.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();

        assertFalse(monitor.isScreenOff());
        assertEquals(List.of(false, true), screens);
        monitor.stop();
    }

    // The user unlocks the phone: a registered UserPresentReceiver tells its listener.
    @Test
    @Config(instrumentedPackages = "app.core.sandbox.present")
    public void unlockReachesTheUserPresentListener() {
        int[] unlocks = {0};
        UserPresentReceiver receiver = new UserPresentReceiver(app, () -> unlocks[0]++);
        receiver.register();

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        receiver.unregister();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();

        assertEquals(1, unlocks[0]);
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
