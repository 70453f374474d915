package com.telteno.ui.main;

import static com.telteno.ui.main.ProvisionedHome.assertShown;
import static com.telteno.ui.main.ProvisionedHome.startProvisioned;
import static com.telteno.ms.elisa.yritystietoturva.StartTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.ui.antivirus.AVViewModel;
import com.telteno.ui.statusview.StatusProtectionStateCombinedViewModel;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AvState;
import app.core.PrivacyViewModel3;
import app.core.ProtectionLevel;

/** Job 20: a provisioned user's start ends on the main status screen with the features' shield. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class MainStatusTest {

    @Test
    public void provisionedUserStartsOnMainStatusWithTheFeaturesShield() {
        MainNavigationActivity activity = startProvisioned(null);
        assertShown(activity, R.id.statusFragment);
        AvState vpn = LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(PrivacyViewModel3.class), null, null).getAvStateLive().getValue();
        AvState antivirus = LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(AVViewModel.class), null, null).getAvState().getValue();
        ProtectionLevel level = LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(StatusProtectionStateCombinedViewModel.class), null, null).getProtectionLevel().getValue();
        ImageView shield = activity.findViewById(R.id.shield_status_image);
        System.out.println("home: vpn " + vpn + " antivirus " + antivirus + " level " + level + " texts " + texts(activity.getWindow().getDecorView()));
        // The licence turned the antivirus on; the VPN is supported but not part of this licence
        // (it offers the subscription). Every feature the user has is on, so the shield shows the
        // protected bullet and the cards say so.
        assertEquals(AvState.ACTIVE, antivirus);
        assertEquals(AvState.AVAILABLE, vpn);
        assertEquals(ProtectionLevel.PROTECTED, level);
        assertEquals(View.VISIBLE, shield.getVisibility());
        assertEquals(R.drawable.bullet, shadowOf(shield.getDrawable()).getCreatedFromResId());
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.status_protection_summary_protected)));
    }
}
