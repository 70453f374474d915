/*
 * Maps the two init-completed InitState ordinals to switch case numbers 1 and 2; every other state
 * keeps the array default 0.
 */
package app.core;

public final class ProvisionEventSwitchMap {
    public static final int[] $SwitchMap$app$core$ApplicationEvent$Type = new int[InitStateSource.InitState.values().length];

    static {
        $SwitchMap$app$core$ApplicationEvent$Type[InitStateSource.InitState.APPLICATION_INIT_COMPLETED.ordinal()] = 1;
        $SwitchMap$app$core$ApplicationEvent$Type[InitStateSource.InitState.APPLICATION_INIT_COMPLETED_IN_BROWSER_PROCESS.ordinal()] = 2;
    }
}
