package app.core;

import static com.telteno.ucf.services.ServiceWorkersTest.koin;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.UserManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telteno.antitheft.receiver.OnDeviceAdminActionReceiver;
import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.ui.main.MainNavigationActivity;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The steps of the onboarding after the provisioning (the permissions screen, the Huawei
 * ultra-power-saving introduction, an updated EULA), from the start (StartTest.DeviceApplication,
 * then MainNavigationActivity), as OnboardingFlowResolver leads a provisioned device to them. Each
 * test has a sandbox of its own (a distinct instrumented package), as the app starts once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class OnboardingPermissionsTest {

    /** StartTest's device whose finder location (permission, setting) is on when the app's process starts. */
    public static class FinderLocationDevice extends StartTest.DeviceApplication {
        @Override
        public void onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf((LocationManager) getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
            super.onCreate();
        }
    }

    /** FinderLocationDevice whose device admin is on too: every finder permission. */
    public static class FinderReadyDevice extends FinderLocationDevice {
        @Override
        public void onCreate() {
            shadowOf((DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE))
                    .setActiveAdmin(new ComponentName(this, OnDeviceAdminActionReceiver.class));
            super.onCreate();
        }
    }

    // A provisioned device (EULA accepted, licence stored as the licence update stores it) whose
    // file access is not granted (the finder's location and device admin are): OnboardingFlowResolver
    // opens the permissions screen, whose file access row asks Android for the storage permission.
    // Once the user allows it (Android's dialog covers the screen meanwhile), every row is done and
    // the screen moves on to the launch decision's next screen, the status screen.
    @Test
    @Config(application = FinderReadyDevice.class)
    public void provisionedDeviceWithoutFileAccessIsAskedForIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MainNavigationActivity> controller = startProvisioned();
        MainNavigationActivity activity = controller.get();
        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.permission_management_files_access_title)));
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.permission_management_files_app_control_description)));
        allowFileAccess(controller);
    }

    // An adult whose finder is on but whose device admin is not (the user leaves its row): the
    // launch decision asks an adult only for file access, so allowing it goes on to the status screen.
    @Test
    @Config(application = FinderLocationDevice.class, instrumentedPackages = "app.core.sandbox.finder.admin")
    public void adultWithoutDeviceAdminGoesOnOnceFileAccessIsAllowed() throws Exception {
        ActivityController<MainNavigationActivity> controller = startProvisioned();
        assertTrue(texts(controller.get().getWindow().getDecorView()).contains(
                RuntimeEnvironment.getApplication().getString(R.string.permission_management_device_admin_app_device_locator_description)));
        allowFileAccess(controller);
    }

    // A provisioned adult's device (EULA accepted, licence stored as the licence update stores it) on
    // the permissions screen, where OnboardingFlowResolver leads it without file access.
    private static ActivityController<MainNavigationActivity> startProvisioned() {
        Application app = RuntimeEnvironment.getApplication();
        koin(EulaService.class).init();
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", "1");
        InfoStore.get(app).storeValues(licence);
        // the licence update's reply (update status 1), on which the provisioning reads the stored licence
        ((UpdateStatusListener) koin(ServiceStateHolder.class)).onProgressChanged(1);
        settle();
        ActivityController<MainNavigationActivity> controller = Robolectric.buildActivity(MainNavigationActivity.class).setup();
        settle();
        assertEquals(R.id.permissionsFragment, controller.get().navController.getCurrentDestination().getId());
        System.out.println("onboard: permissions texts " + texts(controller.get().getWindow().getDecorView()));
        return controller;
    }

    // Allows file access on its row (Android's dialog covers the screen meanwhile): the screen
    // moves on to the launch decision's next screen, the status screen.
    private static void allowFileAccess(ActivityController<MainNavigationActivity> controller) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainNavigationActivity activity = controller.get();
        View fileAccess = row(activity.getWindow().getDecorView(), app.getString(R.string.permission_management_files_access_title));
        assertNotNull(fileAccess);
        View allow = fileAccess.findViewById(R.id.permission_allow_button);
        assertEquals(View.VISIBLE, allow.getVisibility());

        allow.performClick();
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        controller.pause();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        controller.resume();
        // The rows are drawn anew on each change.
        for (int i = 0; i < 150 && activity.navController.getCurrentDestination().getId() == R.id.permissionsFragment; i++) {
            Thread.sleep(100);
            settle();
        }
        System.out.println("onboard: after allowing " + texts(activity.getWindow().getDecorView()));
        assertEquals(R.id.statusFragment, activity.navController.getCurrentDestination().getId());
    }

    // A child's device without location access nor app control's accessibility service: the
    // location row tells what the location is used for on a child's device (showing where the child
    // is, not finding a lost device); the accessibility row opens the instructions, whose Continue
    // opens Android's accessibility settings.
    @Test
    @Config(instrumentedPackages = "sandbox.onboarding.accessibility")
    public void childsPermissionRowsTellTheLocationUseAndOpenTheAccessibilitySettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainNavigationActivity activity = startChild();
        assertEquals(R.id.permissionsFragment, activity.navController.getCurrentDestination().getId());
        View location = row(activity.getWindow().getDecorView(), app.getString(R.string.permission_management_location_access_title));
        String description = ((TextView) location.findViewById(R.id.permission_description)).getText().toString();
        assertTrue(description, description.endsWith(app.getString(R.string.permission_management_location_access_locate_child_description, "")));
        row(activity.getWindow().getDecorView(), app.getString(R.string.permission_management_accessibility_title))
                .findViewById(R.id.permission_allow_button).performClick();
        settle();
        shadowOf(app).clearNextStartedActivities();
        AccessibilityInstructionsDialog instructions = (AccessibilityInstructionsDialog) activity.getSupportFragmentManager().getFragments()
                .stream().filter(fragment -> fragment instanceof AccessibilityInstructionsDialog).findFirst().get();
        instructions.requireView().findViewById(R.id.done_button).performClick();
        settle();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    // A child's Huawei device without app control's accessibility service is first shown the
    // ultra-power-saving introduction: Add opens Huawei's power manager, and both Add and Continue
    // mark the introduction shown and go on to the permissions screen. Opened again soon after
    // Continue, the app shows the follow-up, whose Allow marks it shown and moves on.
    @Test
    @Config(instrumentedPackages = "sandbox.onboarding.huawei.add")
    public void addOnTheHuaweiIntroductionOpensThePowerManagerAndMovesOn() throws Exception {
        MainNavigationActivity activity = startHuaweiIntroduction();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(R.id.huawei_instructions_primary_button).performClick();
        settle();
        assertEquals("com.huawei.systemmanager.power.ui.HwPowerManagerActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertMovedOnFromHuaweiIntroduction(activity);
    }

    @Test
    @Config(instrumentedPackages = "sandbox.onboarding.huawei.continue")
    public void continueOnTheHuaweiIntroductionMovesOn() throws Exception {
        MainNavigationActivity activity = startHuaweiIntroduction();
        activity.findViewById(R.id.huawei_instructions_secondary_button).performClick();
        settle();
        assertMovedOnFromHuaweiIntroduction(activity);

        MainNavigationActivity again = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        assertTrue(texts(again.getWindow().getDecorView()).contains(RuntimeEnvironment.getApplication().getString(R.string.huawei_instructions_enable_title)));
        again.findViewById(R.id.huawei_instructions_primary_button).performClick();
        settle();
        assertTrue(koin(SettingsStore.class).isHuaweiUltraPowerFollowUpShowToUser());
        assertEquals(R.id.permissionsFragment, again.navController.getCurrentDestination().getId());
    }

    private static MainNavigationActivity startHuaweiIntroduction() {
        ShadowBuild.setManufacturer("HUAWEI");
        shadowOf((UserManager) RuntimeEnvironment.getApplication().getSystemService(Context.USER_SERVICE)).setSupportsMultipleUsers(true);
        MainNavigationActivity activity = startChild();
        assertEquals(R.id.huaweiInstructionsFragment, activity.navController.getCurrentDestination().getId());
        return activity;
    }

    private static void assertMovedOnFromHuaweiIntroduction(MainNavigationActivity activity) {
        assertTrue(koin(SettingsStore.class).isHuaweiPromptDismissed());
        assertEquals(R.id.permissionsFragment, activity.navController.getCurrentDestination().getId());
    }

    // A provisioned child's device (the login left the safe profile type "child", as in ChildFamilyRulesTest).
    private static MainNavigationActivity startChild() {
        koin(EulaService.class).init();
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", "1");
        InfoStore.get(RuntimeEnvironment.getApplication()).storeValues(licence);
        koin(SettingsStore.class).setSafeUserProfileTypeChild(true);
        ((UpdateStatusListener) koin(ServiceStateHolder.class)).onProgressChanged(1);
        settle();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        return activity;
    }

    /** StartTest's device on which an older EULA (1) was accepted and a newer one (2) is known, as EulaRepository stores them. */
    public static class UpdatedEulaDevice extends StartTest.DeviceApplication {
        @Override
        public void onCreate() {
            EulaSettings eula = new EulaSettings(this);
            eula.putBoolean(EulaSettings.EulaKey.IS_INITIAL_EULA_ACCEPTED, true);
            eula.putString(EulaSettings.EulaKey.ACCEPTED_EULA_VERSION, "1");
            eula.putString(EulaSettings.EulaKey.LATEST_EULA_VERSION, "2");
            super.onCreate();
        }
    }

    // A provisioned device (licence stored, file access granted) with a newer EULA than the
    // accepted one: the terms notification says so and its tap opens the app, whose launch flow
    // shows the updated EULA; its Accept stores the new version and closes it (and the
    // notification), and the flow goes on to the status screen.
    @Test
    @Config(application = UpdatedEulaDevice.class, instrumentedPackages = "app.core.sandbox.eula")
    public void acceptingTheUpdatedEulaLeadsOnToTheStatusScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Hashtable<String, String> licence = new Hashtable<>();
        licence.put("avupdate_product_license_information_servicestate", "1");
        InfoStore.get(app).storeValues(licence);
        ((UpdateStatusListener) koin(ServiceStateHolder.class)).onProgressChanged(1);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settle();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification terms = notifications.getNotification(null, 18);
        assertEquals(app.getString(R.string.eula_title), String.valueOf(terms.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(app.getString(R.string.eula_message, app.getString(R.string.app_name)), String.valueOf(terms.extras.getCharSequence(Notification.EXTRA_TEXT)));
        terms.contentIntent.send();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        assertEquals(R.id.eulaUpdateFragment, activity.navController.getCurrentDestination().getId());

        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_accept).performClick();
        settle();
        assertFalse(koin(EulaService.class).accepted().getValue());
        assertNull(notifications.getNotification(null, 18));
        assertEquals(R.id.statusFragment, activity.navController.getCurrentDestination().getId());
    }

    // The permission row (permission_attribute) whose title is the given text.
    private static View row(View view, String title) {
        TextView titleView = view.findViewById(R.id.permission_title);
        if (titleView != null && titleView.getParent() == view && title.contentEquals(titleView.getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** StartTest's device whose user turned on the app's accessibility service: Android lists the
     *  services that it resolves for the app under BIND_ACCESSIBILITY_SERVICE. */
    public static class AccessibilityOnDevice extends StartTest.DeviceApplication {
        @Override
        public void onCreate() {
            for (ResolveInfo resolved : getPackageManager().queryIntentServices(
                    new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(getPackageName()), 0)) {
                if (Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(resolved.serviceInfo.permission)) {
                    Settings.Secure.putString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                            new ComponentName(resolved.serviceInfo.packageName, resolved.serviceInfo.name).flattenToShortString());
                }
            }
            super.onCreate();
        }
    }

    // A child's device whose accessibility service is on (file access allowed, location access not):
    // the permission screen shows the accessibility row done. The child skips location access (the
    // dialog's Cancel confirms the skip) and allows the device administrator on Android's screen: the
    // launch goes on to the family rules screen, and the next start opens it too.
    @Test
    @Config(application = AccessibilityOnDevice.class, instrumentedPackages = "sandbox.onboarding.accessibility.on")
    public void childsAccessibilityRowIsDoneAndASkippedLocationAccessLetsTheLaunchGoOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainNavigationActivity activity = startChild();
        View accessibility = row(activity.getWindow().getDecorView(), app.getString(R.string.permission_management_accessibility_title));
        assertEquals(View.VISIBLE, accessibility.findViewById(R.id.permission_ok).getVisibility());

        row(activity.getWindow().getDecorView(), app.getString(R.string.permission_management_location_access_title))
                .findViewById(R.id.permission_skip_button).performClick();
        settle();
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        row(activity.getWindow().getDecorView(), app.getString(R.string.permission_management_device_admin_title))
                .findViewById(R.id.permission_allow_button).performClick();
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app, OnDeviceAdminActionReceiver.class));
        app.sendBroadcast(new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED).setClass(app, OnDeviceAdminActionReceiver.class));
        settle();
        assertEquals(R.id.familyRulesFragment, activity.navController.getCurrentDestination().getId());
        MainNavigationActivity next = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        assertEquals(R.id.familyRulesFragment, next.navController.getCurrentDestination().getId());
    }
}
