package app.core;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavDestination;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.ui.main.MainNavigationActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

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
        // The subscription screen's VPN card (its upsell) names its button.
        assertTrue(((android.widget.Button) activity.findViewById(R.id.new_feature_action_button)).getText().length() > 0);
    }

    /**
     * The VPN upsell's loading step, opened from the subscription screen: no purchase (billing answers
     * unpaid) reloads the family group, so after its 20 seconds the step goes back to the subscription
     * screen with the result false, which the screen reads (and removes).
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.loading")
    public void theUpsellLoadingStepReturnsItsResultToTheSubscription() {
        MainNavigationActivity activity = startProvisioned();
        activity.findViewById(R.id.button_vpn).performClick();
        settle();
        androidx.lifecycle.SavedStateHandle subscription = activity.navController.getCurrentBackStackEntry().getSavedStateHandle();
        String key = Screen.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION.name();
        List<Boolean> results = new ArrayList<>();
        subscription.<Boolean>getLiveData(key).observeForever(results::add);
        NavigateAction navigator = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(NavigateAction.class), null, null);
        navigator.navigate(new NavigationParams(Screen.VPN_UPSELL_LOADING_PROGRESS_VIEW_FROM_SUBSCRIPTION));
        settle();
        assertShown(activity, R.id.vpnUpsellLoadingFragment);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21));
        settle();
        assertShown(activity, R.id.subscriptionFragment);
        assertEquals(List.of(false), results);
        assertFalse(subscription.contains(key));
    }

    /**
     * A site picked in the site list opens the VPN status screen with its id, which asks the VPN to make
     * it the current site: a site the VPN doesn't hold is refused, and no subscription is activated with
     * the site id as token.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.site")
    public void aPickedSiteIsAskedOfTheVpnAsItsCurrentSite() throws InterruptedException {
        MainNavigationActivity activity = startProvisioned();
        VpnManager vpn = (VpnManager) GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(ProvisioningViewModel.class), null, null);
        String cachedToken = vpn.getSettings().getStringValue(PrivacySettings.SettingKey.CACHED_SUBSCRIPTION_TOKEN);
        Bundle args = new Bundle();
        args.putString("SiteIdKey", "no-such-site");
        NavigateAction navigator = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(NavigateAction.class), null, null);
        navigator.navigate(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED, args));
        settle();
        assertEquals(R.id.privacyStatusFragment, androidx.navigation.Navigation.findNavController(activity.findViewById(R.id.nav_host_fragment)).getCurrentDestination().getId());

        PrivacyViewModel3 privacy = LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(PrivacyViewModel3.class), null, null);
        for (int i = 0; i < 100 && privacy.getContext().getValue() == null; i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(new AsyncResult.SuccessResult<>(false), privacy.getContext().getValue());
        assertEquals(cachedToken, vpn.getSettings().getStringValue(PrivacySettings.SettingKey.CACHED_SUBSCRIPTION_TOKEN));
    }

    /**
     * The privacy status screen's traffic-protection entry opens the protection screen, which shows its
     * protection-log toggle, off: a provisioned user has no protection log running.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.traffic")
    public void theTrafficProtectionScreenOpensAndShowsItsState() {
        MainNavigationActivity activity = startProvisioned();
        NavigateAction navigator = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(NavigateAction.class), null, null);
        navigator.navigate(new NavigationParams(Screen.TRAFFIC_PROTECTION_VIEW));
        settle();
        assertShown(activity, R.id.trafficProtectionFragment);
        Application app = RuntimeEnvironment.getApplication();
        View root = activity.getWindow().getDecorView();
        assertTrue(StartTest.texts(root).contains(app.getString(R.string.protection_log_toggle_title)));
        assertTrue(StartTest.texts(root).contains(app.getString(R.string.protection_log_toggle_description)));
        android.widget.Switch toggle = activity.findViewById(R.id.protection_log_toggle_switch);
        assertNotNull(toggle);
        assertFalse(toggle.isChecked());

        // Leaving the screen stops its countdown (onPause).
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertShown(activity, R.id.statusFragment);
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
