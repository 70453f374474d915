package app.core;

public final class VpnErrorMap {
    public static final int[] $SwitchMap$app$core$VpnError = new int[VpnError.values().length];

    static {
        $SwitchMap$app$core$VpnError[VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP.ordinal()] = 1;
        $SwitchMap$app$core$VpnError[VpnError.CANNOT_CREATE_INTERFACE.ordinal()] = 2;
        $SwitchMap$app$core$VpnError[VpnError.BAD_PARAMETER.ordinal()] = 3;
        $SwitchMap$app$core$VpnError[VpnError.INVALID_TOKEN.ordinal()] = 4;
        $SwitchMap$app$core$VpnError[VpnError.REQUEST_FAILED.ordinal()] = 5;
        $SwitchMap$app$core$VpnError[VpnError.REQUEST_IGNORED.ordinal()] = 6;
        $SwitchMap$app$core$VpnError[VpnError.TOKEN_AGAIN.ordinal()] = 7;
        $SwitchMap$app$core$VpnError[VpnError.UNKNOWN.ordinal()] = 8;
        $SwitchMap$app$core$VpnError[VpnError.FAILED_TO_ENABLE_VPN.ordinal()] = 9;
        $SwitchMap$app$core$VpnError[VpnError.VPN_SUBSCRIPTION_DISABLED.ordinal()] = 10;
    }
}
