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
}
