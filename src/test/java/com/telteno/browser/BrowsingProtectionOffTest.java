package com.telteno.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ui.main.MainNavigationActivity;
import com.telteno.ui.main.ProvisionedHome;

import java.util.Collections;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.OpenSafeBrowserUseCase;

/**
 * Browsing protection off: a licence without it (the free service) leaves it unprovisioned, so the
 * secure browser's pages are not sent to the reputation server and the "not activated" page takes
 * their place, whose Activate opens the subscription screen (BrowsingProtectionTest.Browser is the
 * started application with the reputation stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrowsingProtectionTest.Device.class)
public class BrowsingProtectionOffTest {

    private BrowsingProtectionTest.Browser browser;

    @Before
    public void setUp() throws Exception {
        browser = new BrowsingProtectionTest.Browser();
    }

    @After
    public void tearDown() {
        browser.close();
    }

    @Test
    public void withoutBrowsingProtectionInTheLicenceTheNotActivatedPageShowsAndItsActivateOpensTheSubscription() throws Exception {
        ProvisionedHome.provisionLevel("6");
        browser.server.rate("harmful.example", "harmful");
        browser.settle();

        WebView webView = browser.open("http://harmful.example/login");
        WebResourceResponse answer = browser.pageLoad(webView, "http://harmful.example/login");

        assertEquals("server saw " + browser.server.requests(), Collections.emptyList(), browser.server.ratedUrls());
        assertNotNull("the block page is loaded in place of the page", answer);
        String page = new Scanner(answer.getData(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("TITLE_ACTIVATE:'" + browser.app.getString(R.string.block_page_title_activate) + "'"));
        assertTrue(page, page.contains("http://urltolaunchfsmsbuyintent/"));

        // Activate: the page's link, which the browser's client takes and hands to the app.
        assertTrue(browser.tapLink(webView, "http://urltolaunchfsmsbuyintent/"));
        browser.settle();
        Intent launched = shadowOf(browser.app).getNextStartedActivity();
        assertNotNull("Activate starts the app's main screen", launched);
        assertEquals(MainNavigationActivity.class.getName(), launched.getComponent().getClassName());
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class, launched).setup().get();
        browser.settle();
        ProvisionedHome.assertShown(activity, R.id.subscriptionFragment);
    }

    // The secure browser's first page is asked for as the window opens, before the reputation
    // service has connected: once it connects, the page is loaded again and checked.
    @Test
    @Config(instrumentedPackages = "sandbox.browser.beforeconnect")
    public void aPageAskedForBeforeTheServiceConnectsIsLoadedAgainAndChecked() throws Exception {
        ProvisionedHome.provisionLevel("6");
        browser.settle();
        new OpenSafeBrowserUseCase(browser.app).open("http://harmful.example/login");
        Intent started = shadowOf(browser.app).getNextStartedActivity();
        BrowserActivity window = Robolectric.buildActivity(BrowserActivity.class, started).create().get();
        WebView webView = (WebView) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
        assertNull("not yet checked", shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, BrowsingProtectionTest.Browser.request("http://harmful.example/login")));

        browser.settle();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        assertNotNull("the not-activated page", browser.pageLoad(webView, "http://harmful.example/login"));
    }
}
