package app.core;

/**
 * VPN errors reported by the VPN SDK's event handler, in the SDK's order.
 */
public enum VpnErrorType {
    BLOCKED_BY_ALWAYS_ON_VPN_APP,
    CANNOT_CREATE_INTERFACE,
    CANNOT_EXCLUDE_APPS_WITH_RESTRICTED_USER
}
