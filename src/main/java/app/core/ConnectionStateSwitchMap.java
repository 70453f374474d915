package app.core;

// Maps connection status ordinals to the case indexes used by switch statements.
public final class ConnectionStateSwitchMap {
    public static final int[] $SwitchMap$app$core$ConnectionStatus = new int[ConnectionStatus.values().length];
    public static final int[] $SwitchMap$app$core$ConnectionStatus$;

    static {
        $SwitchMap$app$core$ConnectionStatus[ConnectionStatus.CONNECTING.ordinal()] = 1;
        $SwitchMap$app$core$ConnectionStatus[ConnectionStatus.CONNECTED.ordinal()] = 2;
        $SwitchMap$app$core$ConnectionStatus[ConnectionStatus.NO_NETWORK.ordinal()] = 3;
        $SwitchMap$app$core$ConnectionStatus$ = new int[ConnectionStatus.values().length];
        $SwitchMap$app$core$ConnectionStatus$[ConnectionStatus.CONNECTING.ordinal()] = 1;
    }
}
