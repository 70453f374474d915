package app.core;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.navigation.NavDestination;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.ui.main.MainNavigationActivity;
import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import org.robolectric.android.controller.ActivityController;

/** The VPN and privacy protection from the start. */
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
        NavigateAction navigator = koin(NavigateAction.class);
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
        VpnManager vpn = (VpnManager) koin(ProvisioningViewModel.class);
        String cachedToken = vpn.getSettings().getStringValue(PrivacySettings.SettingKey.CACHED_SUBSCRIPTION_TOKEN);
        Bundle args = new Bundle();
        args.putString("SiteIdKey", "no-such-site");
        NavigateAction navigator = koin(NavigateAction.class);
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
     * protection-log toggle, off: a provisioned user has no protection log running. Its switch turns the
     * log on; the backend never answers here, so the screen opened again shows it off, and turning it on
     * again replaces the queued request, which the request queue cancels on a Volley thread. No log
     * records, so the screen tells no time left; nothing throws on any thread.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.traffic")
    public void theTrafficProtectionScreenOpensAndShowsItsState() throws InterruptedException {
        MainNavigationActivity activity = startProvisioned();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        CountDownLatch cancelled = new CountDownLatch(1);
        VpnContext.getVpnManager().getRequestQueue().addRequestEventListener((request, event) -> {
            if (request.isCanceled() && event == RequestQueue.RequestEvent.REQUEST_FINISHED) cancelled.countDown();
        });
        NavigateAction navigator = koin(NavigateAction.class);
        Application app = RuntimeEnvironment.getApplication();
        for (int visit = 0; visit < 2; visit++) {
            navigator.navigate(new NavigationParams(Screen.TRAFFIC_PROTECTION_VIEW));
            settle();
            assertShown(activity, R.id.trafficProtectionFragment);
            View root = activity.getWindow().getDecorView();
            assertTrue(StartTest.texts(root).contains(app.getString(R.string.protection_log_toggle_title)));
            assertTrue(StartTest.texts(root).contains(app.getString(R.string.protection_log_toggle_description)));
            android.widget.Switch toggle = activity.findViewById(R.id.protection_log_toggle_switch);
            assertNotNull(toggle);
            assertFalse(toggle.isChecked());
            Thread.sleep(1100);
            settle();
            assertFalse(StartTest.texts(root).contains(app.getString(R.string.protection_log_time_remaining, "00:00:00")));
            toggle.performClick();
            settle();
            assertTrue(toggle.isChecked());

            // Leaving the screen stops its countdown (onPause).
            activity.getOnBackPressedDispatcher().onBackPressed();
            settle();
            assertShown(activity, R.id.statusFragment);
        }
        boolean finished = cancelled.await(5, TimeUnit.SECONDS);
        assertEquals(List.of(), uncaught);
        assertTrue(finished);
    }

    /**
     * The protection log turned on on the traffic protection screen shows the time it has left, as the
     * backend's answer gives its end (in seconds).
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.logtime")
    public void theProtectionLogShowsTheTimeItHasLeft() throws Exception {
        MainNavigationActivity activity = startProvisioned();
        NavigateAction navigator = koin(NavigateAction.class);
        navigator.navigate(new NavigationParams(Screen.TRAFFIC_PROTECTION_VIEW));
        settle();
        activity.findViewById(R.id.protection_log_toggle_switch).performClick();
        settle();
        long now = System.currentTimeMillis() / 1000L;
        answer("/protection-log/config", new JSONObject().put("result", "").put("enabled", "")
            .put("logStart", now).put("logEnd", now + 3 * 3600 + 1800).put("logExp", now + 86400));
        android.widget.TextView time = activity.findViewById(R.id.protection_log_time);
        for (int i = 0; i < 60 && !String.valueOf(time.getText()).contains(" 03:"); i++) {
            Thread.sleep(50);
            settle();
        }
        assertTrue(String.valueOf(time.getText()), String.valueOf(time.getText()).contains(" 03:"));
    }

    /**
     * The VPN's site list screen lists the sites of the VPN's server config. The VPN asks the backend for
     * it at its start; no request leaves here (README "VPN"), so the backend's answer is handed to that
     * queued request as Volley delivers one. A site's id is read under a key that is empty in this source.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.sites")
    public void theSiteListListsTheSitesOfTheServerConfig() throws Exception {
        MainNavigationActivity activity = startProvisioned();
        answerServerConfig(new JSONArray().put(group("fi", "Finland")).put(group("se", "Sweden")),
            new JSONArray().put(site("fi-hel", "fi", "Helsinki")).put(site("se-sto", "se", "Stockholm")), "fi-hel");
        List<String> shown = openSiteList(activity, "Stockholm");
        assertShown(activity, R.id.sitesFragment);
        assertTrue(shown.toString(), shown.containsAll(List.of("Finland", "Helsinki", "Sweden", "Stockholm")));
    }

    /**
     * A site tapped in the site list becomes the VPN's current site (the server config's active site,
     * which the VPN connects to), and stays so: a later pick of a site the config doesn't hold leaves
     * it, and the privacy screen opened again shows it.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.pick")
    public void aSiteTappedInTheListStaysTheVpnsCurrentSite() throws Exception {
        MainNavigationActivity activity = startProvisioned();
        answerServerConfig(new JSONArray().put(group("fi", "Finland")).put(group("kr", "Korea")).put(group("no", "Norway")),
            new JSONArray().put(site("fi-tku", "fi", "Turku")).put(site("kr-sel", "kr", "Soul")).put(site("no-osl", "no", "Oslo")), "fi-tku");
        ProvisioningViewModel vpn = koin(ProvisioningViewModel.class);
        PrivacyViewModel3 privacy = LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(PrivacyViewModel3.class), null, null);
        List<AsyncResult<Boolean>> answers = new ArrayList<>();
        privacy.getContext().observeForever(answers::add);
        for (String name : List.of("Soul", "Oslo")) {
            openSiteList(activity, "Turku");
            answers.clear();
            android.widget.ExpandableListView list = laidOutSiteList(activity);
            View row = null;
            for (int i = 0; row == null && i < list.getChildCount(); i++) {
                row = StartTest.texts(list.getChildAt(i)).contains(name) ? list.getChildAt(i) : null;
            }
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
            for (int i = 0; i < 100 && answers.isEmpty(); i++) {
                Thread.sleep(50);
                settle();
            }
            assertEquals(List.of(new AsyncResult.SuccessResult<>(true)), answers);
        }
        Bundle unknown = new Bundle();
        unknown.putString("SiteIdKey", "no-such-site");
        NavigateAction navigator = koin(NavigateAction.class);
        navigator.navigate(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED, unknown));
        settle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();

        navigator.navigate(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION_SITE_SELECTION_ENABLED));
        android.widget.TextView location = null;
        for (int i = 0; i < 100 && (location == null || !"Oslo".contentEquals(location.getText())); i++) {
            Thread.sleep(50);
            settle();
            location = activity.findViewById(R.id.location_label);
        }
        assertEquals("Oslo", String.valueOf(location.getText()));
        assertEquals("no-osl", vpn.getCurrentSite().getSiteId());

        // The list opened again checks the picked site's row, lists the recent sites and its "Automatic" row
        // offers the config's nearest site.
        String recent = RuntimeEnvironment.getApplication().getString(R.string.vpn_sites_recent);
        assertTrue(openSiteList(activity, recent).contains(recent));
        android.widget.ExpandableListView list = laidOutSiteList(activity);
        assertEquals(List.of("Oslo"), StartTest.texts(list.getChildAt(list.getCheckedItemPosition() - list.getFirstVisiblePosition())));
        assertTrue(StartTest.texts(list.getChildAt(1)).contains("Turku"));
    }

    /**
     * A site's flag image that the server sends with no-cache headers is still parsed into its bitmap
     * (the flag request of the site list, as Volley's network thread parses it); it is only not cached.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.flag")
    public void aFlagSentWithNoCacheHeadersIsParsedIntoItsBitmap() {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        headers.put("Content-Type", "image/png");
        headers.put("Content-Length", String.valueOf(png.size()));
        headers.put("Cache-Control", "no-cache");
        AbstractBitmapRequest.BitmapRequest request = (AbstractBitmapRequest.BitmapRequest) new NoOpLoadCallback("https://vpn.example/clp-data/0/flags/globe/0/24x24/fi.png", 24, 24).request;
        Response<android.graphics.Bitmap> parsed = request.parseNetworkResponse(new com.android.volley.NetworkResponse(200, png.toByteArray(), headers, false, 0));
        assertTrue(parsed.isSuccess());
        assertNotNull(parsed.result);
    }

    // The backend's server config handed to the VPN's queued request, as Volley delivers an answer.
    private static void answerServerConfig(JSONArray groups, JSONArray sites, String nearest) throws JSONException {
        answer("/server-config", new JSONObject().put("groups", groups).put("sites", sites)
            .put("auto-selection", new JSONObject().put("nearest-site", nearest).put("country", "fi")));
    }

    // The backend's answer handed to the VPN's queued request for the given path, as Volley delivers one.
    private static void answer(String path, JSONObject answer) {
        new ExecutorDelivery(new Handler(Looper.getMainLooper())).postResponse(queued(path), Response.success(answer, null));
        settle();
    }

    // The VPN's queued request for the given path.
    private static Request<Object> queued(String path) {
        return (Request<Object>) VpnContext.getVpnManager().getRequestQueue().getPendingRequests().stream()
            .filter(request -> request.getUrl().endsWith(path)).findFirst().get();
    }

    // Opens the site list and waits until it shows the given text; answers the texts of its rows, laid out on a full screen.
    private static List<String> openSiteList(MainNavigationActivity activity, String awaited) throws InterruptedException {
        NavigateAction navigator = koin(NavigateAction.class);
        navigator.navigate(new NavigationParams(Screen.VPN_SITE_LIST));
        List<String> shown = List.of();
        for (int i = 0; i < 100 && !shown.contains(awaited); i++) {
            Thread.sleep(50);
            settle();
            shown = siteListIn(activity.getWindow().getDecorView()) == null ? List.of() : StartTest.texts(laidOutSiteList(activity));
        }
        return shown;
    }

    private static android.widget.ExpandableListView laidOutSiteList(MainNavigationActivity activity) {
        android.widget.ExpandableListView list = siteListIn(activity.getWindow().getDecorView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static android.widget.ExpandableListView siteListIn(View view) {
        if (view instanceof android.widget.ExpandableListView) {
            return (android.widget.ExpandableListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ExpandableListView list = siteListIn(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static JSONObject group(String id, String name) throws JSONException {
        return new JSONObject().put("group", id).put("display-name", name);
    }

    private static JSONObject site(String id, String group, String name) throws JSONException {
        return new JSONObject().put("", id).put("group", group).put("display-name-short", name)
            .put("display-name-long", name).put("display-name-line1", name).put("dns", id + ".vpn.example")
            .put("flag-id", group).put("latitude", 60.0).put("longitude", 20.0);
    }

    /**
     * Android creates the VPN's service for the app's own bind (VpnContext.init); with always-on VPN
     * set, it starts the service with the VpnService action, which turns the VPN on.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.service")
    public void anAlwaysOnStartOfTheVpnServiceTurnsTheVpnOn() {
        startProvisioned();
        startAlwaysOn();
        ProvisioningViewModel vpn = koin(ProvisioningViewModel.class);
        assertTrue(vpn.isPrivacyEnabled());
    }

    // Android starts the VPN's service as an always-on VPN.
    private static OpenVpnService startAlwaysOn() {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), OpenVpnService.class).setAction("com.telteno.vpn.ACTION_BIND");
        OpenVpnService service = Robolectric.buildService(OpenVpnService.class, bind).create().bind().withIntent(new Intent("android.net.VpnService")).startCommand(0, 1).get();
        settle();
        return service;
    }

    /**
     * The VPN's first server config request times out, so its set-up has failed: the VPN error is
     * notified, and once the user has left the app, a tap on the notification opens the error dialog
     * with that error's texts.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.error")
    public void aVpnErrorIsNotifiedAndItsNotificationOpensTheErrorDialog() throws Exception {
        ActivityController<MainNavigationActivity> home = startHome();
        new ExecutorDelivery(new Handler(Looper.getMainLooper())).postError(queued("/server-config"), new TimeoutError());
        settle();
        Application app = RuntimeEnvironment.getApplication();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(null, 17);
        assertEquals(app.getString(R.string.error_generic_vpn_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_vpn_error_text), notification.extras.getString(Notification.EXTRA_TEXT));
        home.pause().stop().destroy();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start opened are not this test's business
        }
        notification.contentIntent.send();
        MainNavigationActivity opened = Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        ErrorDialogFragment dialog = (ErrorDialogFragment) opened.getSupportFragmentManager().findFragmentByTag("ErrorDialogFragment");
        assertEquals("vpn_generic_error_view", dialog.getScreenName());
        List<String> shown = StartTest.texts(dialog.requireView());
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.error_generic_vpn_title)));
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.error_generic_vpn_description, ErrorCode.UNKNOWN.id)));
    }

    /**
     * The manifest holds what the VPN starts: Android binds the VPN's service by the VpnService action
     * only with the BIND_VPN_SERVICE permission, and the service opens the consent and dummy activities;
     * it asks for the permissions that the app's jobs need.
     */
    @Test
    public void theManifestHoldsTheVpnsServiceAndActivities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageManager pm = app.getPackageManager();
        android.content.pm.ServiceInfo service = pm.resolveService(new Intent("android.net.VpnService").setPackage(app.getPackageName()), 0).serviceInfo;
        assertEquals(OpenVpnService.class.getName(), service.name);
        assertEquals("android.permission.BIND_VPN_SERVICE", service.permission);
        assertNotNull(pm.resolveActivity(new Intent(app, com.telteno.vpn.core.openvpn.VpnConsentActivity.class), 0));
        assertNotNull(pm.resolveActivity(new Intent(app, com.telteno.vpn.core.openvpn.DummyActivity.class), 0));
        // and the permissions that Android asks of the app's jobs
        String[] requested = pm.getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(java.util.Arrays.asList(requested).containsAll(List.of("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_WIFI_STATE", "android.permission.WAKE_LOCK", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")));
    }

    // The EULA accepted (as the EULA screen's Accept), the licence server's answer stored with a valid
    // service state (as the licence update stores it) and the antivirus' file access granted, then
    // MainNavigationActivity as a launcher starts it.
    private static MainNavigationActivity startProvisioned() {
        return startHome().get();
    }

    // startProvisioned, keeping the activity's controller.
    private static ActivityController<MainNavigationActivity> startHome() {
        Application app = RuntimeEnvironment.getApplication();
        EulaService eula = koin(EulaService.class);
        eula.init();
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", "1");
        InfoStore.get(app).storeValues(licence);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        settle();
        ActivityController<MainNavigationActivity> home = Robolectric.buildActivity(MainNavigationActivity.class).setup();
        settle();
        return home;
    }

    private static void assertShown(MainNavigationActivity activity, int id) {
        NavDestination shown = activity.navController.getCurrentDestination();
        assertNotNull(shown);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getResources().getResourceEntryName(id), app.getResources().getResourceEntryName(shown.getId()));
    }

    /** Traffic protection's Learn more opens the dialog that says what the protection log is; its Close closes it. */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.learnmore")
    public void trafficProtectionsLearnMoreOpensItsDialogAndCloseClosesIt() {
        MainNavigationActivity activity = startProvisioned();
        koin(NavigateAction.class).navigate(new NavigationParams(Screen.TRAFFIC_PROTECTION_VIEW));
        settle();
        activity.findViewById(R.id.protection_log_learn_more).performClick();
        settle();
        LearnMoreDialogFragment dialog = (LearnMoreDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LearnMoreDialogFragment");
        String text = RuntimeEnvironment.getApplication().getString(R.string.protection_log_learn_more_text);
        assertTrue(StartTest.texts(dialog.requireView()).contains(text));
        dialog.requireView().findViewById(R.id.close_button).performClick();
        settle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("LearnMoreDialogFragment"));
    }

    /**
     * With the VPN on and not connected, the next start shows the VPN tutorial; its Skip marks it seen
     * (the VPN status screen then shows its status text) and goes on to the main status screen, and a
     * new start shows no tutorial.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.tutorialskip")
    public void theTutorialsSkipGoesOnToTheMainStatus() {
        ActivityController<MainNavigationActivity> home = startHome();
        startAlwaysOn();
        home.pause().stop().destroy();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        assertShown(activity, R.id.vpnTutorialFragment);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View skip = activity.findViewById(R.id.skip_button);
        assertEquals(View.VISIBLE, skip.getVisibility());
        skip.performClick();
        settle();
        assertShown(activity, R.id.statusFragment);
        assertNotNull(activity.findViewById(R.id.button_vpn));
        // marked seen: the VPN status screen, which hides its status text while the tutorial is unseen, shows it
        koin(NavigateAction.class).navigate(new NavigationParams(Screen.STATUS_DETAIL_PROTECTION));
        settle();
        assertEquals(R.id.vpnStatusFragment, androidx.navigation.Navigation.findNavController(activity.findViewById(R.id.nav_host_fragment)).getCurrentDestination().getId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.statusText).getVisibility());
        MainNavigationActivity next = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        assertShown(next, R.id.statusFragment);
    }

    /**
     * The server config that the VPN fetched is kept on disk: on a new start of the app (a new process,
     * so no VPN controller yet), with the backend no longer answering, the site list lists its sites.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.kept")
    public void theFetchedServerConfigIsStillThereOnANewStart() throws Exception {
        ActivityController<MainNavigationActivity> home = startHome();
        answerServerConfig(new JSONArray().put(group("fi", "Finland")), new JSONArray().put(site("fi-hel", "fi", "Helsinki")), "fi-hel");
        home.pause().stop().destroy();
        java.lang.reflect.Field controller = VpnController.class.getDeclaredField("instance");
        controller.setAccessible(true);
        controller.set(null, null);
        assertTrue(openSiteList(startProvisioned(), "Helsinki").contains("Helsinki"));
    }

    /**
     * With the user's VPN consent given, the always-on start of the VPN's service goes on to connect;
     * as this build holds no client certificate, the VPN turns off again, the service's notification
     * is taken down and the service stops.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.vpn.consent")
    public void withConsentGivenAnAlwaysOnStartWithoutCertificateTurnsTheVpnOffAgain() {
        startProvisioned();
        ShadowVpnService.setPrepareResult(null);
        OpenVpnService service = startAlwaysOn();
        assertFalse(koin(ProvisioningViewModel.class).isPrivacyEnabled());
        assertTrue(shadowOf(service).getNotificationShouldRemoved());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
