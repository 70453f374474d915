/*
 * Lookup tables that turn an enum constant's ordinal into a small case number for switch
 * statements; any ordinal not set in the static block stays 0.
 */
package app.core;

// Maps enum constants to switch case indices.
public final class ProvisioningStateSwitchMap {
    public static final int[] $SwitchMap$app$core$ConnectionState = new int[ConnectionStatus.values().length];
    public static final int[] $SwitchMap$app$core$ApplicationEvent$Type;
    /** The connection status table under a name Kotlin can spell. */
    public static final int[] connectionStatusMap = $SwitchMap$app$core$ConnectionState;

    static {
        // CONNECTED, DISCONNECTED and UNKNOWN map to 1, 2 and 3; connectionStatusMap is the same
        // array object, so both names see these entries.
        $SwitchMap$app$core$ConnectionState[ConnectionStatus.CONNECTED.ordinal()] = 1;
        $SwitchMap$app$core$ConnectionState[ConnectionStatus.DISCONNECTED.ordinal()] = 2;
        $SwitchMap$app$core$ConnectionState[ConnectionStatus.UNKNOWN.ordinal()] = 3;
        $SwitchMap$app$core$ApplicationEvent$Type = new int[InitStateSource.InitState.values().length];
        $SwitchMap$app$core$ApplicationEvent$Type[InitStateSource.InitState.APPLICATION_INIT_COMPLETED.ordinal()] = 1;
    }
}
