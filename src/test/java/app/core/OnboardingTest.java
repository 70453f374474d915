package app.core;

import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.NavDestination;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.ProvisioningServer;
import com.telteno.ui.main.MainNavigationActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * The onboarding of a fresh install, started as a launcher would (StartTest.DeviceApplication, then
 * MainNavigationActivity), screen by screen as OnboardingFlowResolver leads it. The web login runs
 * against the provisioning stand-in (stubs/ ProvisioningServer), which the build's server_url setting
 * names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class, shadows = OnboardingTest.PostingWebView.class)
public class OnboardingTest {

    /** Robolectric's WebView, which also keeps the address of a form post (postUrl) as the page loaded. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        String postedUrl;
        byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    private ProvisioningServer server;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ProvisioningServer.start();
        ProvisioningServer.trustByDefault();
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putString("server_url", server.url("login"));
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    @After
    public void stopServer() {
        ProvisioningServer.restoreTrust();
        server.close();
    }

    // A fresh install, as the Done-when of the onboarding reads: splash first, then (init completed,
    // EULA not accepted, consumer build) the EULA with its texts; Accept signs it (and hands on the
    // usage-statistics choice) and, without a campaign the welcome view is off, so the resolver goes
    // on to the web login, which loads the login server's page (server_url). The server refuses a wrong password: its redirect carries
    // the error, and the login screen shows its failure text and Retry; the device stays on the
    // login screen, unprovisioned.
    @Test
    public void freshInstallOnboardsToLoginAndServerRefusesWrongPassword() throws Exception {
        server.add(new ProvisioningServer.Account("user@example.com", "right password", new ProvisioningServer.Subscription(
                "license-1", "Total", System.currentTimeMillis() + 30L * 24 * 3600 * 1000, false)));
        MainNavigationActivity activity = start();
        assertEquals(List.of("splashFragment", "eulaFragment"), seen);
        List<String> texts = texts(activity.getWindow().getDecorView());
        System.out.println("onboard: eula texts " + texts);
        assertTrue(texts.toString(), texts.contains(string(R.string.eula_title)));
        assertTrue(texts.toString(), texts.contains(string(R.string.usage_analytics_description)));
        assertFalse(koin(EulaService.class).isAccepted());
        // The onboarding's screens hide the bottom bar and lock the drawer: their items can't skip the EULA.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_navigation).getVisibility());
        assertEquals(androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED, ((androidx.drawerlayout.widget.DrawerLayout) activity.findViewById(R.id.drawer_layout)).getDrawerLockMode(android.view.Gravity.START));

        // The usage-statistics choice (a tap flips it) is handed to tracking when Accept is pressed.
        android.widget.CheckBox statistics = activity.findViewById(R.id.layout_statistics).findViewById(R.id.check_box);
        boolean statisticsChosen = !statistics.isChecked();
        activity.findViewById(R.id.layout_statistics).performClick();
        settle();
        assertEquals(statisticsChosen, statistics.isChecked());
        activity.findViewById(R.id.button).performClick();
        WebView web = waitForLoginPage(activity);
        assertTrue(koin(EulaService.class).isAccepted());
        assertEquals(statisticsChosen, koin(AnalyticsTracker.class).isEnabled());
        assertEquals(List.of("splashFragment", "eulaFragment", "safeLoginFragment"), seen);
        PostingWebView posted = Shadow.extract(web);
        String page = posted.postedUrl;
        System.out.println("onboard: login page " + page);
        assertTrue(page, page.startsWith(server.url("login/provision_license/post/")));
        assertEquals(View.VISIBLE, web.getVisibility());

        // The page's form post, as the WebView sends it, and the redirect it answers with, which the
        // WebView then starts to load.
        String redirect = post(page, new String(posted.postedData, StandardCharsets.UTF_8) + "&email=user%40example.com&password=wrong");
        System.out.println("onboard: refused with " + redirect);
        shadowOf(web).getWebViewClient().onPageStarted(web, redirect, null);
        settle();
        View failed = activity.findViewById(R.id.failedText);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(string(R.string.safe_login_failed), ((TextView) failed).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginRetryBtn).getVisibility());
        assertEquals(R.id.safeLoginFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(Screen.LOGIN_VIEW, koin(OnboardingFlowResolver.class).handle(false));
    }

    private MainNavigationActivity start() {
        ActivityController<MainNavigationActivity> controller = Robolectric.buildActivity(MainNavigationActivity.class).create();
        MainNavigationActivity activity = controller.get();
        activity.navController.addOnDestinationChangedListener((nav, destination, arguments) -> {
            // A screen shown again (single top) counts once.
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(name(destination))) {
                seen.add(name(destination));
            }
        });
        controller.start().postCreate(null).resume().visible();
        settle();
        return activity;
    }

    // The login screen asks for its page once the campaign code is known (a background thread).
    private static WebView waitForLoginPage(MainNavigationActivity activity) throws Exception {
        for (int i = 0; i < 150; i++) {
            settle();
            WebView web = find(activity.getWindow().getDecorView(), WebView.class);
            if (web != null && ((PostingWebView) Shadow.extract(web)).postedUrl != null) {
                return web;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no login page; screens " + texts(activity.getWindow().getDecorView()));
    }

    // A form post that does not follow redirects: the redirect's Location.
    private static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        assertEquals(302, connection.getResponseCode());
        return connection.getHeaderField("Location");
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String name(NavDestination destination) {
        return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(destination.getId());
    }

    private static <T extends View> T find(View view, Class<T> type) {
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
