/*
 * Maps each FcmManager.ErrorCode to a fixed case number through a table indexed by the constant's
 * ordinal, filled once when the class loads.
 */
package app.core;

import com.telteno.ucf.services.push.fcm.FcmManager;

public final class FcmErrorMap {
    /**
     * The array is sized to the count of ErrorCode constants. Any constant not set below keeps 0,
     * which matches none of the numbers 1 to 6.
     */
    public static final int[] $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType = new int[FcmManager.ErrorCode.values().length];

    static {
        // REGISTER_FAILURE maps to 1 wherever its ordinal falls, so reordering the enum leaves
        // these numbers unchanged.
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorCode.REGISTER_FAILURE.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorCode.UNREGISTER_FAILURE.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorCode.UNKNOWN_ERROR.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorCode.ACTION_MISSING.ordinal()] = 4;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorCode.UNKNOWN_ACTION.ordinal()] = 5;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorCode.INVALID_PARAMETERS.ordinal()] = 6;
    }
}
