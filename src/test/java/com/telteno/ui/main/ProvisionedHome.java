package com.telteno.ui.main;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.telteno.ms.elisa.yritystietoturva.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.core.EulaService;
import app.core.InfoStore;
import app.core.ServiceStateHolder;
import app.core.SubscriptionMonitor;
import app.core.UpdateStatusListener;

/**
 * The start of a provisioned user for the home screens' tests: the app's stores as the EULA screen,
 * provisioning and the permissions screen leave them, then MainNavigationActivity as a launcher
 * starts it. The app starts once per process (Koin, WorkManager and the licence and VPN singletons
 * are process-wide), so each test class holds one test and runs in its own JVM.
 */
public final class ProvisionedHome {

    private ProvisionedHome() {
    }

    public static MainNavigationActivity startProvisioned(Intent intent) {
        provision();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** The EULA accepted (EulaService.init, as the EULA screen's Accept), the licence server's
     *  answer stored with a valid service state (as the licence update stores it, then reports it
     *  to the provisioning), and the antivirus' file access granted. */
    static void provision() {
        provision("1");
    }

    /** provision with the licence's service state (ServiceState ordinal: 0 Expired, 1 Valid, ...). */
    public static void provision(String serviceState) {
        Application app = RuntimeEnvironment.getApplication();
        EulaService eula = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(EulaService.class), null, null);
        eula.init();
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", serviceState);
        InfoStore.get(app).storeValues(licence);
        // the licence update's reply (update status 1), on which the provisioning reads the stored licence
        GlobalContext.get().getKoin().<UpdateStatusListener>get(JvmClassMappingKt.getKotlinClass(ServiceStateHolder.class), null, null).onProgressChanged(1);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        settle();
    }

    /** provision, then the subscription's re-evaluation that the licence update sends too
     *  (SubscriptionMonitor's message 101), on which the app applies the licence's protection level. */
    public static void provisionLevel(String serviceState) {
        provision(serviceState);
        SubscriptionMonitor.instance.onUpdated();
        SubscriptionMonitor.instance.handler.sendEmptyMessage(101);
        settle();
    }

    public static void assertShown(MainNavigationActivity activity, int id) {
        assertShown(activity.navController, id);
    }

    /** A status detail screen: the status screen shows it in its own host. */
    static void assertShownInStatus(MainNavigationActivity activity, int id) {
        assertShown(activity, R.id.statusFragment);
        assertShown(Navigation.findNavController(activity.findViewById(R.id.nav_host_fragment)), id);
    }

    static void assertShown(NavController controller, int id) {
        NavDestination shown = controller.getCurrentDestination();
        assertNotNull(shown);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getResources().getResourceEntryName(id), app.getResources().getResourceEntryName(shown.getId()));
    }

    static List<String> titles(Menu menu) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            out.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return out;
    }

}
