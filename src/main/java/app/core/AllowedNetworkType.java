package app.core;

/**
 * Network a scheduled scan may run on, as the AV_ALLOWED_NETWORK_TYPE setting stores it (the
 * NetworkType code).
 */
public enum AllowedNetworkType {
    CONNECTED,
    UNMETERED,
    METERED;

    public static final NetworkTypeFactory FACTORY = new NetworkTypeFactory();

    public static final class NetworkTypeFactory {

        public static AllowedNetworkType fromSetting(Object setting) {
            return AllowedNetworkType.valueOf(NetworkType.NetworkTypeFactory.fromValue(((Number) setting).intValue()).name());
        }
    }
}
