/*
 * Maps each scan job type's ordinal to a fixed case number, so a switch over FsmsScanJobType can
 * branch on an int array lookup.
 */
package app.core;

import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;

public final class FsmsScanJobTypeMap {
    public static final int[] $SwitchMap$com$telteno$ucf$interfaces$antivirus$FsmsScanJobType = new int[FsmsScanJobType.values().length];

    static {
        // Any type not assigned below keeps the default 0.
        $SwitchMap$com$telteno$ucf$interfaces$antivirus$FsmsScanJobType[FsmsScanJobType.FULL_SYSTEM_SCAN.ordinal()] = 1;
        $SwitchMap$com$telteno$ucf$interfaces$antivirus$FsmsScanJobType[FsmsScanJobType.BOOT_SCAN.ordinal()] = 2;
        $SwitchMap$com$telteno$ucf$interfaces$antivirus$FsmsScanJobType[FsmsScanJobType.FILE_PATH_SCAN.ordinal()] = 3;
    }
}
