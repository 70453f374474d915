package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's build configuration as Koin hands it out under PreferenceReader. Device and locale
 * values come from the system; the values the build sets (channel, server, flavor, MSP endpoint,
 * features, modes) come from the application's meta-data in the manifest.
 */
public final class SafeAvenueConfig implements PreferenceReader {
    private final Context context;

    public SafeAvenueConfig(Context context) {
        eex.IconCompatParcelizer((Object) context, "context");
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private Bundle metaData() {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null ? metaData : new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    private String metaString(String key) {
        Object value = metaData().get(key);
        return value != null ? String.valueOf(value) : "";
    }

    private boolean metaFlag(String key, boolean defaultValue) {
        return metaData().getBoolean(key, defaultValue);
    }

    @Override
    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public String getChannel() {
        return metaString("channel");
    }

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public Map<FeatureFlag, FeatureState> getFeatureStates() {
        Map<FeatureFlag, FeatureState> states = new EnumMap<>(FeatureFlag.class);
        for (FeatureFlag flag : FeatureFlag.values()) {
            states.put(flag, new FeatureState(metaFlag("feature_" + flag.name().toLowerCase(Locale.US), true)));
        }
        return states;
    }

    @Override
    public String getLabel(int index) {
        return context.getString(index);
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public MspConfig getMspConfig() {
        return new MspConfig(metaString("msp_address"), metaString("msp_file_path"), metaString("msp_client_type"),
                metaString("msp_customer_device_type"), metaString("msp_android_platform_prefix"), metaString("msp_product"));
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The SNTP server that the app's clock asks (NtpClock): the build's ntp_server, or empty. */
    public String getNtpServer() {
        return metaString("ntp_server");
    }

    @Override
    public String getPrimaryKey() {
        return metaString("primary_key");
    }

    @Override
    public String getServerUrl() {
        return metaString("server_url");
    }

    @Override
    public String getStringById(int id) {
        return context.getString(id);
    }

    @Override
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }

    @Override
    public String getVersion() {
        return AppInfo.getVersionName(context);
    }

    @Override
    public boolean isDebug() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isFeatureEnabled(FeatureFlag featureFlag) {
        return getFeatureStates().get(featureFlag).enabled;
    }

    @Override
    public boolean isLoggingEnabled() {
        return metaFlag("logging", isDebug());
    }

    @Override
    public boolean isTestMode() {
        return metaFlag("test_mode", false);
    }

    @Override
    public boolean isOffline() {
        return metaFlag("offline", false);
    }

    @Override
    public boolean isTablet() {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    public String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }

    @Override
    public String getFlavor() {
        return metaString("flavor");
    }

    @Override
    public String getUserEmail() {
        return metaString("feedback_email");
    }

    @Override
    public String getPackageName() {
        return metaString("tenant_id");
    }

    @Override
    public String getSessionToken() {
        return metaString("session_token");
    }

    @Override
    public String getModuleName() {
        return metaString("module_name");
    }

    @Override
    public String getModuleVersion() {
        return metaString("module_version");
    }

    @Override
    public boolean isChecksumEnabled() {
        return metaFlag("tracking_allowed", true);
    }
}
