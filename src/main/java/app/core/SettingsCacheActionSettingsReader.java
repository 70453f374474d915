package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

/**
 * Moved out of SettingsCacheAction unchanged: a copy of Crashlytics' settings cache reader, which
 * needs Crashlytics internals that are not on the class path. Not built (left-out.txt).
 */
final class SettingsCacheActionSettingsReader {
    public static final class SettingsCacheReader {
        public Context context;

        private SettingsCacheReader() {
        }

        public SettingsCacheReader(Context context2) {
            this.context = context2;
        }

        public final JSONObject readSettings() {
            DebugLogger.log();
            FileInputStream fileInputStream = null;
            try {
                File file = new File(new CacheDirectoryProvider(this.context).getDirectory(), "com.crashlytics.settings.json");
                if (!file.exists()) {
                    DebugLogger.log();
                    StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
                    return null;
                }
                fileInputStream = new FileInputStream(file);
                try {
                    JSONObject settings = new JSONObject(StreamUtils.readFully(fileInputStream));
                    StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
                    return settings;
                } catch (Exception unused) {
                    DebugLogger.log();
                    StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
                    return null;
                }
            } catch (Exception unused2) {
                DebugLogger.log();
                StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
                return null;
            } catch (Throwable th) {
                StreamUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
                throw th;
            }
        }
    }
}
