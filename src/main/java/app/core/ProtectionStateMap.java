/*
 * Turns enum ordinals into case numbers for switches. ProtectionLevel maps to 1–4 in an order that
 * differs from its declaration order: EMPTY has ordinal 2 but gets case 4, and PROTECTED has
 * ordinal 3 but gets case 3. StatusAction maps its three listed actions to 1–3.
 */
package app.core;

// Ordinal lookup tables for switches over ProtectionLevel and StatusAction.
public final class ProtectionStateMap {
    public static final int[] $SwitchMap$app$core$ProtectionLevel = new int[ProtectionLevel.values().length];
    public static final int[] $SwitchMap$app$core$StatusAction;

    static {
        $SwitchMap$app$core$ProtectionLevel[ProtectionLevel.WARNING_RED.ordinal()] = 1;
        $SwitchMap$app$core$ProtectionLevel[ProtectionLevel.WARNING_YELLOW.ordinal()] = 2;
        $SwitchMap$app$core$ProtectionLevel[ProtectionLevel.PROTECTED.ordinal()] = 3;
        $SwitchMap$app$core$ProtectionLevel[ProtectionLevel.EMPTY.ordinal()] = 4;
        // Any StatusAction constant not listed keeps the default 0, which matches none of the case
        // numbers 1 to 3.
        $SwitchMap$app$core$StatusAction = new int[StatusAction.values().length];
        $SwitchMap$app$core$StatusAction[StatusAction.VIEW_INFECTION_DETAILS.ordinal()] = 1;
        $SwitchMap$app$core$StatusAction[StatusAction.VIEW_VPN_STATUS.ordinal()] = 2;
        $SwitchMap$app$core$StatusAction[StatusAction.VIEW_SUBSCRIPTION.ordinal()] = 3;
    }
}
