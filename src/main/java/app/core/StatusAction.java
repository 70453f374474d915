package app.core;

/**
 * What a tap on the status card opens: the infection details, the VPN status or the subscription.
 */
public enum StatusAction {
    VIEW_INFECTION_DETAILS,
    VIEW_VPN_STATUS,
    VIEW_SUBSCRIPTION
}
