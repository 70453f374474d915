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

    /** The same as isFeatureEnabled. */
    default boolean isEnabled(FeatureFlag featureFlag) {
        return isFeatureEnabled(featureFlag);
    }

    /** Whether the build and the provisioning include the antivirus. */
    default boolean isAntiVirusEnabled() {
        return isFeatureEnabled(FeatureFlag.ANTIVIRUS);
    }

    boolean isLoggingEnabled();

    boolean isTestMode();

    boolean isOffline();

    boolean isTablet();

    String getLocale();

    String getFlavor();

    /** The build type: debug or release. */
    default String buildType() {
        return isDebug() ? "debug" : "release";
    }

    default String flavor() {
        return getFlavor();
    }

    // The address the feedback email goes to.
    String getUserEmail();

    default String getAppVersion() {
        return getVersion();
    }

    // The build version that a feedback email reports.
    default String buildReport() {
        return getVersion();
    }

    /** The tenant id the build was made for (read by EventLoader, the tenant id from the build). */
    String getPackageName();

    /** The session token the build carries (read by SessionTokenTask). */
    String getSessionToken();

    /** The first of the two build values BuildConfigCheck requires to be non-empty. */
    String getModuleName();

    /** The second of the two build values BuildConfigCheck requires to be non-empty. */
    String getModuleVersion();

    /** Whether the product allows tracking (read by ChecksumValidator, that use case). */
    boolean isChecksumEnabled();

    /** The version, as BuildConfigProvider (the version use case) reads it. */
    default String getVersionName() {
        return getVersion();
    }

    /** Whether the antivirus is available, as DefaultScheduler (that use case) reads it. */
    default boolean readFlag() {
        return isAntiVirusEnabled();
    }
}
