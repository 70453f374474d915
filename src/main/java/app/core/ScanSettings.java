/*
 * Persists the scan-related settings under a fixed store name, seeded with defaults for most keys.
 * The allowed network type is also offered as LiveData, built from the stored int and rebuilt by a
 * change callback whenever that key changes. The nested crash handler writes a log with the build
 * version and the live states of four features, then passes the crash on to the previous handler.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.core.eex;
import androidx.lifecycle.MutableLiveData;

public final class ScanSettings extends SettingsStore2<ScanSettings.SettingKey> {
    /**
     * Holds the NetworkType built from the stored AV_ALLOWED_NETWORK_TYPE int; kept current by the
     * callback registered in the constructor.
     */
    MutableLiveData<NetworkType> networkTypeLive;

    /**
     * Meant to be installed in place of an existing handler, which it keeps and calls after
     * writing its own log.
     */
    public static final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
        private Context context;
        private Thread.UncaughtExceptionHandler defaultHandler;
        /**
         * Folder for crash logs; created on each crash if it does not exist.
         */
        private String directory;

        /**
         * Leaves every field null, so only the three-argument constructor yields a handler that
         * can write and forward.
         */
        private CrashLogHandler() {
        }

        public CrashLogHandler(Context context, String str, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
            this.defaultHandler = uncaughtExceptionHandler;
            this.directory = str;
            this.context = context;
        }

        /**
         * If the package lookup fails, the version reads "unknown". A feature whose LiveData holds
         * no value appears as "null", because StringBuilder writes null objects that way.
         */
        private static String buildReport(Context context) {
            StringBuilder sb = new StringBuilder("Build version ");
            String str = "";
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                str = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                str = "unknown";
            }
            sb.append(str).append("exampleco").append("\n");
            sb.append("Antivirus active: ").append(ServiceLocator2.getService(AntivirusScanner.class, null, null).getLiveData2().getValue()).append("\n");
            sb.append("Privacy active: ").append(ServiceLocator2.getService(ProvisioningViewModel.class, null, null).getLiveData2().getValue()).append("\n");
            sb.append("App Control active: ").append(ServiceLocator2.getService(AppControl.class, null, null).getLiveData2().getValue()).append("\n");
            sb.append("Content Blocking active: ").append(ServiceLocator2.getService(TimerSource.class, null, null).getLiveData2().getValue()).append("\n");
            return sb.toString();
        }

        @Override
        public final void uncaughtException(Thread thread, Throwable th) {
            th.printStackTrace();
            // The result of mkdirs is ignored; if the folder still cannot be used, opening the
            // stream fails and the catch below handles it.
            new File(this.directory).mkdirs();
            // The current millis make each file name distinct, e.g. a crash at 12345 ms writes
            // MobileSecurityCrash12345.log inside the folder.
            String format = String.format("%s/MobileSecurityCrash%s.log", this.directory, Long.valueOf(System.currentTimeMillis()).toString());
            FileOutputStream fileOutputStream = null;
            PrintWriter printWriter = null;
            try {
                fileOutputStream = new FileOutputStream(format);
                printWriter = new PrintWriter(fileOutputStream);
                // The report is flushed before the stack trace, so the header comes first in the
                // file.
                printWriter.write(buildReport(this.context));
                printWriter.flush();
                th.printStackTrace(printWriter);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Each close is guarded separately because either object may never have been
                // created if opening the file threw.
                if (printWriter != null) {
                    printWriter.close();
                }
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Forwarding to the previous handler means the platform's usual crash handling still
            // follows the log.
            this.defaultHandler.uncaughtException(thread, th);
        }
    }

    public ScanSettings(Context context) {
        // The parent store receives the fixed store name and the default map built below.
        super(context, "3404460a-0fc9-48ff-81f7-39e5d3dc6637", defaults(context));
        MutableLiveData<NetworkType> mutableLiveData2 = new MutableLiveData<>();
        NetworkType.NetworkTypeFactory networkTypeFactory = NetworkType.FACTORY;
        // Seeds the LiveData from the stored int, or from the default if nothing has been saved
        // yet.
        NetworkType create = NetworkType.NetworkTypeFactory.create(getInt(SettingKey.AV_ALLOWED_NETWORK_TYPE));
        eex.IconCompatParcelizer(mutableLiveData2, "$this$default");
        mutableLiveData2.setValue(create);
        this.networkTypeLive = mutableLiveData2;
        // The callback receives the key that changed; only AV_ALLOWED_NETWORK_TYPE triggers a
        // rebuild of the network-type value.
        addCallback((Callback4<? super Object>) new Callback4<Object>() {
            @Override
            public final void onChanged(Object obj) {
                if (obj == ScanSettings.SettingKey.AV_ALLOWED_NETWORK_TYPE) {
                    LiveData<NetworkType> liveData = ScanSettings.this.networkTypeLive;
                    NetworkType.NetworkTypeFactory networkTypeFactory2 = NetworkType.FACTORY;
                    ((MutableLiveData<NetworkType>) liveData).setValue(NetworkType.NetworkTypeFactory.create(ScanSettings.this.getInt(ScanSettings.SettingKey.AV_ALLOWED_NETWORK_TYPE)));
                }
            }
        });
    }

    /**
     * Each key carries a distinct numeric code, 1 to 13, returned by getCode.
     */
    public enum SettingKey implements CodeProvider {
        LAST_FULL_SCAN_DATE(1),
        VIRUS_SCAN_UPON_STORAGE_MOUNTED(2),
        VIRUS_SCAN_UPON_INSTALLATION(3),
        IS_BOOT_SCAN_ENABLED(4),
        AV_ALLOWED_NETWORK_TYPE(5),
        SCHEDULED_SCAN(6),
        SCAN_FREQUENCY(7),
        INFECTION_STATUS(8),
        SCAN_HISTORY(9),
        TOTAL_FILES_SCANNED(10),
        TOTAL_APPS_SCANNED(11),
        AV_ACTIVE(12),
        PERMISSIONS_GRANTED(13);

        private final int code;

        SettingKey(int i) {
            this.code = i;
        }

        @Override
        public final int getCode() {
            return this.code;
        }
    }

    /**
     * Supplies defaults for eleven of the thirteen keys; TOTAL_FILES_SCANNED and
     * TOTAL_APPS_SCANNED get none here.
     */
    private static Map<SettingKey, Object> defaults(Context context) {
        eex.IconCompatParcelizer(context, "context");
        HashMap hashMap = new HashMap();
        // Date(0), the epoch, so any real full-scan date compares as later.
        hashMap.put(SettingKey.LAST_FULL_SCAN_DATE, new Date(0L));
        hashMap.put(SettingKey.VIRUS_SCAN_UPON_STORAGE_MOUNTED, Boolean.TRUE);
        hashMap.put(SettingKey.VIRUS_SCAN_UPON_INSTALLATION, Boolean.TRUE);
        hashMap.put(SettingKey.IS_BOOT_SCAN_ENABLED, Boolean.TRUE);
        // Stored as the raw int value, the same form getInt reads back in the constructor.
        hashMap.put(SettingKey.AV_ALLOWED_NETWORK_TYPE, NetworkType.METERED.value);
        hashMap.put(SettingKey.SCHEDULED_SCAN, Boolean.FALSE);
        hashMap.put(SettingKey.SCAN_FREQUENCY, ReportPeriod.WEEKLY);
        hashMap.put(SettingKey.INFECTION_STATUS, Boolean.FALSE);
        hashMap.put(SettingKey.SCAN_HISTORY, new ScanHistoryData(new ArrayList()));
        hashMap.put(SettingKey.AV_ACTIVE, Boolean.TRUE);
        hashMap.put(SettingKey.PERMISSIONS_GRANTED, Boolean.FALSE);
        return hashMap;
    }
}
