package app.core;

import com.telteno.ucf.services.push.fcm.FcmManager;

public final class FcmErrorMap {
    public static final int[] $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType = new int[FcmManager.ErrorType.values().length];

    static {
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorType.REGISTER_FAILURE.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorType.UNREGISTER_FAILURE.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorType.UNKNOWN_ERROR.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorType.ACTION_MISSING.ordinal()] = 4;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorType.UNKNOWN_ACTION.ordinal()] = 5;
        $SwitchMap$com$telteno$ucf$services$push$fcm$FcmManager$ErrorType[FcmManager.ErrorType.INVALID_PARAMETERS.ordinal()] = 6;
    }
}
