package com.telteno.ui.main;

import static com.telteno.ui.main.ProvisionedHome.assertShown;
import static com.telteno.ui.main.ProvisionedHome.assertShownInStatus;
import static com.telteno.ui.main.ProvisionedHome.provision;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The status cards of a user whose licence has expired: the protection card offers the subscription. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class ExpiredSubscriptionTest {

    @Test
    public void expiredLicenceProtectionCardOpensTheSubscription() {
        provision("0");
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        assertShown(activity, R.id.statusFragment);
        // The expired licence leaves the antivirus off: the cards say the device is not protected.
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.status_protection_summary_not_protected)));
        // The antivirus screen, opened from its card, offers to turn the antivirus on and does not
        // say that its protection is on.
        activity.findViewById(R.id.antivirus_status_card).performClick();
        settle();
        assertShownInStatus(activity, R.id.antivirusScanFragment);
        TextView subtitle = activity.findViewById(R.id.av_subtitle);
        assertFalse(subtitle.isShown() && activity.getString(R.string.core_sa_last_scan_monitor_on).contentEquals(subtitle.getText()));
        activity.onBackPressed();
        settle();
        View protectionCard = activity.findViewById(R.id.protection_card);
        assertEquals(View.VISIBLE, protectionCard.getVisibility());
        protectionCard.performClick();
        settle();
        assertShown(activity, R.id.subscriptionFragment);
    }

    // The subscription screen's app bar can't scroll here (a scroll range of zero): its header stays
    // fully shown.
    @Test
    @Config(instrumentedPackages = "sandbox.subscription.header")
    public void subscriptionHeaderStaysShownWhenTheAppBarCannotScroll() {
        provision("0");
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        activity.findViewById(R.id.protection_card).performClick();
        settle();
        assertShown(activity, R.id.subscriptionFragment);
        assertEquals(1f, activity.findViewById(R.id.top_content).getAlpha(), 0f);
    }
}
