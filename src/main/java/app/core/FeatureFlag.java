package app.core;

/**
 * The features the build and the provisioning switch on or off, keys of the feature state map.
 */
public enum FeatureFlag {
    ANTIVIRUS,
    APP_CONTROL,
    BANKING_PROTECTION,
    CONTENT_BLOCKING,
    FINDER,
    PRIVACY
}
