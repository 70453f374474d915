package com.telteno.ui.main;

import static com.telteno.ui.main.ProvisionedHome.assertShown;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ui.main.ProvisionedHome.startProvisioned;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 21: the status cards of the main status screen open their detail screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class StatusCardsTest {

    @Test
    public void antivirusCardOpensTheAntivirusStatus() {
        MainNavigationActivity activity = startProvisioned(null);
        View avCard = activity.findViewById(R.id.antivirus_status_card);
        assertNotNull(avCard);
        avCard.performClick();
        settle();
        assertShown(activity, R.id.antivirusScanFragment);
    }
}
