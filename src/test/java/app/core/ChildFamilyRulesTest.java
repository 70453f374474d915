package app.core;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telteno.antitheft.receiver.OnDeviceAdminActionReceiver;
import com.telteno.ms.accessibility.FsAccessibilityService;
import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.FamilyGraphQlServer;
import com.telteno.ui.main.MainNavigationActivity;

import java.util.Hashtable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start of a child user: OnboardingFlowResolver sends a SUB_USER whose device gives
 * app control its accessibility service and device admin to the family-rules home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChildFamilyRulesTest.ChildDevice.class)
public class ChildFamilyRulesTest {

    /**
     * StartTest's device as a child's device is set up when the app's process starts: the app's
     * accessibility service, its device admin, the location and file permissions are on.
     */
    public static class ChildDevice extends StartTest.DeviceApplication {
        @Override
        public void onCreate() {
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    new ComponentName(this, FsAccessibilityService.class).flattenToString());
            shadowOf(this).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locationManager).setLocationEnabled(true);
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            DevicePolicyManager dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
            shadowOf(dpm).setActiveAdmin(new ComponentName(this, OnDeviceAdminActionReceiver.class));
            super.onCreate();
        }
    }

    /**
     * A child's device (the login left the safe profile type "child" in the app's settings, as
     * FinishSafeLoginUseCase stores it) with the EULA accepted and a valid licence: the launch flow
     * passes the permissions (accessibility service and device admin are app control's) and opens
     * the child's family-rules home.
     */
    @Test
    public void childStartOpensTheFamilyRulesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainNavigationActivity activity = startChild();
        System.out.println("child: at " + app.getResources().getResourceEntryName(activity.navController.getCurrentDestination().getId())
                + " texts " + texts(activity.getWindow().getDecorView()));
        assertEquals(R.id.familyRulesFragment, activity.navController.getCurrentDestination().getId());
        Fragment shown = activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof ChildFamilyRulesFragment);
        assertEquals("child_family_rules_view", ((ChildFamilyRulesFragment) shown).getScreenName());
    }

    /**
     * The family-rules home's rules link opens the recap of the child's rules, which shows each rule's
     * state, content filtering's among them.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.child.recap")
    public void rulesLinkOpensTheRulesRecap() throws Exception {
        MainNavigationActivity activity = startChild();
        activity.findViewById(R.id.select_family_rules_view).performClick();
        settle();
        assertEquals(R.id.familyRulesDetailsFragment, activity.navController.getCurrentDestination().getId());
        assertEquals(activity.getString(R.string.SETTING_OFF),
                ((TextView) activity.findViewById(R.id.trusted_sources_status_label)).getText().toString());
    }

    /**
     * The family-rules home shows the child's own picture: the avatar that the family group gives
     * the signed-in child (myUuids of type CHILD) is the one the home loads.
     */
    @Test
    @Config(instrumentedPackages = "sandbox.child.avatar")
    public void homeLoadsTheChildsAvatar() throws Exception {
        FamilyGraphQlServer server = new FamilyGraphQlServer();
        PeopleViewTest.family(server);
        server.setGroup(PeopleViewTest.GROUP.replace("type: 'MEMBER', userUuid: 'u-anna', profileUuid: 'p-anna'",
                "type: 'CHILD', userUuid: 'u-anna', profileUuid: 'p-leo'"));
        server.addChild("{profileUuid: 'p-leo', profileType: 'CHILD', deviceUuids: ['d-tablet'], name: 'Leo', ageGroup: 'child_age_group_02',"
                + " avatar: {avatarId: 'a2', formats: {svg: 'https://img.example/a2.svg',"
                + " png: '" + server.url().replace("/graphql", "/avatars/leo.png") + "'}, backgroundColor: '#00ccff'}}");
        koin(SettingsStore.class).setSafeUserProfileTypeChild(true);
        AccountDataSource.setEndPoint(server.url());
        PeopleViewTest.startProvisioned(server);
        for (int i = 0; i < 100 && server.images().isEmpty(); i++) {
            settle();
            Thread.sleep(100);
        }
        server.stop();
        assertTrue(String.valueOf(server.images()), server.images().contains("/avatars/leo.png"));
    }

    /** The stores as a child's login leaves them: EULA accepted, a valid licence, the child profile; then the launcher's start. */
    private static MainNavigationActivity startChild() {
        koin(EulaService.class).init();
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", "1");
        InfoStore.get(RuntimeEnvironment.getApplication()).storeValues(licence);
        koin(SettingsStore.class).setSafeUserProfileTypeChild(true);
        settle();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        return activity;
    }
}
