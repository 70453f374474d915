package com.telteno.ms.elisa.yritystietoturva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;

import com.telteno.ufo.UltralightService;
import com.telteno.ui.main.MainNavigationActivity;
import com.telteno.ui.main.ProvisionedHome;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.MainApplication;

/**
 * Starts the app as a launcher would (the manifest's Application, then MainNavigationActivity)
 * and checks the first screen after the splash: on a fresh install OnboardingFlowResolver picks
 * the EULA (consumer build) or the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class StartTest {

    /**
     * The manifest's MainApplication, started after two things that a phone has and Robolectric
     * lacks: an ANDROID_ID (the app's user agent is built from it), and a bound service's binder
     * (Robolectric creates no service on bindService, so the scan engine's own service is created
     * here and hands its binder to the app's binding, as Android would). Android also has a default
     * handler for uncaught exceptions, which the app's crash logger hands on to: here it fails the test.
     */
    public static class DeviceApplication extends MainApplication {
        /** The running scan service, to which a test hands the start commands the app sends it. */
        public static UltralightService scanService;

        @Override
        public void onCreate() {
            Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
                throw new AssertionError("uncaught in " + thread.getName(), error);
            });
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
            Intent scanIntent = new Intent(this, UltralightService.class);
            scanService = Robolectric.buildService(UltralightService.class, scanIntent).create().get();
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(scanIntent, scanIntent.getComponent(), scanService.onBind(scanIntent));
            super.onCreate();
        }
    }

    @Test
    public void freshInstallShowsEulaOrWelcome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        NavDestination shown = activity.navController.getCurrentDestination();
        assertNotNull(shown);
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shown.getId());
        System.out.println("start: shown screen " + name);
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println("start: text: " + text);
        }
        saveScreenshot(activity.getWindow().getDecorView(), new File("target/start.png"));
        assertTrue("first screen: " + name, shown.getId() == R.id.eulaFragment || shown.getId() == R.id.welcomeFragment);
    }

    /** StartTest's device on which the user has restricted the app's background work. */
    public static class RestrictedDevice extends DeviceApplication {
        @Override
        public void onCreate() {
            shadowOf((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).setBackgroundRestricted(true);
            super.onCreate();
        }
    }

    // On a background-restricted phone the start reaches its first screen, with the warning over it,
    // whose Allow opens Android's battery-optimisation request, and notifies the restriction.
    // (A sandbox of its own: the app starts once per process.)
    @Test
    @Config(application = RestrictedDevice.class, instrumentedPackages = "sandbox.start.restricted")
    public void backgroundRestrictedStartReachesTheFirstScreen() throws Exception {
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        int shown = activity.navController.getCurrentDestination().getId();
        assertTrue(shown == R.id.eulaFragment || shown == R.id.welcomeFragment);
        View warning = activity.getSupportFragmentManager().findFragmentByTag("BackgroundRestrictionDialog").requireView();
        System.out.println("start: restricted, warning " + texts(warning));
        assertTrue(texts(warning).contains(activity.getString(R.string.restriction_title_ignore_optimization)));
        // The start's notification says so too; once the user is provisioned, its tap opens the app
        // on the warning.
        Notification restricted = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(null, 15);
        assertEquals(activity.getString(R.string.restriction_title_check_settings), String.valueOf(restricted.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(activity.getString(R.string.background_restricted_description_check_settings, activity.getString(R.string.app_name)), String.valueOf(restricted.extras.getCharSequence(Notification.EXTRA_TEXT)));
        ProvisionedHome.provision("1");
        restricted.contentIntent.send();
        MainNavigationActivity opened = Robolectric.buildActivity(MainNavigationActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle();
        assertNotNull(opened.getSupportFragmentManager().findFragmentByTag("BackgroundRestrictionDialog"));
        // The first warning's Allow asks Android to let the app ignore battery optimisation.
        warning.findViewById(R.id.primary_button).performClick();
        settle();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    // Runs the main looper (and the tasks it posts) until nothing is left, a few rounds.
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    static void saveScreenshot(View root, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: saved " + file.getAbsolutePath());
    }
}
