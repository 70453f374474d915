package app.core;

// Ordinal lookup table for switches over ConnectionState.
public final class ConnectionStateMap {
    public static final int[] $SwitchMap$app$core$ConnectionState = new int[ConnectionState.values().length];

    static {
        $SwitchMap$app$core$ConnectionState[ConnectionState.CONNECTING.ordinal()] = 1;
        $SwitchMap$app$core$ConnectionState[ConnectionState.CONNECTED.ordinal()] = 2;
        $SwitchMap$app$core$ConnectionState[ConnectionState.NO_NETWORK.ordinal()] = 3;
    }
}
