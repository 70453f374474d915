package app.core;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.navigation.NavDestination;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.ui.main.MainNavigationActivity;

import java.util.Hashtable;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The VPN and privacy protection from the start (issue 18). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class VpnTest {

    /** Without a licence for privacy protection, the status screen's VPN button offers the subscription. */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.upsell")
    public void withoutPrivacyLicenceTheVpnButtonOffersTheSubscription() {
        MainNavigationActivity activity = startProvisioned();
        PrivacyViewModel3 privacy = LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(PrivacyViewModel3.class), null, null);
        assertEquals(AvState.AVAILABLE, privacy.getAvStateLive().getValue());
        View vpnButton = activity.findViewById(R.id.button_vpn);
        assertNotNull(vpnButton);
        vpnButton.performClick();
        settle();
        assertShown(activity, R.id.subscriptionFragment);
    }

    // The EULA accepted (as the EULA screen's Accept), the licence server's answer stored with a valid
    // service state (as the licence update stores it) and the antivirus' file access granted, then
    // MainNavigationActivity as a launcher starts it.
    private static MainNavigationActivity startProvisioned() {
        Application app = RuntimeEnvironment.getApplication();
        EulaService eula = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(EulaService.class), null, null);
        eula.init();
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", "1");
        InfoStore.get(app).storeValues(licence);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        settle();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        return activity;
    }

    private static void assertShown(MainNavigationActivity activity, int id) {
        NavDestination shown = activity.navController.getCurrentDestination();
        assertNotNull(shown);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getResources().getResourceEntryName(id), app.getResources().getResourceEntryName(shown.getId()));
    }
}
