/*
 * Maps each ErrorCode ordinal to a small case number for switch statements. The ten listed
 * constants get 1 through 10 in the order shown, and any other ErrorCode keeps the default 0. The
 * array is sized from ErrorCode.values(), so it has one slot for every constant and no ordinal can
 * fall outside it.
 */
package app.core;

public final class VpnErrorMap {
    public static final int[] $SwitchMap$app$core$VpnError = new int[ErrorCode.values().length];

    static {
        $SwitchMap$app$core$VpnError[ErrorCode.BLOCKED_BY_ALWAYS_ON_VPN_APP.ordinal()] = 1;
        $SwitchMap$app$core$VpnError[ErrorCode.CANNOT_CREATE_INTERFACE.ordinal()] = 2;
        $SwitchMap$app$core$VpnError[ErrorCode.BAD_PARAMETER.ordinal()] = 3;
        $SwitchMap$app$core$VpnError[ErrorCode.INVALID_TOKEN.ordinal()] = 4;
        $SwitchMap$app$core$VpnError[ErrorCode.REQUEST_FAILED.ordinal()] = 5;
        $SwitchMap$app$core$VpnError[ErrorCode.REQUEST_IGNORED.ordinal()] = 6;
        $SwitchMap$app$core$VpnError[ErrorCode.TOKEN_AGAIN.ordinal()] = 7;
        $SwitchMap$app$core$VpnError[ErrorCode.UNKNOWN.ordinal()] = 8;
        $SwitchMap$app$core$VpnError[ErrorCode.FAILED_TO_ENABLE_VPN.ordinal()] = 9;
        $SwitchMap$app$core$VpnError[ErrorCode.VPN_SUBSCRIPTION_DISABLED.ordinal()] = 10;
    }
}
