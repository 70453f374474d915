package com.telteno.ui.main;

import static com.telteno.ui.main.ProvisionedHome.provision;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;

import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.ErrorCode;
import app.core.ErrorDialogFragment;
import app.core.IntentRouter2;

/** A VPN error notification's deep link opens the error dialog with that error's texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class VpnErrorDeepLinkTest {

    @Test
    public void vpnErrorNotificationShowsTheErrorDialog() {
        provision();
        // The arguments VpnErrorViewModel.handleError gives its notification.
        Bundle arguments = new Bundle();
        arguments.putBoolean("intent_extra_execute_advance_to_next_launch_target_first", true);
        arguments.putString("error_code_id", ErrorCode.REQUEST_FAILED.id);
        IntentRouter2 deepLinks = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(IntentRouter2.class), null, null);
        PendingIntent tap = deepLinks.createDeepLink(IntentRouter2.TargetScreen.TARGET_ERROR_GENERIC_VPN, arguments);
        Intent launched = shadowOf(tap).getSavedIntent();
        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class, launched).setup().get();
        settle();
        ErrorDialogFragment dialog = (ErrorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ErrorDialogFragment");
        assertNotNull(dialog);
        assertEquals("vpn_generic_error_view", dialog.getScreenName());
        List<String> shown = texts(dialog.requireView());
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.error_generic_vpn_title)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.error_generic_vpn_description, ErrorCode.REQUEST_FAILED.id)));
    }
}
