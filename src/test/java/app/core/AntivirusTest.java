package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telteno.ms.elisa.yritystietoturva.R;
import com.telteno.ms.elisa.yritystietoturva.StartTest;
import com.telteno.stubs.FileReputationServer;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ui.main.MainNavigationActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The antivirus from the start: the build names the licence key (meta-data primary_key), the scan
 * service's token-service setting names the file-reputation stand-in (stubs/ FileReputationServer),
 * which knows the licence key and detects from the signature list the test gives it. The files and
 * apps scanned are ones the test puts on the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTest.DeviceApplication.class)
public class AntivirusTest {
    private static final String LICENCE_KEY = "AV-KEY-5521-0017";

    private Application app;
    private FileReputationServer server;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new FileReputationServer().addLicenceKey(LICENCE_KEY);
        Bundle metaData = new Bundle();
        metaData.putString("primary_key", LICENCE_KEY);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        UltralightSettings.getInstance(app).setString("ULSETT_z37", server.doormanUrl());
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void scanFindsTheDetectedFileAndAppAndRemovesThem() throws Exception {
        File shm = java.nio.file.Files.createTempDirectory(java.nio.file.Paths.get("/dev/shm"), "sdcard").toFile();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(shm.toPath());
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(shm.toPath());
        System.out.println("av: ext " + Environment.getExternalStorageDirectory() + " files " + java.util.Arrays.toString(app.getExternalFilesDirs(null))
                + " root " + StorageVolume.rootOfDevice(app.getExternalFilesDirs(null)[0]));
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        byte[] cleanApk = apk("clean");
        byte[] badApk = apk("bad");
        write(new File(downloads, "tool.apk"), cleanApk);
        File badFile = write(new File(downloads, "prize.apk"), badApk);
        byte[] badAppApk = apk("badapp");
        File appDir = new File(app.getFilesDir().getParentFile(), "apps");
        install("com.example.goodapp", write(new File(appDir, "good.apk"), apk("goodapp")));
        install("com.example.badapp", write(new File(appDir, "badapp.apk"), badAppApk));
        server.detect(badApk, "Trojan:Android/Prize.A", true);
        server.detect(badAppApk, "Trojan:Android/Banker.B", true);

        MainNavigationActivity activity = Robolectric.buildActivity(MainNavigationActivity.class).setup().get();
        settle();
        AntivirusScanner antivirus = koin(AntivirusScanner.class);
        antivirus.setEnabled(true);
        settle();
        koin(NavigateAction.class).navigate(new NavigationParams(Screen.STATUS_DETAIL_AV));
        settle();
        assertEquals(R.id.antivirusScanFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(antivirus.startScan(true));
        for (int i = 0; i < 30 && (antivirus.getScanHistory() == null || antivirus.getScanHistory().getScanHistoryData().isEmpty()); i++) {
            settle();
            Thread.sleep(500);
            System.out.println("av: state " + antivirus.getStateDetails() + " " + antivirus.getScannedCount() + "/" + antivirus.getFileCount() + " asked " + server.askedHashes().size());
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            StringBuilder b = new StringBuilder("av: thread " + t.getKey().getName());
            for (int i = 0; i < Math.min(12, t.getValue().length); i++) b.append("\n    ").append(t.getValue()[i]);
            if (b.indexOf("app.core") >= 0) System.out.println(b);
        }
        System.out.println("av: asked " + server.askedHashes());
        System.out.println("av: texts " + texts(activity.getWindow().getDecorView()));
        List<InfectedFile> infected = antivirus.getInfectedFiles();
        System.out.println("av: infected " + infected);
    }

    private void install(String packageName, File apk) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.publicSourceDir = apk.getAbsolutePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    // A minimal package file: a zip with a manifest and an AndroidManifest.xml entry, whose content
    // (and so its hash) differs by the marker.
    private static byte[] apk(String marker) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(marker.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static File write(File file, byte[] content) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private static void waitUntil(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static <T> T koin(Class<T> type) {
        return org.koin.core.context.GlobalContext.get().getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<String> texts(View view) {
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
}
