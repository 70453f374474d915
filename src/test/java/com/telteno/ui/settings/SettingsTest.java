package com.telteno.ui.settings;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.telteno.common.PackageUninstallUtility;
import com.telteno.vpn.sdk.FSVpn;
import com.telteno.vpn.sdk.FSVpnSdk;

import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.ui.main.MainNavigationActivity;

import app.core.AntivirusScanner;
import app.core.DataUsageLevel;
import app.core.AboutThirdPartyLicensesFragment;
import app.core.FileLogger;
import app.core.NavigateAction;
import app.core.NavigationParams;
import app.core.Screen;
import app.core.SessionProvider;
import app.core.SettingsStore;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Settings hub and About, reached from the start as the user reaches them: the app starts
 * (StartTest.DeviceApplication, then MainNavigationActivity), and the drawer's Settings or About
 * item is selected, which navigates the activity's NavController to that item's destination.
 */
@RunWith(SettingsTest.FreshProcessRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class SettingsTest {

    /**
     * Runs each test in its own sandbox, as a fresh app process: the app keeps process-wide state
     * (Koin's global context, WorkManager, the update and licence singletons), which a second start
     * in the same class loader would find already set.
     */
    public static class FreshProcessRunner extends RobolectricTestRunner {
        public FreshProcessRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // A configuration of its own per test method gets the method a sandbox of its own.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(method.getDeclaringClass().getName() + "." + method.getName())
                    .build();
        }
    }

    private ActivityController<MainNavigationActivity> controller;

    @Test
    public void settingsHubOpensEachSettingsScreenOfTheUser() {
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.settingsFragment);
        assertShown(activity, R.id.settingsFragment);

        int[] rows = {R.id.settings_av_selection, R.id.settings_finder_selection, R.id.settings_privacy_selection};
        int[] screens = {R.id.antivirusSettingsFragment, R.id.finderSettingsFragment, R.id.privacySettingsFragment};
        int opened = 0;
        for (int i = 0; i < rows.length; i++) {
            View row = activity.findViewById(rows[i]);
            assertNotNull(row);
            System.out.println("settings: row " + name(rows[i]) + " visible " + (row.getVisibility() == View.VISIBLE));
            if (row.getVisibility() != View.VISIBLE) {
                continue;
            }
            row.performClick();
            settle();
            assertShown(activity, screens[i]);
            System.out.println("settings: " + name(screens[i]) + " shows " + texts(activity.findViewById(R.id.main_nav_host_fragment)));
            activity.navController.popBackStack();
            settle();
            assertShown(activity, R.id.settingsFragment);
            opened++;
        }
        assertTrue("no settings screen opened", opened > 0);
    }

    @Test
    public void usageStatisticsSettingIsStoredAndReadBackAfterRecreate() {
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.settingsFragment);
        Switch trackingSwitch = trackingSwitch(activity);
        boolean before = trackingSwitch.isChecked();
        ((View) trackingSwitch.getParent()).performClick();
        settle();
        assertEquals(!before, trackingSwitch.isChecked());

        activity = controller.recreate().get();
        settle();
        selectDrawerItem(activity, R.id.settingsFragment);
        assertEquals(!before, trackingSwitch(activity).isChecked());
    }

    @Test
    public void privacySettingsOpenTheTrustedNetworks() throws Exception {
        MainNavigationActivity activity = openTrustedNetworks();

        // The current network (listed first) picked and saved with the screen's Save, its footer.
        RecyclerView networks = activity.findViewById(R.id.tusted_wifi_container);
        networks.getChildAt(0).performClick();
        settle();
        activity.findViewById(R.id.save).performClick();
        settle();
        assertShown(activity, R.id.privacySettingsFragment);
        activity.findViewById(R.id.trusted_wifi_row).performClick();
        settle();
        networks = activity.findViewById(R.id.tusted_wifi_container);
        assertTrue(((CheckBox) networks.getChildAt(0).findViewById(R.id.check_box)).isChecked());
    }

    // A Wi-Fi status update while the screen shows (on the same network) keeps the user's pick of
    // the current network: Save is still offered, and saves it.
    @Test
    public void trustedNetworksKeepThePickAcrossAWifiUpdate() throws Exception {
        MainNavigationActivity activity = openTrustedNetworks();
        RecyclerView networks = activity.findViewById(R.id.tusted_wifi_container);
        networks.getChildAt(0).performClick();
        settle();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.wifi.STATE_CHANGE"));
        settle();
        assertTrue(activity.findViewById(R.id.save).isShown());
        activity.findViewById(R.id.save).performClick();
        settle();
        activity.findViewById(R.id.trusted_wifi_row).performClick();
        settle();
        networks = activity.findViewById(R.id.tusted_wifi_container);
        assertTrue(((CheckBox) networks.getChildAt(0).findViewById(R.id.check_box)).isChecked());
    }

    // An open network (its network lacks capability 14, which WifiNetworks.ssidOf reads as no
    // security) is not offered as trusted: a tap on it only warns.
    @Test
    public void trustedNetworksDoNotOfferAnOpenNetwork() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = ShadowNetwork.newInstance(100);
        shadowOf(connectivity).addNetwork(network, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        LinkProperties link = new LinkProperties();
        link.addLinkAddress(new LinkAddress(InetAddress.getByName("192.0.2.10"), 24));
        shadowOf(connectivity).setLinkProperties(network, link);
        NetworkCapabilities open = ShadowNetworkCapabilities.newInstance();
        shadowOf(open).removeCapability(14);
        shadowOf(connectivity).setNetworkCapabilities(network, open);
        MainNavigationActivity activity = openTrustedNetworks();

        RecyclerView networks = activity.findViewById(R.id.tusted_wifi_container);
        networks.getChildAt(0).performClick();
        settle();
        assertFalse(((CheckBox) networks.getChildAt(0).findViewById(R.id.check_box)).isChecked());
    }

    // The app started on a Wi-Fi network (192.0.2.10), its privacy settings' trusted networks opened.
    private MainNavigationActivity openTrustedNetworks() throws Exception {
        // Location granted: the trusted networks need the current network's name.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device is on a Wi-Fi network.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Home");
        shadowOf(wifi).setBSSID("02:00:00:00:00:01");
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.0.2.10"));
        shadowOf(wifi).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        MainNavigationActivity activity = start();
        // As the VPN and privacy status screens' settings buttons do.
        NavigateAction navigator = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(NavigateAction.class), null, null);
        navigator.navigate(new NavigationParams(Screen.SETTINGS_PRIVACY));
        settle();
        assertShown(activity, R.id.privacySettingsFragment);
        System.out.println("settings: privacy shows " + texts(activity.findViewById(R.id.main_nav_host_fragment)));

        activity.findViewById(R.id.trusted_wifi_row).performClick();
        settle();
        assertShown(activity, R.id.trustedWifiFragment);
        System.out.println("settings: trusted networks show " + texts(activity.findViewById(R.id.main_nav_host_fragment)));
        return activity;
    }

    @Test
    public void aboutShowsTheDeviceAndSevenTapsSendTheLog() throws Exception {
        // The tenant and the client as the login leaves them.
        koin(SettingsStore.class).setTenantId("tenant-7");
        koin(SessionProvider.class).login("client-3", "secret");
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.aboutFragment);
        assertShown(activity, R.id.aboutFragment);
        assertEquals(activity.getString(R.string.info_about_label), String.valueOf(activity.getSupportActionBar().getTitle()));
        List<String> shown = texts(activity.findViewById(R.id.main_nav_host_fragment));
        System.out.println("about: " + shown);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.info_about_device_info_label, Build.MODEL)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.info_about_tenant, "tenant-7")));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.info_about_client, "client-3")));
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertTrue(shown.toString(), shown.contains(version));

        View deviceName = activity.findViewById(R.id.device_name);
        View sendLog = activity.findViewById(R.id.send_log_button);
        for (int i = 0; i < 6; i++) {
            deviceName.performClick();
        }
        assertEquals(View.GONE, sendLog.getVisibility());
        deviceName.performClick();
        assertEquals(View.VISIBLE, sendLog.getVisibility());

        Application application = RuntimeEnvironment.getApplication();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // earlier intents of the start
        }
        // The input: a log file where FileLogger keeps the current log (the start logs no line
        // itself, as the build enables no log tag).
        File log = new File(String.format(Locale.US, FileLogger.logPathPattern, 1));
        try (FileWriter out = new FileWriter(log)) {
            out.write("I/SettingsTest: a line of the app's log\n");
        }
        sendLog.performClick();
        Intent chooser = shadowOf(application).getNextStartedActivity();
        assertNotNull("send log started nothing", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the chooser's title names the app whose log it is (the name that AboutFragment hands)
        String title = String.valueOf(chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        assertTrue(title, title.matches("Send \\S.* log"));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> logs = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertNotNull(logs);
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).toString(), logs.get(0).toString().endsWith("/" + log.getName()));
        assertEquals("content", logs.get(0).getScheme());
        System.out.println("about: send log attaches " + logs);
    }

    // The user sends the log before the app has made its log directory: nothing to attach, so no
    // chooser opens, and the tap does not crash the app.
    @Test
    public void aboutSendLogWithoutALogDirectoryOpensNothing() throws Exception {
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.aboutFragment);
        assertShown(activity, R.id.aboutFragment);
        View deviceName = activity.findViewById(R.id.device_name);
        for (int i = 0; i < 7; i++) {
            deviceName.performClick();
        }
        Application application = RuntimeEnvironment.getApplication();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // earlier intents of the start
        }
        File directory = new File(FileLogger.logPathPattern).getParentFile();
        try (Stream<Path> paths = Files.walk(directory.toPath())) {
            paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        assertFalse(directory.getPath(), directory.exists());

        activity.findViewById(R.id.send_log_button).performClick();
        assertEquals(null, shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void aboutVersionRowOpensCopyright() {
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.aboutFragment);
        activity.findViewById(R.id.about_version).performClick();
        settle();
        assertShown(activity, R.id.copyrightFragment);
        assertNotNull(activity.findViewById(R.id.company_link_button));
    }

    @Test
    public void aboutThirdPartyRowOpensTheLicences() {
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.aboutFragment);
        activity.findViewById(R.id.about_third_party).performClick();
        settle();
        assertShown(activity, R.id.aboutThirdPartyLicensesFragment);
        assertNotNull(activity.findViewById(R.id.web_view_holder));
        // The page that the screen builds from its asset, with the title and text it shows.
        WebView web = ((AboutThirdPartyLicensesFragment) activity.currentFragment).getWebView();
        String page = new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(page, page.contains(activity.getString(R.string.third_party_licenses_view_title))
                && page.contains("innerHTML = StringResources.ABOUT_THIRD_PARTY_SOFTWARE_TITLE"));
        assertTrue(page, page.contains(activity.getString(R.string.third_party_licenses_description_2))
                && page.contains("innerHTML = StringResources.INFO_THIRD_PARTY_PARAGRAPH_2"));
    }

    @Test
    public void aboutLicenceRowOpensTheLicencePage() {
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.aboutFragment);
        activity.findViewById(R.id.about_license).performClick();
        settle();
        assertShown(activity, R.id.webViewFragment);
        assertNotNull(activity.findViewById(R.id.web_view_holder));
    }

    // On a device with notification channels the notifications row points to the app's
    // notification settings, and its link opens them.
    @Test
    public void notificationsRowOpensTheAppsNotificationSettings() {
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.settingsFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.settings_notifications_with_channels).getVisibility());
        TextView description = activity.findViewById(R.id.setting_notifications_description_for_devices_with_notification_channels);
        ClickableSpan[] links = ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(description);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", opened.getAction());
        assertEquals(activity.getPackageName(), opened.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    // The uninstall row hands the app's package to the uninstall helper, which asks Android to
    // uninstall it.
    @Test
    public void uninstallRowAsksAndroidToUninstallTheApp() {
        MainNavigationActivity activity = start();
        selectDrawerItem(activity, R.id.settingsFragment);
        Application application = RuntimeEnvironment.getApplication();
        while (shadowOf(application).getNextStartedActivity() != null) {
            // earlier intents of the start
        }
        activity.findViewById(R.id.settings_uninstall).performClick();
        settle();
        Intent helper = shadowOf(application).getNextStartedActivity();
        assertNotNull("uninstall started nothing", helper);
        assertEquals(activity.getPackageName(), helper.getStringExtra("package.name"));
        // Android starts the helper activity, which asks for the uninstall.
        Robolectric.buildActivity(PackageUninstallUtility.UninstallHelperActivity.class, helper).create();
        Intent uninstall = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:" + activity.getPackageName(), uninstall.getDataString());
    }

    // The app's start, up to its first screen.
    private MainNavigationActivity start() {
        controller = Robolectric.buildActivity(MainNavigationActivity.class).setup();
        settle();
        return controller.get();
    }

    @Test
    public void privacyBrowsingProtectionSwitchShowsTheVpnSettingAndStoresATap() {
        MainNavigationActivity activity = start();
        NavigateAction navigator = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(NavigateAction.class), null, null);
        navigator.navigate(new NavigationParams(Screen.SETTINGS_PRIVACY));
        settle();
        assertShown(activity, R.id.privacySettingsFragment);
        Switch browsing = activity.findViewById(R.id.browsing_toggle).findViewById(R.id.protection_log_toggle_switch);
        boolean stored = FSVpnSdk.getInstance().isBrowsingProtectionEnabled();
        assertEquals(stored, browsing.isChecked());

        browsing.setPressed(true);
        browsing.performClick();
        settle();
        assertEquals(!stored, FSVpnSdk.getInstance().isBrowsingProtectionEnabled());
        assertEquals(!stored, browsing.isChecked());
    }

    // The privacy settings' HTTPS switch: a tap stores the VPN's HTTPS mode (on its background runner).
    @Test
    public void privacyHttpsSwitchStoresATap() throws Exception {
        MainNavigationActivity activity = start();
        koin(NavigateAction.class).navigate(new NavigationParams(Screen.SETTINGS_PRIVACY));
        settle();
        Switch https = activity.findViewById(R.id.browsing_https_toggle).findViewById(R.id.protection_log_toggle_switch);
        boolean stored = FSVpn.HTTPS_BLOCKING_ENABLED.equals(FSVpnSdk.getInstance().getBrowsingProtectionHttpsMode());

        https.setPressed(true);
        https.performClick();
        for (int i = 0; i < 100 && stored == FSVpn.HTTPS_BLOCKING_ENABLED.equals(FSVpnSdk.getInstance().getBrowsingProtectionHttpsMode()); i++) {
            Thread.sleep(25);
            settle();
        }
        assertEquals(!stored, FSVpn.HTTPS_BLOCKING_ENABLED.equals(FSVpnSdk.getInstance().getBrowsingProtectionHttpsMode()));
    }

    // The antivirus settings' mobile-data row shows the scanner's stored setting; a tap switches
    // it, the scanner stores the new value and the row shows it.
    @Test
    public void antivirusMobileDataSwitchIsStoredAndShown() throws Exception {
        MainNavigationActivity activity = start();
        koin(NavigateAction.class).navigate(new NavigationParams(Screen.SETTINGS_AV));
        settle();
        assertShown(activity, R.id.antivirusSettingsFragment);
        View row = activity.findViewById(R.id.settings_metered_host);
        Switch metered = row.findViewById(R.id.setting_switch);
        AntivirusScanner antivirus = koin(AntivirusScanner.class);
        boolean stored = antivirus.getProtectionState() == DataUsageLevel.METERED;
        assertEquals(stored, metered.isChecked());

        row.performClick();
        // The setting is stored, then read back, on background threads.
        for (int i = 0; i < 200 && (antivirus.getProtectionState() == DataUsageLevel.METERED) == stored; i++) {
            Thread.sleep(25);
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            settle();
        }
        assertEquals(!stored, antivirus.getProtectionState() == DataUsageLevel.METERED);
        assertEquals(!stored, metered.isChecked());
        assertEquals(activity.getString(stored ? R.string.av_settings_metered_off_text : R.string.av_settings_metered_on_text),
                ((TextView) row.findViewById(R.id.setting_title)).getText().toString());
    }

    // As a tap on the drawer item: NavigationView hands the item to NavDrawerController's listener.
    private static void selectDrawerItem(MainNavigationActivity activity, int itemId) {
        NavigationView drawer = activity.findViewById(R.id.drawer_content);
        assertNotNull("drawer item " + name(itemId), drawer.getMenu().findItem(itemId));
        assertTrue(drawer.getMenu().performIdentifierAction(itemId, 0));
        settle();
    }

    private static Switch trackingSwitch(MainNavigationActivity activity) {
        View row = activity.findViewById(R.id.settings_tracking_row);
        assertEquals("usage statistics row", View.VISIBLE, row.getVisibility());
        return row.findViewById(R.id.protection_log_toggle_switch);
    }

    private static void assertShown(MainNavigationActivity activity, int destinationId) {
        NavDestination shown = activity.navController.getCurrentDestination();
        assertNotNull(shown);
        assertEquals(name(destinationId) + " expected, shown " + name(shown.getId()), destinationId, shown.getId());
    }

    private static String name(int id) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
    }

}
