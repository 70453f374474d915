/*
 * Maps each PushErrorCode ordinal to a fixed number from 1 to 10. Code that switches on these
 * numbers therefore does not depend on the order in which the enum declares its constants.
 */
package app.core;

import com.telteno.ucf.services.push.PushHelper;

public final class PushErrorCodeMap {
    /**
     * The array is sized from the enum at class load. Any constant not assigned below keeps the
     * int default of 0.
     */
    public static final int[] ORDINAL_MAP = new int[PushHelper.PushErrorCode.values().length];

    static {
        ORDINAL_MAP[PushHelper.PushErrorCode.REGISTER_FAILURE.ordinal()] = 1;
        ORDINAL_MAP[PushHelper.PushErrorCode.UNREGISTER_FAILURE.ordinal()] = 2;
        ORDINAL_MAP[PushHelper.PushErrorCode.UNKNOWN_ERROR.ordinal()] = 3;
        ORDINAL_MAP[PushHelper.PushErrorCode.REGISTER_CANCELLED.ordinal()] = 4;
        ORDINAL_MAP[PushHelper.PushErrorCode.UNREGISTER_CANCELLED.ordinal()] = 5;
        ORDINAL_MAP[PushHelper.PushErrorCode.CLIENT_ID_MISSING.ordinal()] = 6;
        ORDINAL_MAP[PushHelper.PushErrorCode.ACTION_MISSING.ordinal()] = 7;
        ORDINAL_MAP[PushHelper.PushErrorCode.UNKNOWN_ACTION.ordinal()] = 8;
        ORDINAL_MAP[PushHelper.PushErrorCode.INVALID_PARAMETERS.ordinal()] = 9;
        ORDINAL_MAP[PushHelper.PushErrorCode.JWT_CREDENTIALS_EXPIRED.ordinal()] = 10;
    }
}
