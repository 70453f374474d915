/*
 * Builds lookup tables that turn the ordinal of a WorkInfo.State or AvenueWorker.ErrorCode
 * constant into a small case number for switch statements. Each table is sized from
 * values().length and filled in the static initializer, so the mapping follows the constants
 * rather than their declared order. Constants not listed keep the default 0.
 */
package app.core;

import com.telteno.ucf.services.avenue.AvenueWorker;

import androidx.work.WorkInfo;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$o$pi$If = new int[WorkInfo.State.values().length];
    public static final int[] $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorType;

    static {
        $SwitchMap$o$pi$If[WorkInfo.State.SUCCEEDED.ordinal()] = 1;
        $SwitchMap$o$pi$If[WorkInfo.State.FAILED.ordinal()] = 2;
        $SwitchMap$o$pi$If[WorkInfo.State.RUNNING.ordinal()] = 3;
        $SwitchMap$o$pi$If[WorkInfo.State.ENQUEUED.ordinal()] = 4;
        // Four error codes map to 1 through 4. For example, UNKNOWN_ACTION gives 2 whatever its
        // ordinal.
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorType = new int[AvenueWorker.ErrorCode.values().length];
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorType[AvenueWorker.ErrorCode.INVALID_PARAMETERS.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorType[AvenueWorker.ErrorCode.UNKNOWN_ACTION.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorType[AvenueWorker.ErrorCode.UNKNOWN_ERROR.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$services$avenue$AvenueWorker$ErrorType[AvenueWorker.ErrorCode.CCR_CREDENTIALS_MISSING.ordinal()] = 4;
    }
}
