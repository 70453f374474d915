/*
 * Maps each ConnectionStatus ordinal to a case number, filled once by the static block: CONNECTING
 * 1, CONNECTED 2, NO_NETWORK 3, and every other status 0.
 */
package app.core;

public final class ConnectionStateSwitchMap2 {
    public static final int[] $SwitchMap$app$core$ConnectionState = new int[ConnectionStatus.values().length];

    static {
        $SwitchMap$app$core$ConnectionState[ConnectionStatus.CONNECTING.ordinal()] = 1;
        $SwitchMap$app$core$ConnectionState[ConnectionStatus.CONNECTED.ordinal()] = 2;
        $SwitchMap$app$core$ConnectionState[ConnectionStatus.NO_NETWORK.ordinal()] = 3;
    }
}
