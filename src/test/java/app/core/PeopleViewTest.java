package app.core;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.FamilyGraphQlServer;
import com.telteno.ui.main.MainNavigationActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The people screen as a provisioned user opens it: the family group, its adults' and children's
 * details come from the family GraphQL server (here its stand-in) through AccountDataSource and
 * GroupViewModel, and the screen lists each person with a name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PeopleViewTest {

    private final FamilyGraphQlServer server;

    public PeopleViewTest() throws Exception {
        server = new FamilyGraphQlServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void peopleScreenListsTheFamilyFromTheServer() throws Exception {
        MainNavigationActivity activity = startWithFamily(server);
        activity.navController.navigate(R.id.peopleFragment);
        List<String> texts = waitForTexts(activity, "Anna");
        System.out.println("people: texts " + texts + " operations " + server.operations());
        assertTrue(texts.toString(), texts.contains("Anna") && texts.contains("Leo"));
        assertTrue(server.operations().toString(), server.operations().containsAll(
                Arrays.asList("GetUserProfileUuids", "GetAdultUserProfilesDetails", "GetChildUserProfilesDetails")));
    }

    // A tap on a person opens the family web screen, which reads the session's sign-in token and loads
    // the person's page with it; when the page can't load (no network, as the WebView reports it),
    // the screen shows its connection error.
    @Test
    @Config(instrumentedPackages = "sandbox.people.web")
    public void tapOnAPersonOpensTheFamilyWebScreen() throws Exception {
        MainNavigationActivity activity = startWithFamily(server);
        activity.navController.navigate(R.id.peopleFragment);
        waitForTexts(activity, "Anna");
        WebView web = personPage(activity, "Anna");
        String page = shadowOf(web).getLastLoadedUrl();
        System.out.println("people web: loaded " + page + " " + shadowOf(web).getLastAdditionalHttpHeaders());
        assertTrue(page, page.endsWith("/person/?personUuid=u-anna"));
        assertEquals("Bearer token-1", shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));

        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", page);
        settle();
        List<String> error = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        System.out.println("people web: error " + error);
        assertTrue(error.toString(), error.contains("Could not connect") && error.contains("Retry"));
    }

    // A person who joins the group shows on a pull to refresh above a person already listed; a tap
    // on that person, a row further down now, opens that person's page.
    @Test
    @Config(instrumentedPackages = "sandbox.people.moved")
    public void tapOnAPersonMovedDownByARefreshOpensThatPerson() throws Exception {
        MainNavigationActivity activity = startWithFamily(server);
        activity.navController.navigate(R.id.peopleFragment);
        waitForTexts(activity, "Leo");
        server.setGroup(GROUP.replace("children: [{profileUuid: 'p-leo', profileType: 'CHILD', deviceUuids: ['d-tablet']}]",
                "children: [{profileUuid: 'p-leo', profileType: 'CHILD', deviceUuids: ['d-tablet']}, {profileUuid: 'p-aino', profileType: 'CHILD', deviceUuids: []}]"));
        server.addChild("{profileUuid: 'p-aino', profileType: 'CHILD', deviceUuids: [], name: 'Aino', ageGroup: 'child_age_group_02',"
                + " avatar: {avatarId: 'a3', formats: {svg: 'https://img.example/a3.svg', png: 'https://img.example/a3.png'}, backgroundColor: '#00ffcc'}}");
        java.lang.reflect.Field refresh = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        refresh.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) refresh.get(activity.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        List<String> refreshed = waitForTexts(activity, "Aino");
        System.out.println("people moved: texts " + refreshed + " operations " + server.operations());
        assertTrue(refreshed.toString(), refreshed.contains("Aino"));

        WebView web = personPage(activity, "Leo");
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/person/?personUuid=p-leo"));
    }

    // A part of the page that fails (an image, say) while the page itself loads leaves the screen
    // as it is: only the page's own failure brings up the connection error.
    @Test
    @Config(instrumentedPackages = "sandbox.people.subresource")
    public void failedPartOfThePageShowsNoConnectionError() throws Exception {
        MainNavigationActivity activity = startWithFamily(server);
        WebView web = addDevicePage(activity);
        int dialogs = ShadowDialog.getShownDialogs().size();
        WebResourceRequest image = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(shadowOf(web).getLastLoadedUrl() + "logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        shadowOf(web).getWebViewClient().onReceivedError(web, image, null);
        settle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(R.id.avenueWebFragment, activity.navController.getCurrentDestination().getId());
    }

    // The family web page talks to the app through its "embed" bridge: on the add-device page, the
    // page's request for the subscription (showSubscriptionView) opens the subscription screen.
    @Test
    @Config(instrumentedPackages = "sandbox.people.subscription")
    public void webPageOpensTheSubscriptionScreen() throws Exception {
        MainNavigationActivity activity = startWithFamily(server);
        WebView web = addDevicePage(activity);
        ((AuthWebViewModel.JsBridge) shadowOf(web).getJavascriptInterface("embed"))
                .postMessage("{name: 'showSubscriptionView', replyId: 'r1', data: {}}");
        settle();
        assertEquals(R.id.subscriptionFragment, activity.navController.getCurrentDestination().getId());
    }

    // Back on a page below the web screen's root (the page reported it with onPage, the WebView
    // holds its history) asks the page to go back with its navigateBack message.
    @Test
    @Config(instrumentedPackages = "sandbox.people.back")
    public void backOnASubPageAsksThePageToGoBack() throws Exception {
        MainNavigationActivity activity = startWithFamily(server);
        WebView web = addDevicePage(activity);
        ((AuthWebViewModel.JsBridge) shadowOf(web).getJavascriptInterface("embed"))
                .postMessage("{name: 'onPage', replyId: 'r1', data: {pageType: 'device'}}");
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl() + "android/");
        settle();
        activity.onBackPressed();
        settle();
        assertEquals(R.id.avenueWebFragment, activity.navController.getCurrentDestination().getId());
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("\"name\":\"navigateBack\""));
    }

    // The family's subscription is a trial: the status cards show its reminder, and the reminder's
    // close button hides it.
    @Test
    @Config(instrumentedPackages = "sandbox.people.reminder")
    public void trialReminderClosesOnTheStatusCards() throws Exception {
        family(server);
        server.setGroup(GROUP.replace("trial: false", "trial: true"));
        AccountDataSource.setEndPoint(server.url());
        MainNavigationActivity activity = startProvisioned(server);
        waitForTexts(activity, activity.getString(R.string.home_nagging_message_expired));
        View reminder = activity.findViewById(R.id.subscription_nagging_dismissable_banner);
        assertEquals(View.VISIBLE, reminder.getVisibility());
        // A valid trial: the owner's reminder does not say that the subscription has expired.
        TextView message = activity.findViewById(R.id.subscription_nagging_message_label);
        assertNotEquals(activity.getString(R.string.subscription_status_expired), String.valueOf(message.getText()));
        activity.findViewById(R.id.subscription_close_button).performClick();
        settle();
        assertEquals(View.GONE, reminder.getVisibility());
    }

    /** The people screen's Add device button (the group has licences left) opens the add-device web page. */
    private WebView addDevicePage(MainNavigationActivity activity) throws InterruptedException {
        activity.navController.navigate(R.id.peopleFragment);
        waitForTexts(activity, "Anna");
        activity.findViewById(R.id.add_device_button).performClick();
        settle();
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web_view_holder)).getChildAt(0);
    }

    /** A tap on the named person's card in the people list opens that person's web page. */
    private WebView personPage(MainNavigationActivity activity, String name) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        View card = found.get(0);
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        settle();
        return (WebView) ((ViewGroup) activity.findViewById(R.id.web_view_holder)).getChildAt(0);
    }

    /** The provisioned start (startProvisioned) with the family client pointed at the server, which holds family(). */
    static MainNavigationActivity startWithFamily(FamilyGraphQlServer server) {
        family(server);
        AccountDataSource.setEndPoint(server.url());
        return startProvisioned(server);
    }

    /** The family group of family(): its subscription, members, children, devices and operator settings. */
    static final String GROUP = "{ownerUuid: 'u-anna', myUuids: {type: 'MEMBER', userUuid: 'u-anna', profileUuid: 'p-anna'},"
            + " subscription: {security: {trial: false, vpnFeature: false, licenseSize: 5, remainingLicenseSize: 3,"
            + "  daysLeft: 200, expiryDate: '2027-12-31T00:00:00Z', status: 'valid_continuous', defaultAction: 'purchase_url',"
            + "  actionUrls: {purchaseUrl: 'https://shop.example/buy', helpUrl: 'https://shop.example/help'}, upsell: {vpn: false}}},"
            + " members: [{profileUuid: 'p-anna', userUuid: 'u-anna', profileType: 'MEMBER', deviceUuids: ['d-phone']}],"
            + " children: [{profileUuid: 'p-leo', profileType: 'CHILD', deviceUuids: ['d-tablet']}],"
            + " devices: [{deviceUuid: 'd-phone', deviceTypeCode: 'mob-android', deviceName: 'Anna phone',"
            + "   security: {status: 'ACTIVATED', licenseUuid: 'l-1', licenseShared: false, licenseOwnerUuid: 'u-anna'}},"
            + "  {deviceUuid: 'd-tablet', deviceTypeCode: 'mob-android', deviceName: 'Leo tablet',"
            + "   security: {status: 'ACTIVATED', licenseUuid: 'l-2', licenseShared: true, licenseOwnerUuid: 'u-anna'}}],"
            + " operatorConfig: {familyRulesConfig: {enabled: true, platforms: [{platform: 'android', enabled: true}], blockUsageForAdults: false},"
            + "  subuserConfig: {ssoAddPersonUrl: 'https://shop.example/add', ssoRemovePersonUrl: 'https://shop.example/remove', subuserSupported: true},"
            + "  finderConfig: {enabled: true, supportedPlatforms: ['android'], enabledForExpiredCustomers: false},"
            + "  phonePrefix: '+358', smsInvite: true, emailInvite: true, usingFsIdp: false}}";

    /** A parent with a phone and a child with a tablet, in a group of five licences. */
    static void family(FamilyGraphQlServer server) {
        server.setGroup(GROUP);
        server.addMember("{userUuid: 'u-anna', profileUuid: 'p-anna', profileType: 'MEMBER', deviceUuids: ['d-phone'],"
                + " extref: 'x-1', firstName: 'Anna', lastName: 'Virtanen', username: 'anna', emailAddr: 'anna@example.com',"
                + " phoneNumber: '+358401234567', avatar: {avatarId: 'a1', formats: {svg: 'https://img.example/a1.svg',"
                + " png: 'https://img.example/a1.png'}, backgroundColor: '#ffcc00'}}");
        server.addChild("{profileUuid: 'p-leo', profileType: 'CHILD', deviceUuids: ['d-tablet'], name: 'Leo',"
                + " ageGroup: 'child_age_group_02', avatar: {avatarId: 'a2', formats: {svg: 'https://img.example/a2.svg',"
                + " png: 'https://img.example/a2.png'}, backgroundColor: '#00ccff'}}");
    }

    /**
     * The stores as the EULA screen and provisioning leave them (as ProvisionedHome): EULA accepted,
     * a valid licence, the account's tenant, the CCR session's client credentials (SessionProvider.login)
     * and the CCR access token that the session fetched for them, the session resumed as the safe
     * login leaves it; the family server knows that token. Then the launcher's start.
     */
    static MainNavigationActivity startProvisioned(FamilyGraphQlServer server) {
        Application app = RuntimeEnvironment.getApplication();
        koin(SettingsStore.class).setTenantId("family");
        SettingsStore2<CcrTokenManager.CcrStoreKey> ccr = new SettingsStore2<>(app, "d69554d2-ba4a-4615-8d00-aba1f67a663f");
        ccr.putString(CcrTokenManager.CcrStoreKey.ACCESS_TOKEN, "token-1");
        ccr.putString(CcrTokenManager.CcrStoreKey.CCR_CREDENTIAL_HASH,
                HashUtils.digestToString(HashUtils.HashAlgorithm.SHA256, "client-1" + "secret-1"));
        koin(SessionProvider.class).login("client-1", "secret-1");
        // the safe login resumes the CCR session once the user has signed in
        koin(SetCcrPausedUseCase.class).start(false);
        server.setAccessToken("token-1");
        // Android creates the image loader's provider (in Picasso's own manifest) when the process starts
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, app.getPackageName() + ".com.squareup.picasso");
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

    /** Runs the main looper while the app waits on the server, until a text shows or 10 s pass. */
    static List<String> waitForTexts(MainNavigationActivity activity, String text) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            settle();
            texts = texts(activity.getWindow().getDecorView());
            if (texts.contains(text)) {
                break;
            }
            Thread.sleep(100);
        }
        return texts;
    }
}
