package app.core;

// Maps enum constants to switch case indices.
public final class ProvisioningEventSwitchMap {
    public static final int[] $SwitchMap$app$core$ApplicationEvent$Type = new int[InitStateSource.InitState.values().length];

    static {
        $SwitchMap$app$core$ApplicationEvent$Type[InitStateSource.InitState.APPLICATION_INIT_COMPLETED.ordinal()] = 1;
    }
}
