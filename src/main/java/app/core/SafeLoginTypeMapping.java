/*
 * Array indexed by ProvisioningFlow ordinal: UPGRADE gives 1, SWITCH_USER 2 and LOGIN 3, while any
 * flow not listed stays 0.
 */
package app.core;

// Maps each flow's ordinal to its switch case index.
public final class SafeLoginTypeMapping {
    public static final int[] $SwitchMap$app$core$ProvisioningFlow = new int[ProvisioningFlow.values().length];

    static {
        $SwitchMap$app$core$ProvisioningFlow[ProvisioningFlow.UPGRADE.ordinal()] = 1;
        $SwitchMap$app$core$ProvisioningFlow[ProvisioningFlow.SWITCH_USER.ordinal()] = 2;
        $SwitchMap$app$core$ProvisioningFlow[ProvisioningFlow.LOGIN.ordinal()] = 3;
    }
}
