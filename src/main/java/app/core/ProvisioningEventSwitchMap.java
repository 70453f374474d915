package app.core;

// Maps enum constants to switch case indices.
public final class ProvisioningEventSwitchMap {
    public static final int[] $SwitchMap$app$core$ApplicationEvent$Type = new int[ApplicationEvent.Type.values().length];

    static {
        $SwitchMap$app$core$ApplicationEvent$Type[ApplicationEvent.Type.APPLICATION_INIT_COMPLETED.ordinal()] = 1;
    }
}
