/*
 * Gives each listed enum constant a small case number, indexed by the constant's ordinal, so
 * switch statements over ErrorCode, ConnectionStatus and the SDK's activation error enum can
 * branch on plain ints. Each array is sized with values().length, so any constant not assigned
 * below keeps 0. The three tables are separate, and their numbers are not shared between enums.
 */
package app.core;

import com.telteno.vpn.sdk.FSVpn;

// Ordinal lookup tables used by switch statements over these enums.
public final class EnumSwitchMap {
    /**
     * Filled inline and in the static block, before the other two tables are created there.
     */
    public static final int[] $SwitchMap$app$core$ErrorCode = new int[ErrorCode.values().length];
    public static final int[] $SwitchMap$app$core$ConnectionStatus;
    public static final int[] $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error;

    static {
        $SwitchMap$app$core$ErrorCode[ErrorCode.TOKEN_AGAIN.ordinal()] = 1;
        $SwitchMap$app$core$ErrorCode[ErrorCode.BAD_PARAMETER.ordinal()] = 2;
        $SwitchMap$app$core$ErrorCode[ErrorCode.INVALID_TOKEN.ordinal()] = 3;
        $SwitchMap$app$core$ErrorCode[ErrorCode.REQUEST_IGNORED.ordinal()] = 4;
        $SwitchMap$app$core$ErrorCode[ErrorCode.REQUEST_FAILED.ordinal()] = 5;
        $SwitchMap$app$core$ErrorCode[ErrorCode.UNKNOWN.ordinal()] = 6;
        $SwitchMap$app$core$ErrorCode[ErrorCode.CANNOT_CREATE_INTERFACE.ordinal()] = 7;
        $SwitchMap$app$core$ErrorCode[ErrorCode.BLOCKED_BY_ALWAYS_ON_VPN_APP.ordinal()] = 8;
        // Indexing by ordinal means a constant added to ConnectionStatus only widens this array,
        // and the four cases set here keep their numbers.
        $SwitchMap$app$core$ConnectionStatus = new int[ConnectionStatus.values().length];
        $SwitchMap$app$core$ConnectionStatus[ConnectionStatus.CONNECTED.ordinal()] = 1;
        $SwitchMap$app$core$ConnectionStatus[ConnectionStatus.CONNECTING.ordinal()] = 2;
        $SwitchMap$app$core$ConnectionStatus[ConnectionStatus.NO_NETWORK.ordinal()] = 3;
        $SwitchMap$app$core$ConnectionStatus[ConnectionStatus.DISCONNECTED.ordinal()] = 4;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error = new int[FSVpn.ActivationCallback.Error.values().length];
        // The numbering follows this enum's own order, not ErrorCode's: Again is 1 here and
        // TOKEN_AGAIN is 1 there, but UnknownReason is 2 here while UNKNOWN is 6 in the ErrorCode
        // table.
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error[FSVpn.ActivationCallback.Error.Again.ordinal()] = 1;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error[FSVpn.ActivationCallback.Error.UnknownReason.ordinal()] = 2;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error[FSVpn.ActivationCallback.Error.BadParameter.ordinal()] = 3;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error[FSVpn.ActivationCallback.Error.InvalidToken.ordinal()] = 4;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error[FSVpn.ActivationCallback.Error.RequestFailed.ordinal()] = 5;
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error[FSVpn.ActivationCallback.Error.RequestIgnored.ordinal()] = 6;
        // SubNotExt gets case 7 and has no ErrorCode constant assigned in the table above.
        $SwitchMap$com$telteno$vpn$sdk$FSVpn$ActivationCallback$Error[FSVpn.ActivationCallback.Error.SubNotExt.ordinal()] = 7;
    }
}
