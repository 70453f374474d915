package com.telteno.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.telteno.ms.elisa.yritystietoturva.StartTest;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.TimerSource;

/**
 * Browsing protection switched off: the secure browser's pages are no longer sent to the
 * reputation server, a harmful one included, and they load (BrowsingProtectionTest.Browser is the
 * started application with the reputation stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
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
    public void withBrowsingProtectionOffAHarmfulPageLoadsWithoutAskingTheReputationServer() throws Exception {
        browser.server.rate("harmful.example", "harmful");
        // What ProtectionManager does to browsing protection when the subscription gives no access.
        ((TimerSource) browser.protection).setEnabled(false);
        browser.settle();

        WebView webView = browser.open("http://harmful.example/");
        WebResourceResponse answer = browser.pageLoad(webView, "http://harmful.example/");

        assertEquals("server saw " + browser.server.requests(), Collections.emptyList(), browser.server.ratedUrls());
        assertNull(answer);
    }
}
