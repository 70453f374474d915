package com.telteno.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.navigation.NavDestination;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ui.main.MainNavigationActivity;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Scanner;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.EulaService;
import app.core.InfoStore;

/**
 * The secure browsing status screen, reached from the start the way the app reaches it: the main
 * status screen's secure browsing card. Browsing protection runs with the reputation stand-in
 * (BrowsingProtectionTest.Browser); the user is provisioned as the EULA screen and the licence
 * update leave the stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrowsingProtectionTest.Device.class)
public class SecureBrowsingStatusTest {

    private BrowsingProtectionTest.Browser browser;
    private ActivityController<MainNavigationActivity> started;

    @Before
    public void setUp() throws Exception {
        browser = new BrowsingProtectionTest.Browser();
    }

    @After
    public void tearDown() {
        browser.close();
    }

    // The status screen says browsing protection in any browser is off while the VPN is not
    // connected (this licence has no VPN), and offers the secure browser.
    @Test
    public void statusCardOpensTheStatusScreenShowingBrowsingProtectionOffWithoutTheVpn() {
        Application app = browser.app;
        MainNavigationActivity activity = startProvisioned();

        View card = activity.findViewById(R.id.secure_browsing_card);
        assertNotNull(card);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        browser.settle();

        // the status screen shows it in its own host
        NavDestination shown = androidx.navigation.Navigation.findNavController(activity.findViewById(R.id.nav_host_fragment)).getCurrentDestination();
        assertNotNull(shown);
        assertEquals("secureBrowsingStatusFragment", app.getResources().getResourceEntryName(shown.getId()));
        TextView state = activity.findViewById(R.id.secure_browsing_status_label);
        assertEquals(app.getString(R.string.secure_browsing_disabled, "Example Browser"), state.getText().toString());
        // Nothing blocked yet: the count of blocked sites and its plural.
        assertEquals("0", ((TextView) activity.findViewById(R.id.block_count_label)).getText().toString());
        assertEquals(app.getResources().getQuantityString(R.plurals.secure_browsing_blocked_count, 0),
                ((TextView) activity.findViewById(R.id.block_description_label)).getText().toString());
    }

    @Test
    @Config(instrumentedPackages = "sandbox.browser.aboutbanking")
    public void securePaymentInfoButtonOpensTheBankingProtectionPageInTheSecureBrowser() throws Exception {
        MainNavigationActivity activity = startProvisioned();
        activity.findViewById(R.id.secure_browsing_card).performClick();
        browser.settle();

        activity.findViewById(R.id.secure_payment_info_button).performClick();
        browser.settle();
        WebView webView = browser.startedBrowser();
        assertEquals("https://localhost/about_safe_banking", shadowOf(webView).getLastLoadedUrl());
        WebResourceResponse answer = browser.pageLoad(webView, "https://localhost/about_safe_banking");

        assertNotNull("the banking protection page is loaded in place of the address", answer);
        String page = new Scanner(answer.getData(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("ABOUT_BANKING_TITLE:'"
                + browser.app.getString(R.string.block_page_about_banking_title) + "'"));
        assertTrue(page, page.contains("StringResources.ABOUT_BANKING_TITLE"));
        assertEquals(Collections.emptyList(), browser.server.ratedUrls());
    }

    // No default browser on the device (web links resolve to the system's chooser): the
    // set-as-default card shows, and a tap opens a web link as the system does, so that the user
    // can pick the secure browser as the default; back in the app, the card is gone.
    @Test
    @Config(instrumentedPackages = "sandbox.browser.setdefault")
    public void setAsDefaultCardOpensTheBrowserChoice() throws Exception {
        Intent webLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ResolverActivity";
        shadowOf(browser.app.getPackageManager()).addResolveInfoForIntent(webLink, chooser);
        MainNavigationActivity activity = startProvisioned();
        activity.findViewById(R.id.secure_browsing_card).performClick();
        browser.settle();
        View card = activity.findViewById(R.id.set_as_default_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        while (shadowOf(browser.app).getNextStartedActivity() != null) {
            // earlier intents of the start
        }

        card.performClick();
        browser.settle();
        Intent opened = shadowOf(browser.app).getNextStartedActivity();
        assertNotNull("the tap opens the browser choice", opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());

        // The user picks the secure browser for web links and comes back.
        shadowOf(browser.app.getPackageManager()).removeResolveInfosForIntent(webLink, "android");
        started.pause().resume();
        // the screen checks again on its own threads
        for (int i = 0; i < 200 && card.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            browser.settle();
        }
        assertEquals(View.GONE, card.getVisibility());
    }

    // The main screen of a provisioned user: the EULA accepted (as the EULA screen's Accept) and the
    // licence with a valid service state.
    private MainNavigationActivity startProvisioned() {
        Application app = browser.app;
        GlobalContext.get().getKoin().<EulaService>get(JvmClassMappingKt.getKotlinClass(EulaService.class), null, null).init();
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", "1");
        InfoStore.get(app).storeValues(licence);
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        browser.settle();
        started = Robolectric.buildActivity(MainNavigationActivity.class).setup();
        browser.settle();
        return started.get();
    }
}
