package app.core;

/**
 * Which networks the antivirus may use for its updates and cloud look-ups: only unmetered ones, or
 * metered ones too. value is the code kept under the allowed network type setting.
 */
public enum DataUsageLevel implements ProtectionState {
    UNMETERED(NetworkType.UNMETERED.value),
    METERED(NetworkType.CONNECTED.value);

    public final int value;

    DataUsageLevel(int value) {
        this.value = value;
    }

    public static DataUsageLevel fromValue(int value) {
        return NetworkType.NetworkTypeFactory.fromValue(value) == NetworkType.UNMETERED ? UNMETERED : METERED;
    }
}
