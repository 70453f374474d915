package com.telteno.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.spapi.SpApiService;
import com.telteno.stubs.ReputationServer;
import com.telteno.ucf.services.browser.connection.LaunchMainActivityService;
import com.telteno.ucf.services.browser.connection.WebReputationService;
import com.telteno.ui.main.ProvisionedHome;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import app.core.AnalyticsTracker;
import app.core.BrowserProtectionController;
import app.core.Clock;
import app.core.CosmosClient;
import app.core.ModuleRegistry;
import app.core.OpenSafeBrowserUseCase;
import app.core.OrspService;
import app.core.ScanCallbacks;
import app.core.ServiceMarker;
import app.core.TimerSource;

/**
 * Browsing protection from the start: the manifest's application with the reputation stand-in
 * (Device), the licence's protection level applied by the app (ProvisionedHome), the secure browser
 * opened the way the app opens it (OpenSafeBrowserUseCase), its web view client checking each page
 * with the web reputation service, which asks the rating service, which asks the reputation server
 * (the stand-in ReputationServer, whose doorman address the browsing protection controller is
 * built with).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BrowsingProtectionTest.Device.class)
public class BrowsingProtectionTest {

    /**
     * StartTest's device whose browsing protection (the Koin TimerSource single, which the app's
     * provisioning hands the licence's protection level) is built as DoormanClientFactory builds
     * it, with the stand-in's doorman address in place of the real one.
     */
    public static class Device extends StartTest.DeviceApplication {
        static ReputationServer server;

        @Override
        public void onCreate() {
            // The doorman credentials of the app (array resource, as DoormanClientFactory reads them).
            String[] credentials = getResources().getStringArray(2130903041);
            try {
                server = new ReputationServer(credentials[0], credentials[1]);
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
            Module module = new Module(false, true);
            BeanDefinition<Object> definition = new BeanDefinition<>(null, null, JvmClassMappingKt.getKotlinClass(TimerSource.class));
            definition.setDefinition((scope, parameters) -> new BrowserProtectionController(this, get(scope, Clock.class),
                    get(scope, AnalyticsTracker.class), credentials, server.doormanUrl(), get(scope, CosmosClient.class),
                    get(scope, ServiceMarker.class), get(scope, ScanCallbacks.class)));
            definition.setKind(Kind.Single);
            module.declareDefinition(definition, new Options(false, true));
            ModuleRegistry.modules().add(module);
            super.onCreate();
        }

        private static <T> T get(Scope scope, Class<T> type) {
            return scope.get(JvmClassMappingKt.getKotlinClass(type), null, null);
        }
    }

    private Browser browser;

    @Before
    public void setUp() throws Exception {
        browser = new Browser();
    }

    @After
    public void tearDown() {
        browser.close();
    }

    @Test
    public void withAValidLicenceAUrlOpenedInSecureBrowserIsRatedByTheReputationServerAndASafeOneLoads() throws Exception {
        ProvisionedHome.provisionLevel("1");
        // The licence's level reaches the protection on the app's own threads: wait until it is on.
        BrowserProtectionController protection = (BrowserProtectionController) GlobalContext.get().getKoin()
                .<TimerSource>get(JvmClassMappingKt.getKotlinClass(TimerSource.class), null, null);
        for (int i = 0; i < 200 && !(protection.isProvisioned() && Boolean.TRUE.equals(protection.getEngineEnabled().getValue())); i++) {
            Thread.sleep(50);
            browser.settle();
        }
        browser.server.rate("harmful.example", "harmful");

        WebView webView = browser.open("http://news.example/today");
        WebResourceResponse answer = browser.pageLoad(webView, "http://news.example/today");

        assertEquals("server saw " + browser.server.requests(), Collections.singletonList("http://news.example/today"),
                browser.server.ratedUrls());
        assertNull("a safe page is loaded by the web view itself", answer);
    }

    /**
     * The rating service asks the doorman again after half the cache time it gave; while the doorman
     * is down, the next pages are still rated with the config it gave before.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.browsing.doorman")
    public void whileTheDoormanIsDownPagesAreStillRatedWithTheConfigItGaveBefore() throws Exception {
        ProvisionedHome.provisionLevel("1");
        BrowserProtectionController protection = (BrowserProtectionController) GlobalContext.get().getKoin()
                .<TimerSource>get(JvmClassMappingKt.getKotlinClass(TimerSource.class), null, null);
        for (int i = 0; i < 200 && !(protection.isProvisioned() && Boolean.TRUE.equals(protection.getEngineEnabled().getValue())); i++) {
            Thread.sleep(50);
            browser.settle();
        }
        WebView webView = browser.open("http://news.example/today");
        browser.pageLoad(webView, "http://news.example/today");

        browser.server.doormanDown(true);
        int asked = Collections.frequency(browser.server.requests(), "POST /doorman");
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        browser.pageLoad(webView, "http://weather.example/today");
        for (int i = 0; i < 200 && Collections.frequency(browser.server.requests(), "POST /doorman") == asked; i++) {
            Thread.sleep(50);
        }
        browser.pageLoad(webView, "http://sports.example/today");

        assertEquals("server saw " + browser.server.requests(), Arrays.asList("http://news.example/today",
                "http://weather.example/today", "http://sports.example/today"), browser.server.ratedUrls());
    }

    /**
     * The started application with the reputation stand-in (Device), and the services that the
     * secure browser binds.
     */
    static final class Browser {
        final Application app;
        final ReputationServer server;
        private final ServiceController<SpApiService> ratingService;

        Browser() throws Exception {
            app = RuntimeEnvironment.getApplication();
            server = Device.server;

            // Robolectric creates no service on bindService: the services are created here and hand
            // their binders to the app's bindings, as Android would.
            Intent reputationIntent = new Intent(app, WebReputationService.class);
            IBinder reputationBinder = Robolectric.buildService(WebReputationService.class, reputationIntent).create().get()
                    .onBind(reputationIntent);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(reputationIntent,
                    reputationIntent.getComponent(), reputationBinder);
            Intent ratingIntent = new Intent(app, SpApiService.class).setAction(OrspService.class.getName());
            ratingService = Robolectric.buildService(SpApiService.class, ratingIntent).create();
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(ratingIntent, ratingIntent.getComponent(),
                    ratingService.get().onBind(ratingIntent));
            settle();
        }

        void close() {
            server.close();
        }

        // Opens the URL in the secure browser as the app does and returns the browser's web view.
        WebView open(String url) {
            new OpenSafeBrowserUseCase(app).open(url);
            WebView webView = startedBrowser();
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
            return webView;
        }

        // Starts the secure browser that the app asked to start and returns its web view.
        WebView startedBrowser() {
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
            BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, started).setup().get();
            settle();
            return findWebView(browser.getWindow().getDecorView());
        }

        // The web view asks its client about the page on a network thread before it loads it; the
        // main thread goes on meanwhile (service connections, started services).
        WebResourceResponse pageLoad(final WebView webView, final String url) throws Exception {
            final WebViewClient client = shadowOf(webView).getWebViewClient();
            final WebResourceRequest request = request(url);
            ExecutorService network = Executors.newSingleThreadExecutor();
            try {
                Future<WebResourceResponse> answer = network.submit(() -> client.shouldInterceptRequest(webView, request));
                long end = System.currentTimeMillis() + 20000;
                while (!answer.isDone() && System.currentTimeMillis() < end) {
                    settle();
                    Thread.sleep(20);
                }
                return answer.get(1, TimeUnit.SECONDS);
            } finally {
                network.shutdownNow();
            }
        }

        // A tap on a link to the URL in the page: the web view asks its client whether it takes the load.
        boolean tapLink(WebView webView, String url) {
            return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request(url));
        }

        static WebResourceRequest request(final String url) {
            return new WebResourceRequest() {
                @Override public Uri getUrl() { return Uri.parse(url); }
                @Override public boolean isForMainFrame() { return true; }
                @Override public boolean isRedirect() { return false; }
                @Override public boolean hasGesture() { return true; }
                @Override public String getMethod() { return "GET"; }
                @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
            };
        }

        // Runs the main looper; a started rating or launch service gets its start command as Android gives it.
        void settle() {
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Intent started;
                while ((started = shadowOf(app).getNextStartedService()) != null) {
                    ComponentName component = started.getComponent();
                    if (component != null && component.getClassName().equals(SpApiService.class.getName())) {
                        ratingService.withIntent(started).startCommand(0, 1);
                    } else if (component != null && component.getClassName().equals(LaunchMainActivityService.class.getName())) {
                        Robolectric.buildService(LaunchMainActivityService.class, started).create().startCommand(0, 1);
                    }
                }
            }
        }

        private static WebView findWebView(android.view.View view) {
            if (view instanceof WebView) {
                return (WebView) view;
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    WebView found = findWebView(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
