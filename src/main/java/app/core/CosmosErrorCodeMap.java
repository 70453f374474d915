/*
 * Maps each CosmosWorker.ErrorCode ordinal to a small case number, so a switch can branch on an
 * int array entry. The array is filled once in the static initializer, and any constant not
 * assigned there keeps the default 0.
 */
package app.core;

import com.telteno.ucf.services.cosmos.CosmosWorker;

// Ordinal lookup table used by switches over CosmosWorker.ErrorType.
public final class CosmosErrorCodeMap {
    /**
     * The array is sized from values().length, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorType = new int[CosmosWorker.ErrorCode.values().length];

    static {
        // Case numbers run 1 to 6 in assignment order; for example, the UNKNOWN_ACTION slot holds
        // 2.
        $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorType[CosmosWorker.ErrorCode.INVALID_PARAMETERS.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorType[CosmosWorker.ErrorCode.UNKNOWN_ACTION.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorType[CosmosWorker.ErrorCode.REGISTER_PNS_NULL_POINTER.ordinal()] = 3;
        $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorType[CosmosWorker.ErrorCode.UNKNOWN_ERROR.ordinal()] = 4;
        $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorType[CosmosWorker.ErrorCode.CCR_CREDENTIALS_MISSING.ordinal()] = 5;
        $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorType[CosmosWorker.ErrorCode.JWT_CREDENTIALS_EXPIRED.ordinal()] = 6;
    }
}
