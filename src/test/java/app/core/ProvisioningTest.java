package app.core;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.navigation.NavDestination;

import com.telteno.stubs.ProvisioningServer;
import com.telteno.ucf.services.ServiceWorkersTest;
import com.telteno.ui.main.MainNavigationActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Provisioning and subscription from the start (ServiceWorkersTest.Device: StartTest's device with
 * the build's server_url on the provisioning stand-in, stubs/ ProvisioningServer).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceWorkersTest.Device.class)
public class ProvisioningTest {

    @After
    public void endProcess() {
        if (family != null) {
            family.stop();
        }
        ServiceWorkersTest.endProcess();
    }

    @AfterClass
    public static void stopServer() {
        ServiceWorkersTest.stopServer();
    }

    @Test
    public void loginProvisionsTheDevice() throws Exception {
        ProvisioningServer server = ServiceWorkersTest.server;
        ProvisioningServer.Account account = new ProvisioningServer.Account("user@example.com", "secret",
                new ProvisioningServer.Subscription("license-1", "Total", System.currentTimeMillis() + 30L * 86_400_000L, true));
        server.add(account);
        SafeLoginViewModel model = openLogin();

        browse(model, "user%40example.com", "secret");

        // The device keeps the account's licence and profile, and its CCR session signs in with
        // the client credentials that the login server gave.
        SettingsStore settings = ServiceWorkersTest.koin(SettingsStore.class);
        assertEquals(account.userUuid, settings.getSafeUserUuid());
        assertEquals(account.tenantId, settings.getTenantId());
        assertEquals(account.clientUuid, ServiceWorkersTest.koin(SessionProvider.class).getUsername());
        assertTrue(server.requests().contains("POST /login/provision_license/post/"));
        // The login is done; the provisioning's licence check runs next (no licence server here knows
        // this licence: once its reply is in, the step is the provisioning error).
        SafeLoginState.Step step = model.getStepLiveData().getValue();
        assertTrue(String.valueOf(step), step == SafeLoginState.Step.START_ACTIVATION || step == SafeLoginState.Step.PROVISIONING_ERROR);
    }

    /** Credentials that the login server does not know give no licence: the login shows its error. */
    @Test
    public void loginWithUnknownCredentialsIsRefused() throws Exception {
        ServiceWorkersTest.server.add(new ProvisioningServer.Account("someone@example.com", "secret",
                new ProvisioningServer.Subscription("license-2", "Total", System.currentTimeMillis() + 86_400_000L, true)));
        SafeLoginViewModel model = openLogin();

        browse(model, "someone%40example.com", "guess");

        assertEquals(SafeLoginState.Step.ERROR, model.getStepLiveData().getValue());
        assertTrue(ServiceWorkersTest.koin(SettingsStore.class).getSafeUserUuid() == null
                || ServiceWorkersTest.koin(SettingsStore.class).getSafeUserUuid().isEmpty());
        assertTrue(!ServiceWorkersTest.koin(SessionProvider.class).hasCredentials());
    }

    /** The subscription screen shows the licence of the family group: valid until its expiry, and the plan's licences. */
    @Test
    public void subscriptionScreenShowsTheLicenceItsExpiryAndPlan() throws Exception {
        List<String> shown = subscriptionScreen("valid_predefined", "2027-12-31T00:00:00Z", 5, 3);
        Context context = RuntimeEnvironment.getApplication();
        java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        String expiry = java.text.DateFormat.getDateInstance().format(iso.parse("2027-12-31T00:00:00Z"));
        assertTrue(shown.toString(), shown.contains(context.getString(
                com.telteno.ms.elisa.yritystietoturva.R.string.valid_predefined_subscription, expiry)));
        assertTrue(shown.toString(), shown.contains(context.getString(
                com.telteno.ms.elisa.yritystietoturva.R.string.licenses_remaining, 3, 5)));
    }

    @Test
    public void expiredLicenceShowsAsExpired() throws Exception {
        List<String> shown = subscriptionScreen("expired", "2020-01-31T00:00:00Z", 5, 5);
        assertTrue(shown.toString(), shown.contains(RuntimeEnvironment.getApplication().getString(
                com.telteno.ms.elisa.yritystietoturva.R.string.subscription_status_expired)));
    }

    /**
     * A provisioned device whose family group (the family stand-in, stubs/ FamilyGraphQlServer,
     * set up as PeopleViewTest does) has the given subscription; opens the subscription screen and
     * returns its texts once the group has come in.
     */
    private List<String> subscriptionScreen(String status, String expiry, int size, int remaining) throws Exception {
        family = new com.telteno.stubs.FamilyGraphQlServer();
        family.addMember("{userUuid: 'u-anna', profileUuid: 'p-anna', profileType: 'MEMBER', deviceUuids: ['d-phone'],"
                + " firstName: 'Anna', lastName: 'Virtanen', emailAddr: 'anna@example.com'}");
        family.setGroup("{ownerUuid: 'u-anna', myUuids: {type: 'MEMBER', userUuid: 'u-anna', profileUuid: 'p-anna'},"
                + " subscription: {security: {trial: false, vpnFeature: false, licenseSize: " + size
                + ", remainingLicenseSize: " + remaining + ", daysLeft: 0, expiryDate: '" + expiry + "', status: '" + status
                + "', defaultAction: 'purchase_url', actionUrls: {purchaseUrl: 'https://shop.example/buy',"
                + " helpUrl: 'https://shop.example/help'}, upsell: {vpn: false}}},"
                + " members: [{profileUuid: 'p-anna', userUuid: 'u-anna', profileType: 'MEMBER', deviceUuids: ['d-phone']}],"
                + " children: [], devices: [{deviceUuid: 'd-phone', deviceTypeCode: 'mob-android', deviceName: 'Anna phone',"
                + "   security: {status: 'ACTIVATED', licenseUuid: 'l-1', licenseShared: false, licenseOwnerUuid: 'u-anna'}}],"
                + " operatorConfig: {familyRulesConfig: {enabled: true, platforms: [{platform: 'android', enabled: true}], blockUsageForAdults: false},"
                + "  subuserConfig: {ssoAddPersonUrl: 'https://shop.example/add', ssoRemovePersonUrl: 'https://shop.example/remove', subuserSupported: true},"
                + "  finderConfig: {enabled: true, supportedPlatforms: ['android'], enabledForExpiredCustomers: false},"
                + "  phonePrefix: '+358', smsInvite: true, emailInvite: true, usingFsIdp: false}}");
        AccountDataSource.setEndPoint(family.url());
        activity = PeopleViewTest.startProvisioned(family);
        ServiceWorkersTest.koin(NavigateAction.class).navigate(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
        settle();
        assertEquals("subscriptionFragment", name(activity.navController.getCurrentDestination()));
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            settle();
            shown = texts(activity.getWindow().getDecorView());
            if (shown.toString().contains("licenses remaining")) {
                break;
            }
            Thread.sleep(100);
        }
        return shown;
    }

    private com.telteno.stubs.FamilyGraphQlServer family;

    private MainNavigationActivity activity;

    /**
     * Starts the app on a device that is not provisioned (the EULA accepted earlier: its screen is
     * the onboarding's job; the build's CCR token URL is the stand-in's, in the app's AuthSession
     * binding) and waits until the web login that the start leads to is ready to load its page.
     */
    private SafeLoginViewModel openLogin() throws Exception {
        ServiceWorkersTest.koin(EulaService.class).init();
        ServiceWorkersTest.useStandInSession(RuntimeEnvironment.getApplication());

        activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        assertEquals("safeLoginFragment", name(activity.navController.getCurrentDestination()));
        SafeLoginFragment fragment = (SafeLoginFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getFragments().get(0);
        SafeLoginViewModel model = (SafeLoginViewModel) field(fragment, "safeLoginViewModel");
        // The login parameters come in from a background thread.
        for (int i = 0; i < 100 && model.getStepLiveData().getValue() != SafeLoginState.Step.INIT_READY; i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(SafeLoginState.Step.INIT_READY, model.getStepLiveData().getValue());
        return model;
    }

    /**
     * The user's browser: posts the page that the app loads, with the e-mail and password typed
     * in, and follows the login server's redirect in the app's web view.
     */
    private void browse(SafeLoginViewModel model, String email, String password) throws Exception {
        WebView web = find(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull(web);
        String page = ProvisioningUrls.buildProvisionUrl(model.getLoginType(),
                (SafeLoginUrlInitParams) field(model, "provisionParams"), model.getUrlPatterns());
        HttpURLConnection post = (HttpURLConnection) new URL(page).openConnection();
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.getOutputStream().write((new String(model.postData(), StandardCharsets.UTF_8)
                + "&email=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        assertEquals(302, post.getResponseCode());
        shadowOf(web).getWebViewClient().onPageStarted(web, post.getHeaderField("Location"), null);
        settle();
    }

    /**
     * Buying from the subscription screen with the real billing library, which cannot reach Google
     * Play here: the plans never load, and the app tells the user the purchase failed, unpaid.
     */
    @Test
    public void buyingAPlanWithoutPlayEndsUnpaid() throws Exception {
        ServiceWorkersTest.koin(EulaService.class).init();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        List<String> seen = new ArrayList<>();
        activity.navController.addOnDestinationChangedListener((controller, destination, arguments) -> seen.add(name(destination)));
        ServiceWorkersTest.koin(NavigateAction.class).navigate(new NavigationParams(Screen.SUBSCRIPTION_VIEW, null));
        settle();
        assertEquals("subscriptionFragment", name(activity.navController.getCurrentDestination()));

        // Subscribe: the plans load (at least 1.5 s of spinner, at most 20 s) and fail.
        activity.findViewById(com.telteno.ms.elisa.yritystietoturva.R.id.floating_action_button).performClick();
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        settle();

        assertTrue("screens " + seen, seen.indexOf("planLoadingFragment") >= 0
                && seen.lastIndexOf("subscriptionFragment") > seen.indexOf("planLoadingFragment"));
        assertEquals("subscriptionFragment", name(activity.navController.getCurrentDestination()));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Context context = RuntimeEnvironment.getApplication();
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(context.getString(com.telteno.ms.elisa.yritystietoturva.R.string.error_in_app_purchase_failed_title)));
        assertTrue(shown.toString(), shown.contains(context.getString(com.telteno.ms.elisa.yritystietoturva.R.string.error_in_app_purchase_failed_description)));
    }

    private static String name(NavDestination destination) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(destination.getId());
    }

    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
