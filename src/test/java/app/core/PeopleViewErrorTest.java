package app.core;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.FamilyGraphQlServer;
import com.telteno.ui.main.MainNavigationActivity;
import com.telteno.ui.main.ProvisionedHome;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The people screen when the family server fails: the family was loaded three hours ago and since
 * then the server answers 503, so the screen shows the kept family with its connection error (last
 * update and Reconnect).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PeopleViewErrorTest {

    private final FamilyGraphQlServer server;

    public PeopleViewErrorTest() throws Exception {
        server = new FamilyGraphQlServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void failingServerShowsTheConnectionError() throws Exception {
        MainNavigationActivity activity = PeopleViewTest.startWithFamily(server);
        activity.navController.navigate(R.id.peopleFragment);
        assertTrue(PeopleViewTest.waitForTexts(activity, "Anna").contains("Anna"));
        activity.navController.navigate(R.id.statusFragment);
        settle();

        // three hours on, the family server fails: the screen keeps the family and shows its
        // connection error with the last update and Reconnect
        server.fail(503);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        activity.navController.navigate(R.id.peopleFragment);
        List<String> screen = PeopleViewTest.waitForTexts(activity, "Reconnect");
        System.out.println("people error: operations " + server.operations() + " screen " + screen);
        assertTrue(screen.toString(), screen.contains("Reconnect") && screen.contains("Anna"));
        assertTrue(screen.toString(), screen.stream().anyMatch(text -> text.startsWith("Last updated")));
    }

    // The device loses its network while the people screen shows (the app watches the network once
    // it has applied the licence): the screen shows its connection error and the no-internet dialog.
    @Test
    @Config(instrumentedPackages = "sandbox.people.offline")
    public void lostNetworkShowsTheNoInternetDialog() throws Exception {
        MainNavigationActivity activity = PeopleViewTest.startWithFamily(server);
        ProvisionedHome.provisionLevel("1");
        activity.navController.navigate(R.id.peopleFragment);
        PeopleViewTest.waitForTexts(activity, "Anna");
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        List<String> screen = PeopleViewTest.waitForTexts(activity, "Reconnect");
        assertTrue(screen.toString(), screen.contains("Reconnect"));
        List<String> dialog = StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("No internet connection"));
    }
}
