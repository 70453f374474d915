package com.telteno.ui.main;

import static com.telteno.ui.main.ProvisionedHome.assertShown;
import static com.telteno.ui.main.ProvisionedHome.provision;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.IntentRouter2;

/**
 * A notification's deep link (PendingIntentFactory) opens its target screen once the launch flow
 * has reached the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class DeepLinkTest {

    @Test
    public void scanResultsNotificationOpensTheScanHistory() {
        provision();
        IntentRouter2 deepLinks = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(IntentRouter2.class), null, null);
        PendingIntent tap = deepLinks.createDeepLink(IntentRouter2.TargetScreen.TARGET_ANTIVIRUS_RESULTS_VIEW, null);
        Intent launched = shadowOf(tap).getSavedIntent();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class, launched).setup().get();
        settle();
        assertShown(activity, R.id.scanHistoryFragment);
    }
}
