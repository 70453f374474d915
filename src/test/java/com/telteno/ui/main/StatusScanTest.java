package com.telteno.ui.main;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static com.telteno.ui.main.ProvisionedHome.startProvisioned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.FileReputationServer;
import com.telteno.ui.antivirus.AVViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AntivirusScanner;
import app.core.AvState;
import app.core.UltralightSettings;

/**
 * The main status screen's antivirus button: with the antivirus on, a tap starts a scan. The scan
 * engine's licence key is the build's (meta-data primary_key) and its reputation server the
 * stand-in (stubs/ FileReputationServer), as AntivirusTest sets them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class StatusScanTest {

    @Test
    public void antivirusButtonStartsAScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (FileReputationServer server = new FileReputationServer().addLicenceKey("AV-KEY-5521-0017")) {
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("primary_key", "AV-KEY-5521-0017");
            UltralightSettings.getInstance(app).setString("ULSETT_z37", server.doormanUrl());
            // The scan walks the volume of the device's shared storage: one of its own, as AntivirusTest gives it.
            java.nio.file.Path storage = java.nio.file.Files.createTempDirectory(java.nio.file.Paths.get("/dev/shm"), "sdcard");
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(storage);
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(storage);
            MainNavigationActivity activity = startProvisioned(null);
            AVViewModel av = LifecycleOwnerExtKt.getViewModel(activity, JvmClassMappingKt.getKotlinClass(AVViewModel.class), null, null);
            assertEquals(AvState.ACTIVE, av.getAvState().getValue());
            List<String> phases = new ArrayList<>();
            av.getScanState().observeForever(state -> phases.add(state.getPhase().name()));

            activity.findViewById(R.id.av_button).performClick();
            for (int i = 0; i < 200 && !phases.contains("SCANNING"); i++) {
                settle();
                Thread.sleep(50);
            }
            // The scan runs: the button's label gives way to the scanning label.
            assertTrue(phases.toString(), phases.contains("SCANNING"));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.av_scanning_label).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.av_scan_label).getVisibility());
        }
    }

    // With the antivirus switched off, the antivirus status screen's button offers to turn it on,
    // and a tap turns it on: the button then offers a scan.
    @Test
    @Config(instrumentedPackages = "sandbox.status.turnon")
    public void antivirusButtonTurnsTheAntivirusOn() throws Exception {
        MainNavigationActivity activity = startProvisioned(null);
        AntivirusScanner antivirus = GlobalContext.get().getKoin().get(JvmClassMappingKt.getKotlinClass(AntivirusScanner.class), null, null);
        antivirus.setEnabled(false);
        activity.findViewById(R.id.antivirus_status_card).performClick();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.av_turn_on_label).getVisibility());

        activity.findViewById(R.id.av_button).performClick();
        View scanLabel = activity.findViewById(R.id.av_scan_label);
        for (int i = 0; i < 200 && !(Boolean.TRUE.equals(antivirus.getEnabledLiveData().getValue()) && scanLabel.getVisibility() == View.VISIBLE); i++) {
            settle();
            Thread.sleep(50);
        }
        settle();
        assertEquals(Boolean.TRUE, antivirus.getEnabledLiveData().getValue());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.av_scan_label).getVisibility());
    }
}
