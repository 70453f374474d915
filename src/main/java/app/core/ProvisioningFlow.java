package app.core;

/**
 * Kinds of provisioning flow; reordering the constants changes their ordinal values.
 */
public enum ProvisioningFlow {
    LOGIN,
    CREATE_ACCOUNT,
    UPGRADE,
    SWITCH_USER,
    RETRY_PROVISIONING
}
