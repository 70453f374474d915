package com.telteno.ui.main;

import static com.telteno.ui.main.ProvisionedHome.assertShown;
import static com.telteno.ui.main.ProvisionedHome.assertShownInStatus;
import static com.telteno.ui.main.ProvisionedHome.provision;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ui.main.ProvisionedHome.startProvisioned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.navigation.NavigationView;
import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.core.IntentRouter2;

/** Job 21: the status cards of the main status screen open their detail screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class StatusCardsTest {

    @Test
    @Config(instrumentedPackages = "sandbox.cards.av")
    public void antivirusCardOpensTheAntivirusStatus() throws Exception {
        MainNavigationActivity activity = startProvisioned(null);
        View avCard = activity.findViewById(R.id.antivirus_status_card);
        assertNotNull(avCard);
        // With the antivirus on and nothing found, the card's quiet line reports no fault.
        assertEquals("Tap for details", String.valueOf(((TextView) avCard.findViewById(R.id.feature_status_label)).getText()));
        avCard.performClick();
        settle();
        assertShownInStatus(activity, R.id.antivirusScanFragment);
        // The antivirus on and the device online: the subtitle says its monitor is on (true beside
        // found threats too).
        TextView subtitle = activity.findViewById(R.id.av_subtitle);
        assertEquals("Real-time protection is on.", subtitle.isShown() ? String.valueOf(subtitle.getText()) : "");
        // Going offline while the screen is open: the subtitle says so, not that the antivirus is off.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The state is read again on a worker thread.
        String offline = activity.getString(R.string.core_sa_one_scan_monitor_off_threat);
        for (int i = 0; i < 100 && !offline.contentEquals(subtitle.getText()); i++) {
            settle();
            Thread.sleep(50);
        }
        assertEquals(offline, subtitle.isShown() ? String.valueOf(subtitle.getText()) : "");
    }

    // The drawer's status item, picked on a status detail screen, shows the status cards again.
    @Test
    @Config(instrumentedPackages = "sandbox.cards.drawer")
    public void drawerStatusItemLeavesTheDetailScreen() {
        MainNavigationActivity activity = startProvisioned(null);
        activity.findViewById(R.id.antivirus_status_card).performClick();
        settle();
        NavigationView drawer = activity.findViewById(R.id.drawer_content);
        drawer.getMenu().performIdentifierAction(R.id.statusFragment, 0);
        settle();
        assertShownInStatus(activity, R.id.statusSelectionFragment);
        // Back on the cards leaves the app; the status screen keeps its cards.
        activity.onBackPressed();
        settle();
        assertShownInStatus(activity, R.id.statusSelectionFragment);
    }

    // The action bar shows the cards' title, then the antivirus status screen's title and its
    // settings button; a tap on the button opens the antivirus settings.
    @Test
    @Config(instrumentedPackages = "sandbox.cards.avsettings")
    public void antivirusStatusActionBarOpensTheAntivirusSettings() {
        MainNavigationActivity activity = startProvisioned(null);
        ActionBar bar = activity.getSupportActionBar();
        assertEquals(activity.getString(R.string.status_selection_title), String.valueOf(bar.getTitle()));
        activity.findViewById(R.id.antivirus_status_card).performClick();
        settle();
        assertEquals(activity.getString(R.string.core_sa_antivirus_name), String.valueOf(bar.getTitle()));
        View settings = bar.getCustomView();
        assertEquals(R.id.av_settings_view, settings.getId());
        assertTrue(settings.isShown());
        settings.performClick();
        settle();
        assertShown(activity, R.id.antivirusSettingsFragment);
    }

    // With a valid licence the privacy deep link opens the VPN status screen; back on the cards,
    // the protection card opens it too.
    @Test
    @Config(instrumentedPackages = "sandbox.cards.vpn")
    public void privacyLinkAndProtectionCardOpenTheVpnStatus() {
        provision();
        IntentRouter2 deepLinks = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(IntentRouter2.class), null, null);
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class,
                shadowOf(deepLinks.createDeepLink(IntentRouter2.TargetScreen.TARGET_PRIVACY_VIEW, null)).getSavedIntent()).setup().get();
        settle();
        assertShownInStatus(activity, R.id.vpnStatusFragment);

        activity.onBackPressed();
        settle();
        assertShownInStatus(activity, R.id.statusSelectionFragment);
        activity.findViewById(R.id.protection_card).performClick();
        settle();
        assertShownInStatus(activity, R.id.vpnStatusFragment);
    }
}
