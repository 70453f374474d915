package app.core;

import java.util.Map;

public interface PreferenceReader {
    String getAppName();

    String getBrand();

    String getChannel();

    String getCountry();

    String getDeviceId();

    Map<FeatureFlag, FeatureState> getFeatureStates();

    String getLabel(int index);

    String getLanguage();

    MspConfig getMspConfig();

    String getModel();

    String getOsVersion();

    String getPrimaryKey();

    String getServerUrl();

    String getStringById(int id);

    String getUserAgent();

    String getVersion();

    boolean isDebug();

    boolean isFeatureEnabled(FeatureFlag featureFlag);

    boolean isLoggingEnabled();

    boolean isTestMode();

    boolean isOffline();

    boolean isTablet();

    String getLocale();

    String getFlavor();

    // The address the feedback email goes to.
    String getUserEmail();

    default String getAppVersion() {
        return getVersion();
    }

    // The build version that a feedback email reports.
    default String buildReport() {
        return getVersion();
    }
}
